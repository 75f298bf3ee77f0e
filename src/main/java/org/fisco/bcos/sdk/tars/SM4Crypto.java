/*
 * Provides SM4 symmetric encryption and decryption through a native object that is also a
 * SymmetricEncryption. Plain, cipher, key and IV data arrive as raw byte pointer handles with
 * separate lengths. Each call returns a new bytesPointer handle, and the overloads come in two
 * pairs, with and without an IV. delete clears this class's own pointer and then calls the base
 * delete.
 */
package org.fisco.bcos.sdk.tars;

public class SM4Crypto extends SymmetricEncryption {
  /**
   * Pointer to the native SM4Crypto. The base class gets the upcast pointer, which can differ in
   * value, so both are kept.
   */
  private transient long swigCPtr;

  protected SM4Crypto(long cPtr, boolean cMemoryOwn) {
    super(bcosJNI.SM4Crypto_SWIGUpcast(cPtr), cMemoryOwn);
    swigCPtr = cPtr;
  }

  protected static long getCPtr(SM4Crypto obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  protected static long swigRelease(SM4Crypto obj) {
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
   * Frees through delete_SM4Crypto while owned. swigCMemOwn is the inherited flag, so it is
   * already cleared when super.delete runs.
   */
  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        bcosJNI.delete_SM4Crypto(swigCPtr);
      }
      swigCPtr = 0;
    }
    super.delete();
  }

  public SM4Crypto() {
    this(bcosJNI.new_SM4Crypto(), true);
  }

  /**
   * Each size is the byte count of the data its pointer handle refers to; a null handle is passed
   * as 0.
   */
  public SWIGTYPE_p_bytesPointer symmetricEncrypt(SWIGTYPE_p_unsigned_char _plainData, long _plainDataSize, SWIGTYPE_p_unsigned_char _key, long _keySize) {
    return new SWIGTYPE_p_bytesPointer(bcosJNI.SM4Crypto_symmetricEncrypt__SWIG_0(swigCPtr, this, SWIGTYPE_p_unsigned_char.getCPtr(_plainData), _plainDataSize, SWIGTYPE_p_unsigned_char.getCPtr(_key), _keySize), true);
  }

  public SWIGTYPE_p_bytesPointer symmetricDecrypt(SWIGTYPE_p_unsigned_char _cipherData, long _cipherDataSize, SWIGTYPE_p_unsigned_char _key, long _keySize) {
    return new SWIGTYPE_p_bytesPointer(bcosJNI.SM4Crypto_symmetricDecrypt__SWIG_0(swigCPtr, this, SWIGTYPE_p_unsigned_char.getCPtr(_cipherData), _cipherDataSize, SWIGTYPE_p_unsigned_char.getCPtr(_key), _keySize), true);
  }

  public SWIGTYPE_p_bytesPointer symmetricEncrypt(SWIGTYPE_p_unsigned_char _plainData, long _plainDataSize, SWIGTYPE_p_unsigned_char _key, long _keySize, SWIGTYPE_p_unsigned_char _ivData, long _ivDataSize) {
    return new SWIGTYPE_p_bytesPointer(bcosJNI.SM4Crypto_symmetricEncrypt__SWIG_1(swigCPtr, this, SWIGTYPE_p_unsigned_char.getCPtr(_plainData), _plainDataSize, SWIGTYPE_p_unsigned_char.getCPtr(_key), _keySize, SWIGTYPE_p_unsigned_char.getCPtr(_ivData), _ivDataSize), true);
  }

  public SWIGTYPE_p_bytesPointer symmetricDecrypt(SWIGTYPE_p_unsigned_char _cipherData, long _cipherDataSize, SWIGTYPE_p_unsigned_char _key, long _keySize, SWIGTYPE_p_unsigned_char _ivData, long _ivDataSize) {
    return new SWIGTYPE_p_bytesPointer(bcosJNI.SM4Crypto_symmetricDecrypt__SWIG_1(swigCPtr, this, SWIGTYPE_p_unsigned_char.getCPtr(_cipherData), _cipherDataSize, SWIGTYPE_p_unsigned_char.getCPtr(_key), _keySize, SWIGTYPE_p_unsigned_char.getCPtr(_ivData), _ivDataSize), true);
  }

}
