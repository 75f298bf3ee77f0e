/*
 * Holds a raw native pointer without owning it. The constructor ignores its flag, and swigRelease
 * returns the pointer just as getCPtr does, giving 0 when the holder is null.
 */
package org.fisco.bcos.sdk.tars;

public class SWIGTYPE_p_std__shared_ptrT_bcos__crypto__KeyPairInterface_t {
  private transient long swigCPtr;

  protected SWIGTYPE_p_std__shared_ptrT_bcos__crypto__KeyPairInterface_t(long cPtr, boolean futureUse) {
    swigCPtr = cPtr;
  }

  protected SWIGTYPE_p_std__shared_ptrT_bcos__crypto__KeyPairInterface_t() {
    swigCPtr = 0;
  }

  protected static long getCPtr(SWIGTYPE_p_std__shared_ptrT_bcos__crypto__KeyPairInterface_t obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  protected static long swigRelease(SWIGTYPE_p_std__shared_ptrT_bcos__crypto__KeyPairInterface_t obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }
}
