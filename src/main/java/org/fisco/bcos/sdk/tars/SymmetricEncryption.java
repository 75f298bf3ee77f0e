/*
 * Wraps a native symmetric-encryption handle. Each encrypt or decrypt call passes buffers as
 * pointer-and-length pairs and gets back a new owning SWIGTYPE_p_bytesPointer, and the overloads
 * differ only by an extra IV buffer and its length. swigRelease hands the raw pointer to the
 * caller and leaves this wrapper empty.
 */
package org.fisco.bcos.sdk.tars;

public class SymmetricEncryption {
  private transient long swigCPtr;
  /**
   * Protected rather than private so subclasses can read or change ownership; delete checks it
   * before freeing anything.
   */
  protected transient boolean swigCMemOwn;
  
  protected SymmetricEncryption(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }
  
  protected static long getCPtr(SymmetricEncryption obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }
  
  /**
   * Ownership is cleared before delete runs, so delete only zeroes swigCPtr and the returned
   * pointer is not freed. For example, an owned wrapper holding p returns p, and afterwards
   * getCPtr gives 0. A wrapper that does not own its pointer throws, and null gives 0.
   */
  protected static long swigRelease(SymmetricEncryption obj) {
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
        bcosJNI.delete_SymmetricEncryption(swigCPtr);
      }
      swigCPtr = 0;
    }
  }
  
  /**
   * Sizes are not checked here: _plainDataSize and _keySize go to the native call exactly as
   * given, alongside the two buffer pointers.
   */
  public SWIGTYPE_p_bytesPointer symmetricEncrypt(SWIGTYPE_p_unsigned_char _plainData, long _plainDataSize, SWIGTYPE_p_unsigned_char _key, long _keySize) {
    return new SWIGTYPE_p_bytesPointer(bcosJNI.SymmetricEncryption_symmetricEncrypt__SWIG_0(swigCPtr, this, SWIGTYPE_p_unsigned_char.getCPtr(_plainData), _plainDataSize, SWIGTYPE_p_unsigned_char.getCPtr(_key), _keySize), true);
  }
  
  public SWIGTYPE_p_bytesPointer symmetricDecrypt(SWIGTYPE_p_unsigned_char _cipherData, long _cipherDataSize, SWIGTYPE_p_unsigned_char _key, long _keySize) {
    return new SWIGTYPE_p_bytesPointer(bcosJNI.SymmetricEncryption_symmetricDecrypt__SWIG_0(swigCPtr, this, SWIGTYPE_p_unsigned_char.getCPtr(_cipherData), _cipherDataSize, SWIGTYPE_p_unsigned_char.getCPtr(_key), _keySize), true);
  }
  
  public SWIGTYPE_p_bytesPointer symmetricEncrypt(SWIGTYPE_p_unsigned_char _plainData, long _plainDataSize, SWIGTYPE_p_unsigned_char _key, long _keySize, SWIGTYPE_p_unsigned_char _ivData, long _ivDataSize) {
    return new SWIGTYPE_p_bytesPointer(bcosJNI.SymmetricEncryption_symmetricEncrypt__SWIG_1(swigCPtr, this, SWIGTYPE_p_unsigned_char.getCPtr(_plainData), _plainDataSize, SWIGTYPE_p_unsigned_char.getCPtr(_key), _keySize, SWIGTYPE_p_unsigned_char.getCPtr(_ivData), _ivDataSize), true);
  }
  
  public SWIGTYPE_p_bytesPointer symmetricDecrypt(SWIGTYPE_p_unsigned_char _cipherData, long _cipherDataSize, SWIGTYPE_p_unsigned_char _key, long _keySize, SWIGTYPE_p_unsigned_char _ivData, long _ivDataSize) {
    return new SWIGTYPE_p_bytesPointer(bcosJNI.SymmetricEncryption_symmetricDecrypt__SWIG_1(swigCPtr, this, SWIGTYPE_p_unsigned_char.getCPtr(_cipherData), _cipherDataSize, SWIGTYPE_p_unsigned_char.getCPtr(_key), _keySize, SWIGTYPE_p_unsigned_char.getCPtr(_ivData), _ivDataSize), true);
  }
  
}
