/*
 * Wraps a native signature handle and passes signing, verification, public-key and address
 * recovery and key-pair creation to bcosJNI, with swigCPtr as the first argument of each call.
 * Pointer results come back in new wrappers built with ownership true, while verify returns its
 * boolean directly. The handle can be used until delete (which finalize also calls) sets it to
 * zero.
 */
package org.fisco.bcos.sdk.tars;

public class SignatureCrypto {
  private transient long swigCPtr;
  /**
   * Decides whether delete frees the native object or only forgets the pointer.
   */
  private transient boolean swigCMemOwn;
  
  protected SignatureCrypto(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }
  
  protected static long getCPtr(SignatureCrypto obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }
  
  protected void swigSetCMemOwn(boolean own) {
    swigCMemOwn = own;
  }
  
  @SuppressWarnings("deprecation")
  protected void finalize() {
    delete();
  }
  
  /**
   * Synchronized and idempotent: the first call frees an owned handle and sets swigCPtr to 0, so a
   * second call or the finalizer does nothing.
   */
  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        bcosJNI.delete_SignatureCrypto(swigCPtr);
      }
      swigCPtr = 0;
    }
  }
  
  /**
   * Passing this and _keyPair next to their pointers keeps both Java wrappers reachable during the
   * call, so their finalizers cannot free the handles partway through. A null _keyPair becomes
   * pointer 0.
   */
  public SWIGTYPE_p_std__shared_ptrT_bytes_t sign(KeyPairInterface _keyPair, SWIGTYPE_p_HashType _hash, boolean _signatureWithPub) {
    return new SWIGTYPE_p_std__shared_ptrT_bytes_t(bcosJNI.SignatureCrypto_sign__SWIG_0(swigCPtr, this, KeyPairInterface.getCPtr(_keyPair), _keyPair, SWIGTYPE_p_HashType.getCPtr(_hash), _signatureWithPub), true);
  }
  
  /**
   * Goes to a separate native entry point that takes no public-key flag, so whatever happens in
   * that case is decided on the native side.
   */
  public SWIGTYPE_p_std__shared_ptrT_bytes_t sign(KeyPairInterface _keyPair, SWIGTYPE_p_HashType _hash) {
    return new SWIGTYPE_p_std__shared_ptrT_bytes_t(bcosJNI.SignatureCrypto_sign__SWIG_1(swigCPtr, this, KeyPairInterface.getCPtr(_keyPair), _keyPair, SWIGTYPE_p_HashType.getCPtr(_hash)), true);
  }
  
  public boolean verify(SWIGTYPE_p_PublicPtr _pubKey, SWIGTYPE_p_HashType _hash, SWIGTYPE_p_bytesConstRef _signatureData) {
    return bcosJNI.SignatureCrypto_verify__SWIG_0(swigCPtr, this, SWIGTYPE_p_PublicPtr.getCPtr(_pubKey), SWIGTYPE_p_HashType.getCPtr(_hash), SWIGTYPE_p_bytesConstRef.getCPtr(_signatureData));
  }
  
  /**
   * Does the same check as the overload above, but the public key arrives as a byte buffer instead
   * of a key pointer.
   */
  public boolean verify(SWIGTYPE_p_std__shared_ptrT_bytes_const_t _pubKeyBytes, SWIGTYPE_p_HashType _hash, SWIGTYPE_p_bytesConstRef _signatureData) {
    return bcosJNI.SignatureCrypto_verify__SWIG_1(swigCPtr, this, SWIGTYPE_p_std__shared_ptrT_bytes_const_t.getCPtr(_pubKeyBytes), SWIGTYPE_p_HashType.getCPtr(_hash), SWIGTYPE_p_bytesConstRef.getCPtr(_signatureData));
  }
  
  public SWIGTYPE_p_PublicPtr recover(SWIGTYPE_p_HashType _hash, SWIGTYPE_p_bytesConstRef _signatureData) {
    return new SWIGTYPE_p_PublicPtr(bcosJNI.SignatureCrypto_recover(swigCPtr, this, SWIGTYPE_p_HashType.getCPtr(_hash), SWIGTYPE_p_bytesConstRef.getCPtr(_signatureData)), true);
  }
  
  public SWIGTYPE_p_std__pairT_bool_bytes_t recoverAddress(Hash _hashImpl, SWIGTYPE_p_HashType _hash, SWIGTYPE_p_bytesConstRef _signatureData) {
    return new SWIGTYPE_p_std__pairT_bool_bytes_t(bcosJNI.SignatureCrypto_recoverAddress__SWIG_0(swigCPtr, this, Hash.getCPtr(_hashImpl), _hashImpl, SWIGTYPE_p_HashType.getCPtr(_hash), SWIGTYPE_p_bytesConstRef.getCPtr(_signatureData)), true);
  }
  
  public SWIGTYPE_p_std__unique_ptrT_bcos__crypto__KeyPairInterface_t generateKeyPair() {
    return new SWIGTYPE_p_std__unique_ptrT_bcos__crypto__KeyPairInterface_t(bcosJNI.SignatureCrypto_generateKeyPair(swigCPtr, this), true);
  }
  
  /**
   * Takes a SWIGTYPE_p_Hash__Ptr wrapper and a single input buffer, unlike the overload above,
   * which takes a Hash object, a hash and a signature.
   */
  public SWIGTYPE_p_std__pairT_bool_bytes_t recoverAddress(SWIGTYPE_p_Hash__Ptr _hashImpl, SWIGTYPE_p_bytesConstRef _in) {
    return new SWIGTYPE_p_std__pairT_bool_bytes_t(bcosJNI.SignatureCrypto_recoverAddress__SWIG_1(swigCPtr, this, SWIGTYPE_p_Hash__Ptr.getCPtr(_hashImpl), SWIGTYPE_p_bytesConstRef.getCPtr(_in)), true);
  }
  
  public SWIGTYPE_p_std__unique_ptrT_bcos__crypto__KeyPairInterface_t createKeyPair(SWIGTYPE_p_std__shared_ptrT_KeyInterface_t _secretKey) {
    return new SWIGTYPE_p_std__unique_ptrT_bcos__crypto__KeyPairInterface_t(bcosJNI.SignatureCrypto_createKeyPair(swigCPtr, this, SWIGTYPE_p_std__shared_ptrT_KeyInterface_t.getCPtr(_secretKey)), true);
  }
  
}
