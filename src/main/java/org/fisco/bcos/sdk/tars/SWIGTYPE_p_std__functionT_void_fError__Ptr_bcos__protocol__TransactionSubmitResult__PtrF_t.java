/*
 * Wraps a raw native pointer so it can pass between binding calls. The wrapper never owns it and
 * never frees it, and its constructor flag is ignored. Both static accessors return the stored
 * pointer, or 0 for a null holder.
 */
package org.fisco.bcos.sdk.tars;

public class SWIGTYPE_p_std__functionT_void_fError__Ptr_bcos__protocol__TransactionSubmitResult__PtrF_t {
  private transient long swigCPtr;

  protected SWIGTYPE_p_std__functionT_void_fError__Ptr_bcos__protocol__TransactionSubmitResult__PtrF_t(long cPtr, boolean futureUse) {
    swigCPtr = cPtr;
  }

  protected SWIGTYPE_p_std__functionT_void_fError__Ptr_bcos__protocol__TransactionSubmitResult__PtrF_t() {
    swigCPtr = 0;
  }

  protected static long getCPtr(SWIGTYPE_p_std__functionT_void_fError__Ptr_bcos__protocol__TransactionSubmitResult__PtrF_t obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  protected static long swigRelease(SWIGTYPE_p_std__functionT_void_fError__Ptr_bcos__protocol__TransactionSubmitResult__PtrF_t obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }
}
