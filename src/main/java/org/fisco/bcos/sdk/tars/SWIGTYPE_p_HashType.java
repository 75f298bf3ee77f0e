/*
 * Opaque handle to a native hash result, returned by emptyHash and each hash overload of Hash. It
 * keeps its own copy of the pointer and also passes it to the h256 base type.
 */
package org.fisco.bcos.sdk.tars;

public class SWIGTYPE_p_HashType extends SWIGTYPE_p_bcos__h256 {
  private transient long swigCPtr;

  protected SWIGTYPE_p_HashType(long cPtr, boolean futureUse) {
    super(cPtr, futureUse);
    swigCPtr = cPtr;
  }

  protected SWIGTYPE_p_HashType() {
    swigCPtr = 0;
  }

  protected static long getCPtr(SWIGTYPE_p_HashType obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  protected static long swigRelease(SWIGTYPE_p_HashType obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }
}
