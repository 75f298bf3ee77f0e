/*
 * Owns a native RPC client built from a Config and forwards calls to it through bcosJNI. It hands
 * out the client's RPC proxy handle and produces nonce strings. A static helper needs no instance:
 * it turns a StringVector of host and port entries into one connection string.
 */
package org.fisco.bcos.sdk.tars;

public class RPCClient {
  private transient long swigCPtr;
  protected transient boolean swigCMemOwn;

  protected RPCClient(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }

  protected static long getCPtr(RPCClient obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  protected static long swigRelease(RPCClient obj) {
    long ptr = 0;
    if (obj != null) {
      if (!obj.swigCMemOwn)
        throw new RuntimeException("Cannot release ownership as memory is not owned");
      ptr = obj.swigCPtr;
      obj.swigCMemOwn = false;
      obj.delete();
    }
    return ptr;
  }

  @SuppressWarnings("deprecation")
  protected void finalize() {
    delete();
  }

  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        bcosJNI.delete_RPCClient(swigCPtr);
      }
      swigCPtr = 0;
    }
  }

  public RPCClient(Config config) {
    this(bcosJNI.new_RPCClient(Config.getCPtr(config), config), true);
  }

  /**
   * The proxy handle is marked not owned and gives no control over the proxy's lifetime.
   */
  public SWIGTYPE_p_bcostars__RPCPrx rpcProxy() {
    return new SWIGTYPE_p_bcostars__RPCPrx(bcosJNI.RPCClient_rpcProxy(swigCPtr, this), false);
  }

  public static String toConnectionString(StringVector hostAndPorts) {
    return bcosJNI.RPCClient_toConnectionString(StringVector.getCPtr(hostAndPorts), hostAndPorts);
  }

  public String generateNonce() {
    return bcosJNI.RPCClient_generateNonce(swigCPtr, this);
  }

}
