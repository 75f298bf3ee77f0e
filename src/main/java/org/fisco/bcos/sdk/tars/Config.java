/*
 * Wraps a native client configuration. The public constructor allocates the native object and owns
 * it, and delete frees it at most once.
 */
package org.fisco.bcos.sdk.tars;

/**
 * Native client settings. The connection string names the node endpoints, as
 * RPCClient.toConnectionString makes it.
 */
public class Config {
  private transient long swigCPtr;
  protected transient boolean swigCMemOwn;

  protected Config(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }

  protected static long getCPtr(Config obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  @SuppressWarnings("deprecation")
  protected void finalize() {
    delete();
  }

  /**
   * delete is reached explicitly or from finalize. It zeroes the pointer after the first call, so
   * later calls do nothing.
   */
  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        bcosJNI.delete_Config(swigCPtr);
      }
      swigCPtr = 0;
    }
  }

  public Config() {
    this(bcosJNI.new_Config(), true);
  }

  /**
   * Set this before the Config is handed to RPCClient.
   */
  public void setConnectionString(String value) {
    bcosJNI.Config_connectionString_set(swigCPtr, this, value);
  }

}
