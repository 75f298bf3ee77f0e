/*
 * Wraps a native hasher held through a raw pointer and forwards each call to bcosJNI, passing the
 * pointer along with this object. The hash overloads each take a different input form: byte views,
 * byte buffers, a Java String, or a public key handle such as the one KeyPairInterface.publicKey
 * returns. Each overload, and emptyHash, wraps the native result in a new SWIGTYPE_p_HashType. The
 * algorithm is read or changed through HashImplType.
 */
package org.fisco.bcos.sdk.tars;

public class Hash {
  /**
   * Native address passed to every bcosJNI call; delete and swigRelease set it to 0.
   */
  private transient long swigCPtr;
  /**
   * True while this wrapper must free the native object itself; it is protected so swigRelease can
   * clear it before deleting.
   */
  protected transient boolean swigCMemOwn;

  protected Hash(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }

  protected static long getCPtr(Hash obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  /**
   * Hands the native pointer to the caller. Ownership is cleared before delete, so delete only
   * zeroes the pointer and does not free the object. Throws if this wrapper never owned it, and a
   * null object gives 0.
   */
  protected static long swigRelease(Hash obj) {
    long ptr = 0;
    if (obj != null) {
      if (!obj.swigCMemOwn)
        throw new RuntimeException("Cannot release ownership as memory is not owned");
      ptr = obj.swigCPtr;
      obj.swigCMemOwn = false;
      obj.delete();
    }
    return ptr;
  }

  @SuppressWarnings("deprecation")
  protected void finalize() {
    delete();
  }

  /**
   * Synchronized and idempotent: a second call sees a zero pointer and does nothing, so finalize
   * after an explicit delete frees nothing twice.
   */
  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        bcosJNI.delete_Hash(swigCPtr);
      }
      swigCPtr = 0;
    }
  }

  public SWIGTYPE_p_HashType hash(SWIGTYPE_p_bytesConstRef _data) {
    return new SWIGTYPE_p_HashType(bcosJNI.Hash_hash__SWIG_0(swigCPtr, this, SWIGTYPE_p_bytesConstRef.getCPtr(_data)), true);
  }

  public SWIGTYPE_p_HashType hash(SWIGTYPE_p_std__string_view _data) {
    return new SWIGTYPE_p_HashType(bcosJNI.Hash_hash__SWIG_1(swigCPtr, this, SWIGTYPE_p_std__string_view.getCPtr(_data)), true);
  }

  public SWIGTYPE_p_HashType emptyHash() {
    return new SWIGTYPE_p_HashType(bcosJNI.Hash_emptyHash(swigCPtr, this), true);
  }

  public SWIGTYPE_p_HashType hash(SWIGTYPE_p_bytes _data) {
    return new SWIGTYPE_p_HashType(bcosJNI.Hash_hash__SWIG_2(swigCPtr, this, SWIGTYPE_p_bytes.getCPtr(_data)), true);
  }

  public SWIGTYPE_p_HashType hash(String _data) {
    return new SWIGTYPE_p_HashType(bcosJNI.Hash_hash__SWIG_3(swigCPtr, this, _data), true);
  }

  public SWIGTYPE_p_HashType hash(SWIGTYPE_p_PublicPtr _public) {
    return new SWIGTYPE_p_HashType(bcosJNI.Hash_hash__SWIG_5(swigCPtr, this, SWIGTYPE_p_PublicPtr.getCPtr(_public)), true);
  }

  public void setHashImplType(HashImplType _type) {
    bcosJNI.Hash_setHashImplType(swigCPtr, this, _type.swigValue());
  }

  public HashImplType getHashImplType() {
    return HashImplType.swigToEnum(bcosJNI.Hash_getHashImplType(swigCPtr, this));
  }

  public SWIGTYPE_p_bcos__crypto__hasher__AnyHasher hasher() {
    return new SWIGTYPE_p_bcos__crypto__hasher__AnyHasher(bcosJNI.Hash_hasher(swigCPtr, this), true);
  }

}
