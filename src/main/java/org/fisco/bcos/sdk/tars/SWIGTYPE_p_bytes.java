package org.fisco.bcos.sdk.tars;

/**
 * Opaque pointer holder for the native type of SWIGTYPE_p_std__vectorT_unsigned_char_t, so it passes
 * wherever that is taken. It never frees and ignores futureUse; swigRelease only returns the
 * pointer.
 */
public class SWIGTYPE_p_bytes extends SWIGTYPE_p_std__vectorT_unsigned_char_t {
  /**
   * Shadows the parent's private copy. Both are set from cPtr by the constructor and both stay 0
   * with the no-argument one.
   */
  private transient long swigCPtr;

  protected SWIGTYPE_p_bytes(long cPtr, boolean futureUse) {
    super(cPtr, futureUse);
    swigCPtr = cPtr;
  }

  protected SWIGTYPE_p_bytes() {
    swigCPtr = 0;
  }

  protected static long getCPtr(SWIGTYPE_p_bytes obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  protected static long swigRelease(SWIGTYPE_p_bytes obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }
}
