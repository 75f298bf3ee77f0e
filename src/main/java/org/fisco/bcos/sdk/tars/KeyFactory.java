/*
 * Holds a native key factory and turns raw key bytes, given either as a byte view or a byte
 * vector, into an owned handle to a shared key object through bcosJNI. It offers no swigRelease;
 * swigSetCMemOwn lets package code change ownership instead, and delete frees the native factory
 * only while it is owned.
 */
package org.fisco.bcos.sdk.tars;

public class KeyFactory {
  private transient long swigCPtr;
  private transient boolean swigCMemOwn;

  protected KeyFactory(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }

  protected static long getCPtr(KeyFactory obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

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
        bcosJNI.delete_KeyFactory(swigCPtr);
      }
      swigCPtr = 0;
    }
  }

  public SWIGTYPE_p_std__shared_ptrT_KeyInterface_t createKey(SWIGTYPE_p_bcos__bytesConstRef _keyData) {
    return new SWIGTYPE_p_std__shared_ptrT_KeyInterface_t(bcosJNI.KeyFactory_createKey__SWIG_0(swigCPtr, this, SWIGTYPE_p_bcos__bytesConstRef.getCPtr(_keyData)), true);
  }

  public SWIGTYPE_p_std__shared_ptrT_KeyInterface_t createKey(SWIGTYPE_p_std__vectorT_unsigned_char_t _keyData) {
    return new SWIGTYPE_p_std__shared_ptrT_KeyInterface_t(bcosJNI.KeyFactory_createKey__SWIG_1(swigCPtr, this, SWIGTYPE_p_std__vectorT_unsigned_char_t.getCPtr(_keyData)), true);
  }

}
