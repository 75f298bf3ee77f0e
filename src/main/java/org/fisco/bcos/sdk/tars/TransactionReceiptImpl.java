/*
 * Wraps a native transaction receipt in a Java object that holds its address in swigCPtr. Each
 * accessor, encode/decode and setter forwards to one bcosJNI native function, passing that address
 * and this object. The constructor, swigSetCMemOwn and delete() keep the ownership flags of this
 * class and its TransactionReceipt base in step. delete() zeroes the address, so any later call
 * passes address 0.
 */
package org.fisco.bcos.sdk.tars;

public class TransactionReceiptImpl extends TransactionReceipt {
  private transient long swigCPtr;
  private transient boolean swigCMemOwnDerived;

  protected TransactionReceiptImpl(long cPtr, boolean cMemoryOwn) {
    // The base class gets the pointer converted by TransactionReceiptImpl_SWIGSmartPtrUpcast with
    // a fixed ownership flag of true, while this class keeps its own flag, cMemoryOwn, in
    // swigCMemOwnDerived.
    super(bcosJNI.TransactionReceiptImpl_SWIGSmartPtrUpcast(cPtr), true);
    swigCMemOwnDerived = cMemoryOwn;
    swigCPtr = cPtr;
  }

  protected static long getCPtr(TransactionReceiptImpl obj) {
    // A null receipt maps to address 0.
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  protected void swigSetCMemOwn(boolean own) {
    // Sets the flag of this class and of the base class together, so delete() at both levels sees
    // the same ownership.
    swigCMemOwnDerived = own;
    super.swigSetCMemOwn(own);
  }

  @SuppressWarnings("deprecation")
  protected void finalize() {
    delete();
  }

  /**
   * Synchronized, so two threads cannot both pass the swigCPtr check; a second call finds the
   * address already 0 and skips the native delete, but super.delete() still runs on every call.
   */
  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwnDerived) {
        // The flag is cleared before the native delete, so the native object is released at most
        // once from this side.
        swigCMemOwnDerived = false;
        bcosJNI.delete_TransactionReceiptImpl(swigCPtr);
      }
      swigCPtr = 0;
    }
    super.delete();
  }

  public void decode(SWIGTYPE_p_bcos__bytesConstRef _receiptData) {
    bcosJNI.TransactionReceiptImpl_decode(
        swigCPtr, this, SWIGTYPE_p_bcos__bytesConstRef.getCPtr(_receiptData));
  }

  /**
   * Returns nothing, so any encoded output is left in the caller-supplied native vector.
   */
  public void encode(SWIGTYPE_p_std__vectorT_unsigned_char_t _encodedData) {
    bcosJNI.TransactionReceiptImpl_encode(
        swigCPtr, this, SWIGTYPE_p_std__vectorT_unsigned_char_t.getCPtr(_encodedData));
  }

  public SWIGTYPE_p_bcos__h256 hash() {
    // hash, gasUsed, contractAddress, output and logEntries all wrap their results with the second
    // constructor argument true.
    return new SWIGTYPE_p_bcos__h256(bcosJNI.TransactionReceiptImpl_hash(swigCPtr, this), true);
  }

  public int version() {
    return bcosJNI.TransactionReceiptImpl_version(swigCPtr, this);
  }

  public SWIGTYPE_p_bcos__u256 gasUsed() {
    return new SWIGTYPE_p_bcos__u256(bcosJNI.TransactionReceiptImpl_gasUsed(swigCPtr, this), true);
  }

  public SWIGTYPE_p_std__string_view contractAddress() {
    return new SWIGTYPE_p_std__string_view(
        bcosJNI.TransactionReceiptImpl_contractAddress(swigCPtr, this), true);
  }

  public int status() {
    return bcosJNI.TransactionReceiptImpl_status(swigCPtr, this);
  }

  public SWIGTYPE_p_bcos__bytesConstRef output() {
    return new SWIGTYPE_p_bcos__bytesConstRef(
        bcosJNI.TransactionReceiptImpl_output(swigCPtr, this), true);
  }

  public SWIGTYPE_p_gsl__spanT_bcos__protocol__LogEntry_const_t logEntries() {
    return new SWIGTYPE_p_gsl__spanT_bcos__protocol__LogEntry_const_t(
        bcosJNI.TransactionReceiptImpl_logEntries(swigCPtr, this), true);
  }

  public int blockNumber() {
    return bcosJNI.TransactionReceiptImpl_blockNumber(swigCPtr, this);
  }

  public SWIGTYPE_p_bcostars__TransactionReceipt inner() {
    // inner, mutableInner and innerGetter wrap their results with the flag false, unlike the
    // accessors above.
    return new SWIGTYPE_p_bcostars__TransactionReceipt(
        bcosJNI.TransactionReceiptImpl_inner(swigCPtr, this), false);
  }

  public SWIGTYPE_p_bcostars__TransactionReceipt mutableInner() {
    return new SWIGTYPE_p_bcostars__TransactionReceipt(
        bcosJNI.TransactionReceiptImpl_mutableInner(swigCPtr, this), false);
  }

  public void setInner(SWIGTYPE_p_bcostars__TransactionReceipt inner) {
    bcosJNI.TransactionReceiptImpl_setInner__SWIG_0(
        swigCPtr, this, SWIGTYPE_p_bcostars__TransactionReceipt.getCPtr(inner));
  }

  public SWIGTYPE_p_std__functionT_bcostars__TransactionReceipt_pfF_t innerGetter() {
    return new SWIGTYPE_p_std__functionT_bcostars__TransactionReceipt_pfF_t(
        bcosJNI.TransactionReceiptImpl_innerGetter(swigCPtr, this), false);
  }

  public void setLogEntries(LogEntryVector _logEntries) {
    // Passes the LogEntryVector Java object as well as its address.
    bcosJNI.TransactionReceiptImpl_setLogEntries(
        swigCPtr, this, LogEntryVector.getCPtr(_logEntries), _logEntries);
  }

  public String message() {
    return bcosJNI.TransactionReceiptImpl_message(swigCPtr, this);
  }

  public void setMessage(String message) {
    bcosJNI.TransactionReceiptImpl_setMessage(swigCPtr, this, message);
  }
}
