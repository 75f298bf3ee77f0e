/*
 * Tests both crypto suites, the non-sm one and the sm one, against fixed inputs. The tests cover
 * key pair creation, hashing, signing and recovery, address derivation and symmetric round trips.
 * The keyPair helper builds each test's key pair from PRIVATE_KEY in the suite under test.
 * Expected outputs are compared as hex strings from bcos.toHex.
 */
package org.fisco.bcos.sdk.tars.tests;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import org.fisco.bcos.sdk.tars.CryptoSuite;
import org.fisco.bcos.sdk.tars.Hash;
import org.fisco.bcos.sdk.tars.HashImplType;
import org.fisco.bcos.sdk.tars.KeyPairInterface;
import org.fisco.bcos.sdk.tars.KeyPairType;
import org.fisco.bcos.sdk.tars.SM4Crypto;
import org.fisco.bcos.sdk.tars.SWIGTYPE_p_HashType;
import org.fisco.bcos.sdk.tars.SWIGTYPE_p_bcos__bytesConstRef;
import org.fisco.bcos.sdk.tars.SWIGTYPE_p_bytesPointer;
import org.fisco.bcos.sdk.tars.SWIGTYPE_p_std__unique_ptrT_bcos__crypto__KeyPairInterface_t;
import org.fisco.bcos.sdk.tars.SWIGTYPE_p_std__vectorT_unsigned_char_t;
import org.fisco.bcos.sdk.tars.SignatureCrypto;
import org.fisco.bcos.sdk.tars.SymmetricEncryption;
import org.fisco.bcos.sdk.tars.bcos;
import org.junit.Test;

public class CryptoTest {
  static final String PRIVATE_KEY =
      "0x0000000000000000000000000000000000000000000000000000000000000001";
  // Keeps each key pair's owner reachable while its reference is in use.
  private SWIGTYPE_p_std__unique_ptrT_bcos__crypto__KeyPairInterface_t owner;

  /**
   * Rebuilds the same pair from PRIVATE_KEY on every call and replaces owner, so the field holds
   * only the most recent pair's owner.
   */
  KeyPairInterface keyPair(CryptoSuite suite) {
    owner = suite.signatureImpl().createKeyPair(
        suite.keyFactory().createKey(bcos.toBytesConstRef(bcos.fromHex(PRIVATE_KEY))));
    return bcos.pointerToReference(owner);
  }

  @Test
  public void suitesMakeKeyPairs() {
    // Runs once with the non-sm suite and then once with the sm suite.
    for (boolean sm : new boolean[] {false, true}) {
      CryptoSuite suite = bcos.newCryptoSuite(sm);
      SignatureCrypto signer = suite.signatureImpl();
      Hash hash = suite.hashImpl();
      KeyPairInterface keyPair = keyPair(suite);
      assertEquals(sm ? KeyPairType.SM2 : KeyPairType.Secp256K1, keyPair.keyPairType());
      // Rebuilding from the pair's own secret key must give the same public key. The two public
      // keys are compared through the hex of their hashes.
      KeyPairInterface again = bcos.pointerToReference(signer.createKeyPair(keyPair.secretKey()));
      String publicKeyHash = bcos.toHex(hash.hash(keyPair.publicKey()));
      assertEquals(publicKeyHash, bcos.toHex(hash.hash(again.publicKey())));
      KeyPairInterface generated = bcos.pointerToReference(signer.generateKeyPair());
      // A freshly generated pair is expected to have a different public key from the fixed one.
      assertNotEquals(publicKeyHash, bcos.toHex(hash.hash(generated.publicKey())));
    }
  }

  @Test
  public void hashesMatchPublishedVectors() {
    Hash hash = bcos.newCryptoSuite(false).hashImpl();
    assertEquals("4e03657aea45a94fc7d47ba826c8d667c0d1e6e33a64a036ec44f58fa12d6c45",
        bcos.toHex(hash.hash("abc")));
    assertEquals("c5d2460186f7233c927e7db2dcc703c0e500b653ca82273b7bfad8045d85a470",
        bcos.toHex(hash.emptyHash()));
    // The sm suite hashes the same three-byte input to a different value from the default non-sm
    // suite.
    assertEquals("66c7f0f462eeedd9d1f2d46bdc10e4e24167c4875cf2f7a2297da02b8f4ba8e0",
        bcos.toHex(bcos.newCryptoSuite(true).hashImpl().hash("abc")));
    // This changes the same Hash object the earlier checks used, so it has to come after them. The
    // same input then hashes to yet another value.
    hash.setHashImplType(HashImplType.Sha3);
    assertEquals(HashImplType.Sha3, hash.getHashImplType());
    assertEquals("3a985da74fe225b2045c172d6bd390bd855f086e3e9d525b46bfe24511431532",
        bcos.toHex(hash.hash("abc")));
  }

  @Test
  public void signaturesVerifyOnlyWithTheirKey() {
    for (boolean sm : new boolean[] {false, true}) {
      CryptoSuite suite = bcos.newCryptoSuite(sm);
      SignatureCrypto signer = suite.signatureImpl();
      KeyPairInterface keyPair = keyPair(suite);
      KeyPairInterface other = bcos.pointerToReference(signer.generateKeyPair());
      SWIGTYPE_p_HashType hash = suite.hashImpl().hash("transfer 10");
      SWIGTYPE_p_bcos__bytesConstRef signature =
          bcos.toBytesConstRef(signer.sign(keyPair, hash, true));
      assertTrue(signer.verify(keyPair.publicKey(), hash, signature));
      // Verification must fail for another key's public key and, on the next line, for a different
      // message hash.
      assertFalse(signer.verify(other.publicKey(), hash, signature));
      assertFalse(signer.verify(keyPair.publicKey(), suite.hashImpl().hash("transfer 11"), signature));
      // recover derives a public key from the hash and signature, and verifying with that key must
      // succeed.
      assertTrue(signer.verify(signer.recover(hash, signature), hash, signature));
      // A nine-byte signature is rejected by recover with IllegalArgumentException.
      assertThrows(IllegalArgumentException.class,
          () -> signer.recover(hash, bcos.toBytesConstRef("too short")));
    }
  }

  @Test
  public void addressOfAKnownKey() {
    SWIGTYPE_p_std__vectorT_unsigned_char_t publicKey = bcos.fromHex(
        "79be667ef9dcbbac55a06295ce870b07029bfcdb2dce28d959f2815b16f81798"
            + "483ada7726a3c4655da4fbfc0e1108a8fd17b448a68554199c47d08ffb10d4b8");
    // The public key is 128 hex digits, 64 bytes, which matches the length argument. The expected
    // address is 40 hex digits, 20 bytes.
    assertEquals("7e5f4552091a69125d5dfcb7b8c2659029395bdf",
        bcos.toHex(bcos.calculateAddress(bcos.newCryptoSuite(false).hashImpl(), publicKey, 64)));
  }

  @Test
  public void symmetricEncryptionRoundTrips() {
    SWIGTYPE_p_std__vectorT_unsigned_char_t key =
        bcos.fromHex("000102030405060708090a0b0c0d0e0f101112131415161718191a1b1c1d1e1f");
    SWIGTYPE_p_std__vectorT_unsigned_char_t iv = bcos.fromHex("00000000000000000000000000000000");
    SWIGTYPE_p_std__vectorT_unsigned_char_t plain = bcos.fromHex("00112233445566778899aabbccddeeff");
    // The lengths are a 16-byte plaintext, a 32-byte key and a 16-byte IV.
    SWIGTYPE_p_bytesPointer aes = bcos.AESEncrypt(plain, 16, key, 32, iv, 16);
    // Only the first 16 bytes of the ciphertext are compared, while the decrypt below is given 32
    // bytes of it.
    assertTrue(bcos.toHex(aes).startsWith("8ea2b7ca516745bfeafc49904b496089"));
    assertEquals(bcos.toHex(plain), bcos.toHex(bcos.AESDecrypt(aes, 32, key, 32, iv, 16)));

    SWIGTYPE_p_std__vectorT_unsigned_char_t smText = bcos.fromHex("0123456789abcdeffedcba9876543210");
    // The same 16-byte value serves as both plaintext and key.
    SWIGTYPE_p_bytesPointer sm4 = bcos.SM4Encrypt(smText, 16, smText, 16, iv, 16);
    assertTrue(bcos.toHex(sm4).startsWith("681edf34d206965e86b3e94f536e4246"));
    assertEquals(bcos.toHex(smText), bcos.toHex(bcos.SM4Decrypt(sm4, 32, smText, 16, iv, 16)));
    // SM4Crypto's instance methods must round-trip the same way as the static SM4 helpers.
    SM4Crypto sm4Crypto = new SM4Crypto();
    assertEquals(bcos.toHex(smText), bcos.toHex(sm4Crypto.symmetricDecrypt(
        sm4Crypto.symmetricEncrypt(smText, 16, smText, 16, iv, 16), 32, smText, 16, iv, 16)));

    // The suite-level calls take no IV. The non-sm suite gets the 32-byte key and the sm suite the
    // 16-byte one.
    SymmetricEncryption aesSuite = bcos.newCryptoSuite(false).symmetricEncryption();
    assertEquals(bcos.toHex(plain), bcos.toHex(
        aesSuite.symmetricDecrypt(aesSuite.symmetricEncrypt(plain, 16, key, 32), 32, key, 32)));
    SymmetricEncryption smSuite = bcos.newCryptoSuite(true).symmetricEncryption();
    assertEquals(bcos.toHex(plain), bcos.toHex(
        smSuite.symmetricDecrypt(smSuite.symmetricEncrypt(plain, 16, smText, 16), 32, smText, 16)));

    // A key length of 16 is rejected by the AES helper, and so is a plaintext length of 17, one
    // more than the 16 bytes supplied.
    assertThrows(IllegalArgumentException.class, () -> bcos.AESEncrypt(plain, 16, key, 16, iv, 16));
    assertThrows(IllegalArgumentException.class, () -> bcos.AESEncrypt(plain, 17, key, 32, iv, 16));
  }
}
