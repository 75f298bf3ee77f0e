/*
 * Owns or borrows a native receipt according to swigCMemOwn, and delete frees it at most once
 * before zeroing the pointer.
 */
package org.fisco.bcos.sdk.tars;

/**
 * Base handle of a native receipt; TransactionReceiptImpl holds the accessors.
 */
public class TransactionReceipt {
  private transient long swigCPtr;
  private transient boolean swigCMemOwn;

  protected TransactionReceipt(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }

  protected static long getCPtr(TransactionReceipt obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  /**
   * Changes ownership afterwards. With false, a later delete only drops the pointer and no longer
   * frees the native receipt.
   */
  protected void swigSetCMemOwn(boolean own) {
    swigCMemOwn = own;
  }

  @SuppressWarnings("deprecation")
  protected void finalize() {
    delete();
  }

  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        bcosJNI.delete_TransactionReceipt(swigCPtr);
      }
      swigCPtr = 0;
    }
  }

}
