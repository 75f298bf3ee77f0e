package org.fisco.bcos.sdk.tars;

/**
 * Opaque pointer holder for the native type of SWIGTYPE_p_unsigned_char, so it passes
 * wherever that is taken. It never frees and ignores futureUse; swigRelease only returns the
 * pointer.
 */
public class SWIGTYPE_p_std__vectorT_unsigned_char_t extends SWIGTYPE_p_unsigned_char {
  /**
   * Shadows the parent's private field. The constructor sets both from cPtr, and the no-argument
   * constructor leaves both at 0.
   */
  private transient long swigCPtr;

  protected SWIGTYPE_p_std__vectorT_unsigned_char_t(long cPtr, boolean futureUse) {
    super(cPtr, futureUse);
    swigCPtr = cPtr;
  }

  protected SWIGTYPE_p_std__vectorT_unsigned_char_t() {
    swigCPtr = 0;
  }

  protected static long getCPtr(SWIGTYPE_p_std__vectorT_unsigned_char_t obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  protected static long swigRelease(SWIGTYPE_p_std__vectorT_unsigned_char_t obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }
}
