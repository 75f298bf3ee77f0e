/*
 * Runs every native call in plain Java against one static table that all threads share, so a
 * handle made by one call can be passed to any later call. A transaction is built and signed from
 * a crypto suite's hasher and signer, then SendTransaction_send encodes it and hands it to a new
 * daemon thread. That thread tries the client's endpoints in order and sends one frame to the
 * first that accepts a connection. HandleTransactionReceipt_get must come after send, or it throws
 * IllegalStateException. It blocks until the answer arrives and decodes it into a receipt that
 * uses the sent transaction's hasher.
 */
package org.fisco.bcos.sdk.tars;

import java.io.IOException;
import java.io.UncheckedIOException;
import java.net.InetSocketAddress;
import java.net.Socket;
import java.nio.charset.StandardCharsets;
import java.util.AbstractMap;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CompletableFuture;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.Executor;
import java.util.concurrent.atomic.AtomicLong;
import java.util.function.Supplier;
import org.bouncycastle.util.encoders.Hex;
import org.fisco.bcos.sdk.tars.StubCrypto.Hasher;
import org.fisco.bcos.sdk.tars.StubCrypto.KeyPair;
import org.fisco.bcos.sdk.tars.StubCrypto.Signer;
import org.fisco.bcos.sdk.tars.StubCrypto.Suite;
import org.fisco.bcos.sdk.tars.StubCrypto.SymmetricCipher;
import org.fisco.bcos.sdk.tars.StubProtocol.Log;
import org.fisco.bcos.sdk.tars.StubProtocol.Receipt;
import org.fisco.bcos.sdk.tars.StubProtocol.ReceiptFields;
import org.fisco.bcos.sdk.tars.StubProtocol.Tx;
import org.fisco.bcos.sdk.tars.StubProtocol.Vector;

/**
 * Stand-in for the native library, in pure Java: the entry points that the proxies call, as the
 * JNI class would declare them. Each native object lives in a table under a handle (a long, never
 * 0); new_* and results register objects and delete_* removes them. A handle of 0, or a freed one,
 * throws NullPointerException. A result that a proxy wraps as non-owning gets a handle of its own
 * to the same object. Byte-like values are byte[], u256 is a BigInteger. The proxies pass
 * themselves (proxy, argProxy) beside their handles only to stay reachable; those are ignored.
 * StubCrypto and StubProtocol beside this file do the work; NodeStub stands in for a node.
 */
@SuppressWarnings("unchecked")
public class bcosJNI {
  private static final Map<Long, Object> objects = new ConcurrentHashMap<>();
  private static final AtomicLong lastHandle = new AtomicLong();

  static long put(Object value) {
    long handle = lastHandle.incrementAndGet();
    objects.put(handle, value);
    return handle;
  }

  @SuppressWarnings("unchecked")
  static <T> T get(long handle) {
    Object value = objects.get(handle);
    if (value == null) throw new NullPointerException("no native object under handle " + handle);
    return (T) value;
  }

  private static void free(long handle) {
    get(handle);
    objects.remove(handle);
  }

  private static void replace(long handle, Object value) {
    get(handle);
    objects.put(handle, value);
  }

  private static byte[] bytes(long handle) {
    return get(handle);
  }

  private static long putBytes(String text) {
    return put(text.getBytes(StandardCharsets.UTF_8));
  }

  private static String text(long handle) {
    return new String(bytes(handle), StandardCharsets.UTF_8);
  }

  /** The first size bytes of a raw buffer; a size beyond the buffer throws. */
  private static byte[] read(long handle, long size) {
    byte[] data = bytes(handle);
    if (size < 0 || size > data.length)
      throw new IllegalArgumentException("size " + size + " is beyond its " + data.length + "-byte buffer");
    return Arrays.copyOf(data, (int) size);
  }

  // Buffers and text

  public static long toBytes__SWIG_1(byte[] data) { return put(data.clone()); }
  public static long toBytes__SWIG_2(long view) { return put(bytes(view).clone()); }
  public static long toBytes__SWIG_4(long ref) { return put(bytes(ref).clone()); }
  public static long toBytesConstRef__SWIG_1(long view) { return put(bytes(view)); }
  public static long toBytesConstRef__SWIG_2(String input) { return putBytes(input); }
  public static long toBytesConstRef__SWIG_3(long vector) { return put(bytes(vector)); }
  public static String toString__SWIG_1(long view) { return text(view); }
  public static String toString__SWIG_2(long ref) { return text(ref); }
  public static String toString__SWIG_3(long vector) { return text(vector); }
  public static String toString__SWIG_4(long u256) { return get(u256).toString(); }
  public static String toHex__SWIG_1(long view) { return Hex.toHexString(bytes(view)); }
  public static String toHex__SWIG_2(long ref) { return Hex.toHexString(bytes(ref)); }
  public static String toHex__SWIG_3(long vector) { return Hex.toHexString(bytes(vector)); }
  public static String toHex__SWIG_4(long h256) { return Hex.toHexString(bytes(h256)); }
  public static long fromHex__SWIG_1(long view) { return fromHex(text(view)); }
  public static long fromHex__SWIG_2(String input) { return fromHex(input); }
  public static long fromHex__SWIG_3(long ref) { return fromHex(text(ref)); }
  public static long fromHex__SWIG_4(long vector) { return fromHex(text(vector)); }
  public static void fillBytes__SWIG_1(long view, byte[] data) { fill(view, data); }
  public static void fillBytes__SWIG_2(long ref, byte[] data) { fill(ref, data); }
  public static void fillBytes__SWIG_3(long vector, byte[] data) { fill(vector, data); }

  private static long fromHex(String text) {
    String hex = text.startsWith("0x") ? text.substring(2) : text;
    if (hex.length() % 2 != 0 || !hex.matches("[0-9a-fA-F]*"))
      throw new IllegalArgumentException("not hex: " + text);
    return put(Hex.decode(hex));
  }

  private static void fill(long handle, byte[] data) {
    byte[] source = bytes(handle);
    System.arraycopy(source, 0, data, 0, Math.min(source.length, data.length));
  }

  // Crypto suite, hashes and keys

  public static long newCryptoSuite(boolean sm) { return put(new Suite(sm)); }
  public static void delete_CryptoSuite(long self) { free(self); }
  public static long CryptoSuite_hashImpl(long self, Object proxy) { return put(((Suite) get(self)).hash); }
  public static long CryptoSuite_signatureImpl(long self, Object proxy) { return put(((Suite) get(self)).signer); }
  public static long CryptoSuite_keyFactory(long self, Object proxy) { return put(((Suite) get(self)).keyFactory); }
  public static long CryptoSuite_symmetricEncryption(long self, Object proxy) { return put(((Suite) get(self)).cipher); }

  public static void delete_Hash(long self) { free(self); }
  public static long Hash_hash__SWIG_0(long self, Object proxy, long ref) { return hash(self, bytes(ref)); }
  public static long Hash_hash__SWIG_1(long self, Object proxy, long view) { return hash(self, bytes(view)); }
  public static long Hash_hash__SWIG_2(long self, Object proxy, long data) { return hash(self, bytes(data)); }
  public static long Hash_hash__SWIG_3(long self, Object proxy, String data) { return hash(self, data.getBytes(StandardCharsets.UTF_8)); }
  public static long Hash_hash__SWIG_5(long self, Object proxy, long publicKey) { return hash(self, bytes(publicKey)); }
  public static long Hash_emptyHash(long self, Object proxy) { return hash(self, new byte[0]); }
  public static int Hash_getHashImplType(long self, Object proxy) { return ((Hasher) get(self)).type; }
  public static void Hash_setHashImplType(long self, Object proxy, int type) { ((Hasher) get(self)).type = type; }
  public static long Hash_hasher(long self, Object proxy) { return put(((Hasher) get(self)).newDigest()); }

  private static long hash(long hasher, byte[] data) {
    return put(((Hasher) get(hasher)).hash(data));
  }

  public static void delete_KeyFactory(long self) { free(self); }
  public static long KeyFactory_createKey__SWIG_0(long self, Object proxy, long ref) { get(self); return put(bytes(ref).clone()); }
  public static long KeyFactory_createKey__SWIG_1(long self, Object proxy, long vector) { get(self); return put(bytes(vector).clone()); }

  public static int KeyPairType_Secp256K1_get() { return 1; }
  public static int KeyPairType_SM2_get() { return 2; }
  public static int KeyPairType_Ed25519_get() { return 3; }
  public static int KeyPairType_HsmSM2_get() { return 4; }
  public static long pointerToReference__SWIG_0(long pointer) { return put((KeyPair) get(pointer)); }
  public static long pointerToReference__SWIG_1(long pointer) { return put((KeyPair) get(pointer)); }
  public static void delete_KeyPairInterface(long self) { free(self); }
  public static long KeyPairInterface_secretKey(long self, Object proxy) { return put(((KeyPair) get(self)).secret); }
  public static long KeyPairInterface_publicKey(long self, Object proxy) { return put(((KeyPair) get(self)).publicKey); }
  public static int KeyPairInterface_keyPairType(long self, Object proxy) { return ((KeyPair) get(self)).type; }
  public static long KeyPairInterface_address(long self, Object proxy, long hashImpl) {
    return put(((Hasher) get(hashImpl)).address(((KeyPair) get(self)).publicKey));
  }

  public static long calculateAddress__SWIG_0(long hashImpl, long publicKey) { return put(((Hasher) get(hashImpl)).address(bytes(publicKey))); }
  public static long calculateAddress__SWIG_1(long hashImpl, Object argProxy, long publicKey) { return calculateAddress__SWIG_0(hashImpl, publicKey); }
  public static long calculateAddress__SWIG_2(long hashImpl, Object argProxy, long publicKey, long length) {
    return put(((Hasher) get(hashImpl)).address(read(publicKey, length)));
  }

  // Signatures

  public static void delete_SignatureCrypto(long self) { free(self); }
  public static long SignatureCrypto_sign__SWIG_0(long self, Object proxy, long keyPair, Object argProxy, long hash, boolean withPublicKey) {
    return put(((Signer) get(self)).sign(get(keyPair), bytes(hash), withPublicKey));
  }
  public static long SignatureCrypto_sign__SWIG_1(long self, Object proxy, long keyPair, Object argProxy, long hash) {
    return SignatureCrypto_sign__SWIG_0(self, proxy, keyPair, argProxy, hash, false);
  }
  public static boolean SignatureCrypto_verify__SWIG_0(long self, Object proxy, long publicKey, long hash, long signature) {
    return ((Signer) get(self)).verify(bytes(publicKey), bytes(hash), bytes(signature));
  }
  public static boolean SignatureCrypto_verify__SWIG_1(long self, Object proxy, long publicKey, long hash, long signature) {
    return SignatureCrypto_verify__SWIG_0(self, proxy, publicKey, hash, signature);
  }
  public static long SignatureCrypto_recover(long self, Object proxy, long hash, long signature) {
    return put(((Signer) get(self)).recover(bytes(hash), bytes(signature)));
  }
  public static long SignatureCrypto_recoverAddress__SWIG_0(long self, Object proxy, long hashImpl, Object argProxy, long hash, long signature) {
    return recoverAddress(get(self), get(hashImpl), bytes(hash), bytes(signature));
  }
  public static long SignatureCrypto_recoverAddress__SWIG_1(long self, Object proxy, long hashImpl, long in) {
    byte[] data = bytes(in);
    if (data.length < 32) return put(new AbstractMap.SimpleImmutableEntry<>(false, new byte[0]));
    return recoverAddress(get(self), get(hashImpl), Arrays.copyOf(data, 32), Arrays.copyOfRange(data, 32, data.length));
  }
  public static long SignatureCrypto_generateKeyPair(long self, Object proxy) { return put(((Signer) get(self)).generateKeyPair()); }
  public static long SignatureCrypto_createKeyPair(long self, Object proxy, long secretKey) {
    return put(((Signer) get(self)).keyPair(bytes(secretKey)));
  }

  /** The pair (true, address) or (false, empty). */
  private static long recoverAddress(Signer signer, Hasher hasher, byte[] hash, byte[] signature) {
    try {
      return put(new AbstractMap.SimpleImmutableEntry<>(true, hasher.address(signer.recover(hash, signature))));
    } catch (IllegalArgumentException e) {
      return put(new AbstractMap.SimpleImmutableEntry<>(false, new byte[0]));
    }
  }

  // Symmetric encryption

  private static final SymmetricCipher AES = new SymmetricCipher(false);
  private static final SymmetricCipher SM4 = new SymmetricCipher(true);

  public static int AES_MAX_PADDING_SIZE_get() { return 16; }
  public static int AES_KEY_SIZE_get() { return 32; }
  public static int AES_IV_DATA_SIZE_get() { return 16; }
  public static int SM4_MAX_PADDING_LEN_get() { return 16; }
  public static int SM4_KEY_SIZE_get() { return 16; }
  public static int SM4_IV_SIZE_get() { return 16; }

  public static long AESEncrypt(long data, long dataSize, long key, long keySize, long iv, long ivSize) { return crypt(AES, true, data, dataSize, key, keySize, iv, ivSize); }
  public static long AESDecrypt(long data, long dataSize, long key, long keySize, long iv, long ivSize) { return crypt(AES, false, data, dataSize, key, keySize, iv, ivSize); }
  public static long SM4Encrypt(long data, long dataSize, long key, long keySize, long iv, long ivSize) { return crypt(SM4, true, data, dataSize, key, keySize, iv, ivSize); }
  public static long SM4Decrypt(long data, long dataSize, long key, long keySize, long iv, long ivSize) { return crypt(SM4, false, data, dataSize, key, keySize, iv, ivSize); }

  public static void delete_SymmetricEncryption(long self) { free(self); }
  public static long SymmetricEncryption_symmetricEncrypt__SWIG_0(long self, Object proxy, long data, long dataSize, long key, long keySize) {
    return crypt(get(self), true, data, dataSize, key, keySize, key, Math.min(((SymmetricCipher) get(self)).ivSize(), keySize));
  }
  public static long SymmetricEncryption_symmetricDecrypt__SWIG_0(long self, Object proxy, long data, long dataSize, long key, long keySize) {
    return crypt(get(self), false, data, dataSize, key, keySize, key, Math.min(((SymmetricCipher) get(self)).ivSize(), keySize));
  }
  public static long SymmetricEncryption_symmetricEncrypt__SWIG_1(long self, Object proxy, long data, long dataSize, long key, long keySize, long iv, long ivSize) {
    return crypt(get(self), true, data, dataSize, key, keySize, iv, ivSize);
  }
  public static long SymmetricEncryption_symmetricDecrypt__SWIG_1(long self, Object proxy, long data, long dataSize, long key, long keySize, long iv, long ivSize) {
    return crypt(get(self), false, data, dataSize, key, keySize, iv, ivSize);
  }

  public static long new_SM4Crypto() { return put(new SymmetricCipher(true)); }
  public static long SM4Crypto_SWIGUpcast(long self) { return self; }
  public static void delete_SM4Crypto(long self) { free(self); }
  public static long SM4Crypto_symmetricEncrypt__SWIG_0(long self, Object proxy, long data, long dataSize, long key, long keySize) {
    return SymmetricEncryption_symmetricEncrypt__SWIG_0(self, proxy, data, dataSize, key, keySize);
  }
  public static long SM4Crypto_symmetricDecrypt__SWIG_0(long self, Object proxy, long data, long dataSize, long key, long keySize) {
    return SymmetricEncryption_symmetricDecrypt__SWIG_0(self, proxy, data, dataSize, key, keySize);
  }
  public static long SM4Crypto_symmetricEncrypt__SWIG_1(long self, Object proxy, long data, long dataSize, long key, long keySize, long iv, long ivSize) {
    return SymmetricEncryption_symmetricEncrypt__SWIG_1(self, proxy, data, dataSize, key, keySize, iv, ivSize);
  }
  public static long SM4Crypto_symmetricDecrypt__SWIG_1(long self, Object proxy, long data, long dataSize, long key, long keySize, long iv, long ivSize) {
    return SymmetricEncryption_symmetricDecrypt__SWIG_1(self, proxy, data, dataSize, key, keySize, iv, ivSize);
  }

  private static long crypt(SymmetricCipher cipher, boolean encrypt, long data, long dataSize, long key, long keySize, long iv, long ivSize) {
    return put(cipher.apply(encrypt, read(data, dataSize), read(key, keySize), read(iv, ivSize)));
  }

  // Transactions

  public static long new_TransactionFactoryImpl(long suite, Object argProxy) { return put((Suite) get(suite)); }
  public static void delete_TransactionFactoryImpl(long self) { free(self); }
  public static long TransactionFactoryImpl_createTransaction(long self, Object proxy, int version, String chainId, String groupId, long blockLimit, String nonce, String to, long input, String abi, long keyPair, Object argProxy) {
    Suite suite = get(self);
    KeyPair signer = get(keyPair);
    Tx tx = new Tx(suite.hash);
    tx.version = version;
    tx.chainId = chainId;
    tx.groupId = groupId;
    tx.blockLimit = blockLimit;
    tx.nonce = nonce;
    tx.to = to;
    tx.input = bytes(input).clone();
    tx.abi = abi;
    tx.dataHash = suite.hash.hash(tx.encodeData());
    tx.signature = suite.signer.sign(signer, tx.dataHash, true);
    tx.sender = suite.hash.address(signer.publicKey);
    return put(tx);
  }

  public static int NullTransaction_get() { return 0; }
  public static int Transaction_EVM_ABI_CODEC_get() { return 1; }
  public static int Transaction_LIQUID_SCALE_CODEC_get() { return 2; }
  public static int Transaction_DAG_get() { return 4; }
  public static int Transaction_LIQUID_CREATE_get() { return 8; }

  public static void delete_Transaction(long self) { free(self); }
  public static void Transaction_decode(long self, Object proxy, long data) { ((Tx) get(self)).decode(bytes(data)); }
  public static void Transaction_encode(long self, Object proxy, long vector) { replace(vector, ((Tx) get(self)).encode()); }
  public static long Transaction_hash(long self, Object proxy) { return put(((Tx) get(self)).dataHash); }
  public static void Transaction_verify(long self, Object proxy, long hashImpl, Object hashProxy, long signatureImpl, Object signatureProxy) {
    ((Tx) get(self)).verify(get(hashImpl), get(signatureImpl));
  }
  public static int Transaction_version(long self, Object proxy) { return ((Tx) get(self)).version; }
  public static long Transaction_chainId(long self, Object proxy) { return putBytes(((Tx) get(self)).chainId); }
  public static long Transaction_groupId(long self, Object proxy) { return putBytes(((Tx) get(self)).groupId); }
  public static long Transaction_blockLimit(long self, Object proxy) { return ((Tx) get(self)).blockLimit; }
  public static String Transaction_nonce(long self, Object proxy) { return ((Tx) get(self)).nonce; }
  public static void Transaction_setNonce(long self, Object proxy, String nonce) { ((Tx) get(self)).nonce = nonce; }
  public static long Transaction_to(long self, Object proxy) { return putBytes(((Tx) get(self)).to); }
  public static long Transaction_abi(long self, Object proxy) { return putBytes(((Tx) get(self)).abi); }
  public static long Transaction_extraData(long self, Object proxy) { return putBytes(((Tx) get(self)).extraData); }
  public static void Transaction_setExtraData(long self, Object proxy, String extraData) { ((Tx) get(self)).extraData = extraData; }
  public static long Transaction_sender(long self, Object proxy) { return put(((Tx) get(self)).sender); }
  public static long Transaction_input(long self, Object proxy) { return put(((Tx) get(self)).input); }
  public static long Transaction_importTime(long self, Object proxy) { return ((Tx) get(self)).importTime; }
  public static void Transaction_setImportTime(long self, Object proxy, long importTime) { ((Tx) get(self)).importTime = importTime; }
  public static int Transaction_type(long self, Object proxy) { return (((Tx) get(self)).to.isEmpty() ? TransactionType.ContractCreation : TransactionType.MessageCall).swigValue(); }
  public static void Transaction_forceSender(long self, Object proxy, long sender) { ((Tx) get(self)).sender = bytes(sender).clone(); }
  public static long Transaction_signatureData(long self, Object proxy) { return put(((Tx) get(self)).signature); }
  public static int Transaction_attribute(long self, Object proxy) { return ((Tx) get(self)).attribute; }
  public static void Transaction_setAttribute(long self, Object proxy, int attribute) { ((Tx) get(self)).attribute = attribute; }
  public static long Transaction_submitCallback(long self, Object proxy) { return put(((Tx) get(self)).submitCallback); }
  public static void Transaction_setSubmitCallback(long self, Object proxy, long callback) { ((Tx) get(self)).submitCallback = get(callback); }
  public static long Transaction_takeSubmitCallback(long self, Object proxy) {
    Tx tx = get(self);
    Object callback = tx.submitCallback;
    tx.submitCallback = StubProtocol.NO_CALLBACK;
    return put(callback);
  }
  public static boolean Transaction_synced(long self, Object proxy) { return ((Tx) get(self)).synced; }
  public static void Transaction_setSynced(long self, Object proxy, boolean synced) { ((Tx) get(self)).synced = synced; }
  public static boolean Transaction_sealed(long self, Object proxy) { return ((Tx) get(self)).sealed; }
  public static void Transaction_setSealed(long self, Object proxy, boolean sealed) { ((Tx) get(self)).sealed = sealed; }
  public static boolean Transaction_invalid(long self, Object proxy) { return ((Tx) get(self)).invalid; }
  public static void Transaction_setInvalid(long self, Object proxy, boolean invalid) { ((Tx) get(self)).invalid = invalid; }
  public static boolean Transaction_systemTx(long self, Object proxy) { return ((Tx) get(self)).systemTx; }
  public static void Transaction_setSystemTx(long self, Object proxy, boolean systemTx) { ((Tx) get(self)).systemTx = systemTx; }
  public static int Transaction_batchId(long self, Object proxy) { return ((Tx) get(self)).batchId; }
  public static void Transaction_setBatchId(long self, Object proxy, int batchId) { ((Tx) get(self)).batchId = batchId; }
  public static long Transaction_batchHash(long self, Object proxy) { return put(((Tx) get(self)).batchHash); }
  public static void Transaction_setBatchHash(long self, Object proxy, long hash) { ((Tx) get(self)).batchHash = bytes(hash).clone(); }
  public static boolean Transaction_storeToBackend(long self, Object proxy) { return ((Tx) get(self)).storeToBackend; }
  public static void Transaction_setStoreToBackend(long self, Object proxy, boolean store) { ((Tx) get(self)).storeToBackend = store; }

  // Log entries and vectors

  public static long new_LogEntry(long address, long topics, Object argProxy, long data) {
    return put(new Log(bytes(address).clone(), new ArrayList<byte[]>(get(topics)), bytes(data).clone()));
  }
  public static void delete_LogEntry(long self) { free(self); }
  public static long LogEntry_address(long self, Object proxy) { return put(((Log) get(self)).address); }
  public static long LogEntry_topics(long self, Object proxy) { return put(((Log) get(self)).topics); }
  public static long LogEntry_data(long self, Object proxy) { return put(((Log) get(self)).data); }

  public static long new_H256Vector() { return put(new Vector<byte[]>()); }
  public static void delete_H256Vector(long self) { free(self); }
  public static long H256Vector_doGet(long self, Object proxy, int index) { return put(((List<?>) get(self)).get(index)); }
  public static void H256Vector_doAdd(long self, Object proxy, long hash) { ((List<byte[]>) get(self)).add(bytes(hash).clone()); }
  public static int H256Vector_doSize(long self, Object proxy) { return ((List<?>) get(self)).size(); }
  public static long h256SpanToVector(long span) { return put(new Vector<byte[]>(get(span))); }

  public static long new_StringVector() { return put(new Vector<String>()); }
  public static void delete_StringVector(long self) { free(self); }
  public static String StringVector_doGet(long self, Object proxy, int index) { return ((List<String>) get(self)).get(index); }
  public static void StringVector_doAdd(long self, Object proxy, String value) { ((List<String>) get(self)).add(value); }
  public static int StringVector_doSize(long self, Object proxy) { return ((List<?>) get(self)).size(); }

  public static long new_LogEntryVector__SWIG_0() { return put(new Vector<Log>()); }
  public static long new_LogEntryVector__SWIG_1(long other, Object argProxy) { return put(new Vector<Log>(get(other))); }
  public static long new_LogEntryVector__SWIG_2(int count, long value, Object argProxy) {
    return put(new Vector<>(Collections.nCopies(count, (Log) get(value))));
  }
  public static void delete_LogEntryVector(long self) { free(self); }
  public static long LogEntryVector_capacity(long self, Object proxy) { return ((Vector<?>) get(self)).capacity(); }
  public static void LogEntryVector_reserve(long self, Object proxy, long n) { ((Vector<?>) get(self)).reserve(n); }
  public static boolean LogEntryVector_isEmpty(long self, Object proxy) { return ((List<?>) get(self)).isEmpty(); }
  public static void LogEntryVector_clear(long self, Object proxy) { ((List<?>) get(self)).clear(); }
  public static int LogEntryVector_doSize(long self, Object proxy) { return ((List<?>) get(self)).size(); }
  public static void LogEntryVector_doAdd__SWIG_0(long self, Object proxy, long entry, Object argProxy) { ((List<Log>) get(self)).add(get(entry)); }
  public static void LogEntryVector_doAdd__SWIG_1(long self, Object proxy, int index, long entry, Object argProxy) {
    ((List<Log>) get(self)).add(index, get(entry));
  }
  public static long LogEntryVector_doRemove(long self, Object proxy, int index) { return put(((List<?>) get(self)).remove(index)); }
  public static long LogEntryVector_doGet(long self, Object proxy, int index) { return put(((List<?>) get(self)).get(index)); }
  public static long LogEntryVector_doSet(long self, Object proxy, int index, long entry, Object argProxy) {
    return put(((List<Log>) get(self)).set(index, get(entry)));
  }
  public static void LogEntryVector_doRemoveRange(long self, Object proxy, int from, int to) {
    List<?> list = get(self);
    if (from < 0 || from > to || to > list.size())
      throw new IndexOutOfBoundsException("range [" + from + ", " + to + ") of " + list.size());
    list.subList(from, to).clear();
  }
  public static long logEntrySpanToVector(long span) { return put(new Vector<Log>(get(span))); }

  // Receipts

  public static long TransactionReceiptImpl_SWIGSmartPtrUpcast(long self) { return put((Receipt) get(self)); }
  public static void delete_TransactionReceipt(long self) { free(self); }
  public static void delete_TransactionReceiptImpl(long self) { free(self); }
  public static void TransactionReceiptImpl_decode(long self, Object proxy, long data) { fields(self).decode(bytes(data)); }
  public static void TransactionReceiptImpl_encode(long self, Object proxy, long vector) { replace(vector, fields(self).encode(true)); }
  public static long TransactionReceiptImpl_hash(long self, Object proxy) { return put(((Receipt) get(self)).hash()); }
  public static int TransactionReceiptImpl_version(long self, Object proxy) { return fields(self).version; }
  public static long TransactionReceiptImpl_gasUsed(long self, Object proxy) { return put(fields(self).gasUsed); }
  public static long TransactionReceiptImpl_contractAddress(long self, Object proxy) { return putBytes(fields(self).contractAddress); }
  public static int TransactionReceiptImpl_status(long self, Object proxy) { return fields(self).status; }
  public static long TransactionReceiptImpl_output(long self, Object proxy) { return put(fields(self).output); }
  public static long TransactionReceiptImpl_logEntries(long self, Object proxy) { return put(fields(self).logEntries); }
  public static int TransactionReceiptImpl_blockNumber(long self, Object proxy) { return (int) fields(self).blockNumber; }
  public static long TransactionReceiptImpl_inner(long self, Object proxy) { return put(fields(self)); }
  public static long TransactionReceiptImpl_mutableInner(long self, Object proxy) { return put(fields(self)); }
  public static void TransactionReceiptImpl_setInner__SWIG_0(long self, Object proxy, long inner) {
    ReceiptFields copy = new ReceiptFields();
    copy.decode(((ReceiptFields) get(inner)).encode(true));
    ((Receipt) get(self)).fields = copy;
  }
  public static long TransactionReceiptImpl_innerGetter(long self, Object proxy) {
    Receipt receipt = get(self);
    return put((Supplier<ReceiptFields>) () -> receipt.fields);
  }
  public static void TransactionReceiptImpl_setLogEntries(long self, Object proxy, long entries, Object argProxy) {
    fields(self).logEntries = new Vector<Log>(get(entries));
  }
  public static String TransactionReceiptImpl_message(long self, Object proxy) { return fields(self).message; }
  public static void TransactionReceiptImpl_setMessage(long self, Object proxy, String message) { fields(self).message = message; }

  private static ReceiptFields fields(long receipt) {
    return ((Receipt) get(receipt)).fields;
  }

  // RPC

  /** A client: its endpoints, read from a connection string of host:port entries. */
  static final class Client {
    final List<InetSocketAddress> endpoints = new ArrayList<>();
  }

  /** A SendTransaction: its client and, once sent, the answer to come. */
  static final class Sending {
    final Client client;
    volatile Hasher hasher;
    volatile CompletableFuture<byte[]> answer;

    Sending(Client client) {
      this.client = client;
    }
  }

  private static final Executor BACKGROUND = task -> {
    Thread thread = new Thread(task, "bcos-send");
    thread.setDaemon(true);
    thread.start();
  };

  /** A Config is its connection string, in a one-element array. */
  public static long new_Config() { return put(new String[] {""}); }
  public static void delete_Config(long self) { free(self); }
  public static void Config_connectionString_set(long self, Object proxy, String value) { ((String[]) get(self))[0] = value; }

  public static long new_RPCClient(long config, Object argProxy) {
    Client client = new Client();
    for (String entry : ((String[]) get(config))[0].split(",")) {
      try {
        client.endpoints.add(endpoint(entry.trim()));
      } catch (IllegalArgumentException e) {
        // an unreadable entry is skipped
      }
    }
    if (client.endpoints.isEmpty())
      throw new IllegalArgumentException("no host:port endpoint in the connection string");
    return put(client);
  }
  public static void delete_RPCClient(long self) { free(self); }
  public static long RPCClient_rpcProxy(long self, Object proxy) { return put(((Client) get(self)).endpoints); }
  public static String RPCClient_toConnectionString(long hostAndPorts, Object argProxy) {
    List<String> entries = get(hostAndPorts);
    for (String entry : entries) endpoint(entry);
    return String.join(",", entries);
  }
  public static String RPCClient_generateNonce(long self, Object proxy) {
    get(self);
    byte[] nonce = new byte[16];
    StubCrypto.RANDOM.nextBytes(nonce);
    return Hex.toHexString(nonce);
  }

  private static InetSocketAddress endpoint(String entry) {
    int colon = entry.lastIndexOf(':');
    int port = -1;
    try {
      port = colon > 0 ? Integer.parseInt(entry.substring(colon + 1)) : -1;
    } catch (NumberFormatException e) {
      // left -1
    }
    if (port < 1 || port > 65535) throw new IllegalArgumentException("not host:port with a port of 1 to 65535: " + entry);
    return InetSocketAddress.createUnresolved(entry.substring(0, colon), port);
  }

  public static long new_SendTransaction(long client, Object argProxy) { return put(new Sending(get(client))); }
  public static long SendTransaction_SWIGUpcast(long self) { return self; }
  public static void delete_SendTransaction(long self) { free(self); }
  public static void delete_HandleTransactionReceipt(long self) { free(self); }

  /** Encodes the transaction now and sends it in the background. */
  public static long SendTransaction_send(long self, Object proxy, long transaction, Object argProxy) {
    Sending sending = get(self);
    Tx tx = get(transaction);
    byte[] request = tx.encode();
    sending.hasher = tx.hasher;
    sending.answer = CompletableFuture.supplyAsync(() -> exchange(sending.client.endpoints, request), BACKGROUND);
    return put(sending);
  }

  /** Sends one frame to the first endpoint that accepts a connection and reads its answer. */
  private static byte[] exchange(List<InetSocketAddress> endpoints, byte[] request) {
    IOException refused = null;
    for (InetSocketAddress endpoint : endpoints) {
      Socket socket = new Socket();
      try {
        socket.connect(new InetSocketAddress(endpoint.getHostString(), endpoint.getPort()), 5000);
      } catch (IOException e) {
        refused = e;
        closeQuietly(socket);
        continue;
      }
      try (Socket connected = socket) {
        connected.setSoTimeout(30000);
        StubProtocol.writeFrame(connected.getOutputStream(), request);
        return StubProtocol.readFrame(connected.getInputStream());
      } catch (IOException e) {
        throw new UncheckedIOException("no answer from " + endpoint.getHostString() + ":" + endpoint.getPort() + ": " + e, e);
      }
    }
    throw new UncheckedIOException("no endpoint accepts a connection: " + refused.getMessage(), refused);
  }

  private static void closeQuietly(Socket socket) {
    try {
      socket.close();
    } catch (IOException e) {
      // nothing was open
    }
  }

  public static long HandleTransactionReceipt_get(long self, Object proxy) {
    Sending sending = get(self);
    if (sending.answer == null) throw new IllegalStateException("no transaction was sent");
    Receipt receipt = new Receipt(sending.hasher);
    try {
      receipt.fields.decode(sending.answer.get());
    } catch (ExecutionException e) {
      throw new IllegalStateException(e.getCause().getMessage(), e.getCause());
    } catch (InterruptedException e) {
      Thread.currentThread().interrupt();
      throw new IllegalStateException("interrupted while waiting for the receipt", e);
    }
    return put(receipt);
  }
}
