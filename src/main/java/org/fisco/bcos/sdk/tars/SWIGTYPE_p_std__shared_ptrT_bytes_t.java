package org.fisco.bcos.sdk.tars;

/**
 * Opaque pointer holder for the native type of SWIGTYPE_p_bytesPointer, so it passes
 * wherever that is taken. It never frees and ignores futureUse; swigRelease only returns the
 * pointer.
 */
public class SWIGTYPE_p_std__shared_ptrT_bytes_t extends SWIGTYPE_p_bytesPointer {
  /**
   * Each class in the chain up to SWIGTYPE_p_std__vectorT_unsigned_char_t keeps its own private
   * copy of the pointer, all set from cPtr.
   */
  private transient long swigCPtr;

  protected SWIGTYPE_p_std__shared_ptrT_bytes_t(long cPtr, boolean futureUse) {
    super(cPtr, futureUse);
    swigCPtr = cPtr;
  }

  protected SWIGTYPE_p_std__shared_ptrT_bytes_t() {
    swigCPtr = 0;
  }

  protected static long getCPtr(SWIGTYPE_p_std__shared_ptrT_bytes_t obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  protected static long swigRelease(SWIGTYPE_p_std__shared_ptrT_bytes_t obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }
}
