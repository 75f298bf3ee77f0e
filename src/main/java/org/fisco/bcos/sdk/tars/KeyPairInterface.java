/*
 * Exposes a native key pair: its secret and public key handles, its address and its type, each
 * fetched through bcosJNI on the stored pointer. The public key handle is the type Hash.hash
 * accepts, and address takes a hash implementation handle. swigRelease passes ownership of the
 * pointer on, and delete frees the native object at most once.
 */
package org.fisco.bcos.sdk.tars;

public class KeyPairInterface {
  private transient long swigCPtr;
  protected transient boolean swigCMemOwn;

  protected KeyPairInterface(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }

  protected static long getCPtr(KeyPairInterface obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  protected static long swigRelease(KeyPairInterface obj) {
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

  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        bcosJNI.delete_KeyPairInterface(swigCPtr);
      }
      swigCPtr = 0;
    }
  }

  public SWIGTYPE_p_SecretPtr secretKey() {
    return new SWIGTYPE_p_SecretPtr(bcosJNI.KeyPairInterface_secretKey(swigCPtr, this), true);
  }

  public SWIGTYPE_p_PublicPtr publicKey() {
    return new SWIGTYPE_p_PublicPtr(bcosJNI.KeyPairInterface_publicKey(swigCPtr, this), true);
  }

  /**
   * The caller picks the hash implementation through _hashImpl; a null handle is passed to native
   * code as 0.
   */
  public SWIGTYPE_p_Address address(SWIGTYPE_p_Hash__Ptr _hashImpl) {
    return new SWIGTYPE_p_Address(bcosJNI.KeyPairInterface_address(swigCPtr, this, SWIGTYPE_p_Hash__Ptr.getCPtr(_hashImpl)), true);
  }

  public KeyPairType keyPairType() {
    return KeyPairType.swigToEnum(bcosJNI.KeyPairInterface_keyPairType(swigCPtr, this));
  }

}
