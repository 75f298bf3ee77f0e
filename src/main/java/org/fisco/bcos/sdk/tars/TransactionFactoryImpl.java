package org.fisco.bcos.sdk.tars;

/**
 * Makes transactions with one crypto suite: each is hashed and signed when it is created.
 */
public class TransactionFactoryImpl {
  private transient long swigCPtr;
  /**
   * This flag is private here, unlike in most wrappers, so a subclass cannot change ownership.
   */
  private transient boolean swigCMemOwn;

  protected TransactionFactoryImpl(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }

  protected static long getCPtr(TransactionFactoryImpl obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  @SuppressWarnings("deprecation")
  protected void finalize() {
    delete();
  }

  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        bcosJNI.delete_TransactionFactoryImpl(swigCPtr);
      }
      swigCPtr = 0;
    }
  }

  public TransactionFactoryImpl(CryptoSuite cryptoSuite) {
    // The factory owns its new native object. A null suite is passed as pointer 0.
    this(bcosJNI.new_TransactionFactoryImpl(CryptoSuite.getCPtr(cryptoSuite), cryptoSuite), true);
  }

  /**
   * The caller owns the returned transaction. An empty _to makes a contract creation.
   */
  public Transaction createTransaction(int _version, String _chainID, String _groupID, long _blockLimit, String _nonce, String _to, SWIGTYPE_p_std__vectorT_unsigned_char_t _input, String _abi, KeyPairInterface keyPair) {
    // A null keyPair or _input is passed as pointer 0.
    return new Transaction(bcosJNI.TransactionFactoryImpl_createTransaction(swigCPtr, this, _version, _chainID, _groupID, _blockLimit, _nonce, _to, SWIGTYPE_p_std__vectorT_unsigned_char_t.getCPtr(_input), _abi, KeyPairInterface.getCPtr(keyPair), keyPair), true);
  }

}
