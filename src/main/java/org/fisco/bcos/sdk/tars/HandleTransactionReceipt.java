package org.fisco.bcos.sdk.tars;

/**
 * Base of the calls that end in a receipt from the node.
 */
public class HandleTransactionReceipt {
  private transient long swigCPtr;
  protected transient boolean swigCMemOwn;

  protected HandleTransactionReceipt(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }

  protected static long getCPtr(HandleTransactionReceipt obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  @SuppressWarnings("deprecation")
  protected void finalize() {
    delete();
  }

  /**
   * Frees the native handle only when it is owned. Clearing the flag first keeps the finalizer
   * from freeing it again.
   */
  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        bcosJNI.delete_HandleTransactionReceipt(swigCPtr);
      }
      swigCPtr = 0;
    }
  }

  /**
   * Blocks until the node answers. The caller owns the returned receipt.
   */
  public TransactionReceiptImpl get() {
    // The result is wrapped with ownership, so deleting the receipt frees it.
    return new TransactionReceiptImpl(bcosJNI.HandleTransactionReceipt_get(swigCPtr, this), true);
  }

}
