/*
 * Static helpers that move data between Java values and native byte containers, hex text,
 * addresses, AES and SM4 ciphers, crypto suites, key-pair references and log or hash spans. Each
 * method unwraps its arguments with getCPtr, makes one bcosJNI call and wraps the returned address
 * in a proxy. The second constructor argument is true for the new containers and false for
 * key-pair references. Only newCryptoSuite checks the returned address for zero.
 */
package org.fisco.bcos.sdk.tars;

public class bcos {
  /**
   * Copies the Java array across JNI into a native byte vector.
   */
  public static SWIGTYPE_p_std__vectorT_unsigned_char_t toBytes(byte[] data) {
    return new SWIGTYPE_p_std__vectorT_unsigned_char_t(bcosJNI.toBytes__SWIG_1(data), true);
  }

  /**
   * Each overload calls its own numbered native entry point, so adding an overload needs a
   * matching bcosJNI function.
   */
  public static SWIGTYPE_p_bcos__bytesConstRef toBytesConstRef(
      SWIGTYPE_p_std__string_view input) {
    return new SWIGTYPE_p_bcos__bytesConstRef(
        bcosJNI.toBytesConstRef__SWIG_1(SWIGTYPE_p_std__string_view.getCPtr(input)), true);
  }

  /**
   * The Java String goes to native code directly instead of as a proxy address.
   */
  public static SWIGTYPE_p_bcos__bytesConstRef toBytesConstRef(String input) {
    return new SWIGTYPE_p_bcos__bytesConstRef(bcosJNI.toBytesConstRef__SWIG_2(input), true);
  }

  public static SWIGTYPE_p_bcos__bytesConstRef toBytesConstRef(
      SWIGTYPE_p_std__vectorT_unsigned_char_t input) {
    return new SWIGTYPE_p_bcos__bytesConstRef(
        bcosJNI.toBytesConstRef__SWIG_3(
            SWIGTYPE_p_std__vectorT_unsigned_char_t.getCPtr(input)),
        true);
  }

  /**
   * These toBytes overloads produce a native vector from a string_view or a bytesConstRef, wrapped
   * with true like the byte[] form.
   */
  public static SWIGTYPE_p_std__vectorT_unsigned_char_t toBytes(
      SWIGTYPE_p_std__string_view input) {
    return new SWIGTYPE_p_std__vectorT_unsigned_char_t(
        bcosJNI.toBytes__SWIG_2(SWIGTYPE_p_std__string_view.getCPtr(input)), true);
  }

  public static SWIGTYPE_p_std__vectorT_unsigned_char_t toBytes(
      SWIGTYPE_p_bcos__bytesConstRef input) {
    return new SWIGTYPE_p_std__vectorT_unsigned_char_t(
        bcosJNI.toBytes__SWIG_4(SWIGTYPE_p_bcos__bytesConstRef.getCPtr(input)), true);
  }

  /**
   * The toString overloads return plain Java Strings, so no proxy or ownership flag is involved;
   * the u256 overload accepts the value from TransactionReceiptImpl.gasUsed().
   */
  public static String toString(SWIGTYPE_p_std__string_view input) {
    return bcosJNI.toString__SWIG_1(SWIGTYPE_p_std__string_view.getCPtr(input));
  }

  public static String toString(SWIGTYPE_p_bcos__bytesConstRef input) {
    return bcosJNI.toString__SWIG_2(SWIGTYPE_p_bcos__bytesConstRef.getCPtr(input));
  }

  public static String toString(SWIGTYPE_p_std__vectorT_unsigned_char_t input) {
    return bcosJNI.toString__SWIG_3(SWIGTYPE_p_std__vectorT_unsigned_char_t.getCPtr(input));
  }

  public static String toString(SWIGTYPE_p_bcos__u256 input) {
    return bcosJNI.toString__SWIG_4(SWIGTYPE_p_bcos__u256.getCPtr(input));
  }

  /**
   * The toHex overloads also return Java Strings; the h256 overload accepts the wrapper from
   * TransactionReceiptImpl.hash().
   */
  public static String toHex(SWIGTYPE_p_std__string_view input) {
    return bcosJNI.toHex__SWIG_1(SWIGTYPE_p_std__string_view.getCPtr(input));
  }

  public static String toHex(SWIGTYPE_p_bcos__bytesConstRef input) {
    return bcosJNI.toHex__SWIG_2(SWIGTYPE_p_bcos__bytesConstRef.getCPtr(input));
  }

  public static String toHex(SWIGTYPE_p_std__vectorT_unsigned_char_t input) {
    return bcosJNI.toHex__SWIG_3(SWIGTYPE_p_std__vectorT_unsigned_char_t.getCPtr(input));
  }

  public static String toHex(SWIGTYPE_p_bcos__h256 input) {
    return bcosJNI.toHex__SWIG_4(SWIGTYPE_p_bcos__h256.getCPtr(input));
  }

  /**
   * Each fromHex overload returns a new native byte vector wrapped with true; the String overload
   * passes the text directly.
   */
  public static SWIGTYPE_p_std__vectorT_unsigned_char_t fromHex(
      SWIGTYPE_p_std__string_view input) {
    return new SWIGTYPE_p_std__vectorT_unsigned_char_t(
        bcosJNI.fromHex__SWIG_1(SWIGTYPE_p_std__string_view.getCPtr(input)), true);
  }

  public static SWIGTYPE_p_std__vectorT_unsigned_char_t fromHex(String input) {
    return new SWIGTYPE_p_std__vectorT_unsigned_char_t(
        bcosJNI.fromHex__SWIG_2(input), true);
  }

  public static SWIGTYPE_p_std__vectorT_unsigned_char_t fromHex(
      SWIGTYPE_p_bcos__bytesConstRef input) {
    return new SWIGTYPE_p_std__vectorT_unsigned_char_t(
        bcosJNI.fromHex__SWIG_3(SWIGTYPE_p_bcos__bytesConstRef.getCPtr(input)), true);
  }

  public static SWIGTYPE_p_std__vectorT_unsigned_char_t fromHex(
      SWIGTYPE_p_std__vectorT_unsigned_char_t input) {
    return new SWIGTYPE_p_std__vectorT_unsigned_char_t(
        bcosJNI.fromHex__SWIG_4(SWIGTYPE_p_std__vectorT_unsigned_char_t.getCPtr(input)),
        true);
  }

  /**
   * fillBytes returns nothing and writes into the caller's array; its length is not compared with
   * the input on the Java side.
   */
  public static void fillBytes(SWIGTYPE_p_std__string_view input, byte[] data) {
    bcosJNI.fillBytes__SWIG_1(SWIGTYPE_p_std__string_view.getCPtr(input), data);
  }

  public static void fillBytes(SWIGTYPE_p_bcos__bytesConstRef input, byte[] data) {
    bcosJNI.fillBytes__SWIG_2(SWIGTYPE_p_bcos__bytesConstRef.getCPtr(input), data);
  }

  public static void fillBytes(SWIGTYPE_p_std__vectorT_unsigned_char_t input, byte[] data) {
    bcosJNI.fillBytes__SWIG_3(SWIGTYPE_p_std__vectorT_unsigned_char_t.getCPtr(input), data);
  }

  /**
   * This overload takes the hash implementation as an opaque pointer; the other two take a Hash
   * proxy and also pass the Hash object itself.
   */
  public static SWIGTYPE_p_Address calculateAddress(
      SWIGTYPE_p_Hash__Ptr _hashImpl, SWIGTYPE_p_PublicPtr _publicKey) {
    return new SWIGTYPE_p_Address(
        bcosJNI.calculateAddress__SWIG_0(
            SWIGTYPE_p_Hash__Ptr.getCPtr(_hashImpl), SWIGTYPE_p_PublicPtr.getCPtr(_publicKey)),
        true);
  }

  public static SWIGTYPE_p_Address calculateAddress(
      Hash _hashImpl, SWIGTYPE_p_PublicPtr _publicKey) {
    return new SWIGTYPE_p_Address(
        bcosJNI.calculateAddress__SWIG_1(
            Hash.getCPtr(_hashImpl), _hashImpl, SWIGTYPE_p_PublicPtr.getCPtr(_publicKey)),
        true);
  }

  /**
   * Takes a raw byte pointer with an explicit length _len and returns a bytes wrapper instead of
   * an Address.
   */
  public static SWIGTYPE_p_bytes calculateAddress(
      Hash _hashImpl, SWIGTYPE_p_unsigned_char _publicKey, long _len) {
    return new SWIGTYPE_p_bytes(
        bcosJNI.calculateAddress__SWIG_2(
            Hash.getCPtr(_hashImpl),
            _hashImpl,
            SWIGTYPE_p_unsigned_char.getCPtr(_publicKey),
            _len),
        true);
  }

  /**
   * The size getters read the native constant on every call instead of caching it.
   */
  public static int getAES_MAX_PADDING_SIZE() {
    return bcosJNI.AES_MAX_PADDING_SIZE_get();
  }

  public static int getAES_KEY_SIZE() {
    return bcosJNI.AES_KEY_SIZE_get();
  }

  public static int getAES_IV_DATA_SIZE() {
    return bcosJNI.AES_IV_DATA_SIZE_get();
  }

  /**
   * Each buffer travels as a raw pointer with a separate size; nothing here compares those sizes
   * with getAES_KEY_SIZE() or the other constants.
   */
  public static SWIGTYPE_p_bytesPointer AESEncrypt(
      SWIGTYPE_p_unsigned_char _plainData,
      long _plainDataSize,
      SWIGTYPE_p_unsigned_char _key,
      long _keySize,
      SWIGTYPE_p_unsigned_char _ivData,
      long _ivDataSize) {
    return new SWIGTYPE_p_bytesPointer(
        bcosJNI.AESEncrypt(
            SWIGTYPE_p_unsigned_char.getCPtr(_plainData),
            _plainDataSize,
            SWIGTYPE_p_unsigned_char.getCPtr(_key),
            _keySize,
            SWIGTYPE_p_unsigned_char.getCPtr(_ivData),
            _ivDataSize),
        true);
  }

  /**
   * Mirrors AESEncrypt argument for argument and also wraps its result with true.
   */
  public static SWIGTYPE_p_bytesPointer AESDecrypt(
      SWIGTYPE_p_unsigned_char _cipherData,
      long _cipherDataSize,
      SWIGTYPE_p_unsigned_char _key,
      long _keySize,
      SWIGTYPE_p_unsigned_char _ivData,
      long _ivDataSize) {
    return new SWIGTYPE_p_bytesPointer(
        bcosJNI.AESDecrypt(
            SWIGTYPE_p_unsigned_char.getCPtr(_cipherData),
            _cipherDataSize,
            SWIGTYPE_p_unsigned_char.getCPtr(_key),
            _keySize,
            SWIGTYPE_p_unsigned_char.getCPtr(_ivData),
            _ivDataSize),
        true);
  }

  /**
   * The SM4 constants and functions follow the same pattern as the AES ones.
   */
  public static int getSM4_MAX_PADDING_LEN() {
    return bcosJNI.SM4_MAX_PADDING_LEN_get();
  }

  public static int getSM4_KEY_SIZE() {
    return bcosJNI.SM4_KEY_SIZE_get();
  }

  public static int getSM4_IV_SIZE() {
    return bcosJNI.SM4_IV_SIZE_get();
  }

  public static SWIGTYPE_p_bytesPointer SM4Encrypt(
      SWIGTYPE_p_unsigned_char _plainData,
      long _plainDataSize,
      SWIGTYPE_p_unsigned_char _key,
      long _keySize,
      SWIGTYPE_p_unsigned_char _ivData,
      long _ivDataSize) {
    return new SWIGTYPE_p_bytesPointer(
        bcosJNI.SM4Encrypt(
            SWIGTYPE_p_unsigned_char.getCPtr(_plainData),
            _plainDataSize,
            SWIGTYPE_p_unsigned_char.getCPtr(_key),
            _keySize,
            SWIGTYPE_p_unsigned_char.getCPtr(_ivData),
            _ivDataSize),
        true);
  }

  public static SWIGTYPE_p_bytesPointer SM4Decrypt(
      SWIGTYPE_p_unsigned_char _cipherData,
      long _cipherDataSize,
      SWIGTYPE_p_unsigned_char _key,
      long _keySize,
      SWIGTYPE_p_unsigned_char _ivData,
      long _ivDataSize) {
    return new SWIGTYPE_p_bytesPointer(
        bcosJNI.SM4Decrypt(
            SWIGTYPE_p_unsigned_char.getCPtr(_cipherData),
            _cipherDataSize,
            SWIGTYPE_p_unsigned_char.getCPtr(_key),
            _keySize,
            SWIGTYPE_p_unsigned_char.getCPtr(_ivData),
            _ivDataSize),
        true);
  }

  /**
   * A zero address from native code yields null instead of a proxy, so callers must check for
   * null; any other address is wrapped with true.
   */
  public static CryptoSuite newCryptoSuite(boolean sm) {
    long cPtr = bcosJNI.newCryptoSuite(sm);
    return (cPtr == 0) ? null : new CryptoSuite(cPtr, true);
  }

  /**
   * Both overloads wrap the key pair held by a unique_ptr or a shared_ptr with the flag false,
   * unlike newCryptoSuite, which passes true.
   */
  public static KeyPairInterface pointerToReference(
      SWIGTYPE_p_std__unique_ptrT_bcos__crypto__KeyPairInterface_t ptr) {
    return new KeyPairInterface(
        bcosJNI.pointerToReference__SWIG_0(
            SWIGTYPE_p_std__unique_ptrT_bcos__crypto__KeyPairInterface_t.getCPtr(ptr)),
        false);
  }

  public static KeyPairInterface pointerToReference(
      SWIGTYPE_p_std__shared_ptrT_bcos__crypto__KeyPairInterface_t ptr) {
    return new KeyPairInterface(
        bcosJNI.pointerToReference__SWIG_1(
            SWIGTYPE_p_std__shared_ptrT_bcos__crypto__KeyPairInterface_t.getCPtr(ptr)),
        false);
  }

  /**
   * Converts a span such as the one from TransactionReceiptImpl.logEntries() into a LogEntryVector
   * flagged true, which setLogEntries accepts.
   */
  public static LogEntryVector logEntrySpanToVector(
      SWIGTYPE_p_gsl__spanT_bcos__protocol__LogEntry_const_t view) {
    return new LogEntryVector(
        bcosJNI.logEntrySpanToVector(
            SWIGTYPE_p_gsl__spanT_bcos__protocol__LogEntry_const_t.getCPtr(view)),
        true);
  }

  /**
   * The same conversion for a span of h256 values, giving an H256Vector.
   */
  public static H256Vector h256SpanToVector(
      SWIGTYPE_p_gsl__spanT_bcos__h256_const_t view) {
    return new H256Vector(
        bcosJNI.h256SpanToVector(SWIGTYPE_p_gsl__spanT_bcos__h256_const_t.getCPtr(view)), true);
  }
}
