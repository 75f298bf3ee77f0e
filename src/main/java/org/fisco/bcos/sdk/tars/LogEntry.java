/*
 * Wraps a native log entry built from an address buffer, a topic vector and a data buffer. The
 * public constructor owns the native object, which delete frees once. address, topics and data
 * each return a fresh pointer wrapper whose class ignores the true flag, so those wrappers never
 * free anything.
 */
package org.fisco.bcos.sdk.tars;

/**
 * Native log entry: an address, its topics and its data, copied in when it is made.
 */
public class LogEntry {
  private transient long swigCPtr;
  protected transient boolean swigCMemOwn;

  protected LogEntry(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }

  protected static long getCPtr(LogEntry obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  @SuppressWarnings("deprecation")
  protected void finalize() {
    delete();
  }

  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        bcosJNI.delete_LogEntry(swigCPtr);
      }
      swigCPtr = 0;
    }
  }

  public LogEntry(SWIGTYPE_p_std__vectorT_unsigned_char_t _address, H256Vector _topics, SWIGTYPE_p_std__vectorT_unsigned_char_t _data) {
    // Each argument goes down as its raw pointer through getCPtr, so a null argument becomes 0.
    // The topics wrapper is also passed as a Java object.
    this(bcosJNI.new_LogEntry(SWIGTYPE_p_std__vectorT_unsigned_char_t.getCPtr(_address), H256Vector.getCPtr(_topics), _topics, SWIGTYPE_p_std__vectorT_unsigned_char_t.getCPtr(_data)), true);
  }

  public SWIGTYPE_p_std__string_view address() {
    return new SWIGTYPE_p_std__string_view(bcosJNI.LogEntry_address(swigCPtr, this), true);
  }

  public SWIGTYPE_p_gsl__spanT_bcos__h256_const_t topics() {
    return new SWIGTYPE_p_gsl__spanT_bcos__h256_const_t(bcosJNI.LogEntry_topics(swigCPtr, this), true);
  }

  public SWIGTYPE_p_bcos__bytesConstRef data() {
    return new SWIGTYPE_p_bcos__bytesConstRef(bcosJNI.LogEntry_data(swigCPtr, this), true);
  }

}
