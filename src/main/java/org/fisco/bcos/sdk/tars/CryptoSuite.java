package org.fisco.bcos.sdk.tars;

/**
 * Native crypto suite: one hash, one signature scheme, a key factory and a symmetric cipher.
 * Its parts come back as non-owning proxies, so deleting them frees nothing.
 */
public class CryptoSuite {
  private transient long swigCPtr;
  protected transient boolean swigCMemOwn;

  protected CryptoSuite(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }

  protected static long getCPtr(CryptoSuite obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  @SuppressWarnings("deprecation")
  protected void finalize() {
    delete();
  }

  /**
   * Only a suite built with cMemoryOwn true frees its native object. The flag is cleared first, so
   * a second delete or the finalizer is a no-op.
   */
  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        bcosJNI.delete_CryptoSuite(swigCPtr);
      }
      swigCPtr = 0;
    }
  }

  public Hash hashImpl() {
    // Each call makes a new proxy with the owner flag false, so its delete only zeroes its own
    // pointer.
    return new Hash(bcosJNI.CryptoSuite_hashImpl(swigCPtr, this), false);
  }

  public SignatureCrypto signatureImpl() {
    return new SignatureCrypto(bcosJNI.CryptoSuite_signatureImpl(swigCPtr, this), false);
  }

  public KeyFactory keyFactory() {
    return new KeyFactory(bcosJNI.CryptoSuite_keyFactory(swigCPtr, this), false);
  }

  public SymmetricEncryption symmetricEncryption() {
    return new SymmetricEncryption(bcosJNI.CryptoSuite_symmetricEncryption(swigCPtr, this), false);
  }

}
