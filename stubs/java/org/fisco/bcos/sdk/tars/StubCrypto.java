package org.fisco.bcos.sdk.tars;

import java.math.BigInteger;
import java.security.SecureRandom;
import java.util.Arrays;
import org.bouncycastle.asn1.gm.GMNamedCurves;
import org.bouncycastle.asn1.x9.X9ECParameters;
import org.bouncycastle.crypto.Digest;
import org.bouncycastle.crypto.digests.KeccakDigest;
import org.bouncycastle.crypto.digests.SHA256Digest;
import org.bouncycastle.crypto.digests.SHA3Digest;
import org.bouncycastle.crypto.digests.SM3Digest;
import org.bouncycastle.crypto.ec.CustomNamedCurves;
import org.bouncycastle.crypto.engines.AESEngine;
import org.bouncycastle.crypto.engines.SM4Engine;
import org.bouncycastle.crypto.modes.CBCBlockCipher;
import org.bouncycastle.crypto.paddings.PKCS7Padding;
import org.bouncycastle.crypto.paddings.PaddedBufferedBlockCipher;
import org.bouncycastle.crypto.params.ECDomainParameters;
import org.bouncycastle.crypto.params.ECPrivateKeyParameters;
import org.bouncycastle.crypto.params.ECPublicKeyParameters;
import org.bouncycastle.crypto.params.KeyParameter;
import org.bouncycastle.crypto.params.ParametersWithIV;
import org.bouncycastle.crypto.params.ParametersWithRandom;
import org.bouncycastle.crypto.signers.ECDSASigner;
import org.bouncycastle.crypto.signers.HMacDSAKCalculator;
import org.bouncycastle.crypto.signers.PlainDSAEncoding;
import org.bouncycastle.crypto.signers.SM2Signer;
import org.bouncycastle.math.ec.ECAlgorithms;
import org.bouncycastle.math.ec.ECPoint;
import org.bouncycastle.util.BigIntegers;

/**
 * Part of the stand-in for the native library (see bcosJNI): the crypto suites, done with Bouncy
 * Castle. Secp256k1, Keccak-256 and AES, or SM2, SM3 and SM4 in the SM suite.
 */
final class StubCrypto {
  static final SecureRandom RANDOM = new SecureRandom();

  private StubCrypto() {}

  static final class Suite {
    final Hasher hash;
    final Signer signer;
    /**
     * A bare Object with no behaviour, where the native suite's key factory builds key pairs from
     * secret bytes.
     */
    final Object keyFactory = new Object();
    final SymmetricCipher cipher;

    Suite(boolean sm) {
      hash = new Hasher((sm ? HashImplType.Sm3Hash : HashImplType.Keccak256Hash).swigValue());
      signer = new Signer(sm);
      cipher = new SymmetricCipher(sm);
    }
  }

  /** A Hash object; type is a HashImplType value. */
  static final class Hasher {
    volatile int type;

    Hasher(int type) {
      this.type = type;
    }

    Digest newDigest() {
      return type == HashImplType.Keccak256Hash.swigValue() ? new KeccakDigest(256)
          : type == HashImplType.Sm3Hash.swigValue() ? new SM3Digest() : new SHA3Digest(256);
    }

    byte[] hash(byte[] data) {
      Digest digest = newDigest();
      digest.update(data, 0, data.length);
      byte[] out = new byte[32];
      digest.doFinal(out, 0);
      return out;
    }

    /** The last 20 bytes of the hash of the 64 public-key bytes. */
    byte[] address(byte[] publicKey) {
      return Arrays.copyOfRange(hash(publicKey), 12, 32);
    }
  }

  /** A key pair: a 32-byte secret, a 64-byte public key x||y and a KeyPairType value. */
  static final class KeyPair {
    final byte[] secret;
    final byte[] publicKey;
    final int type;

    KeyPair(byte[] secret, byte[] publicKey, int type) {
      this.secret = secret;
      this.publicKey = publicKey;
      this.type = type;
    }
  }

  /** A SignatureCrypto: ECDSA on secp256k1 (r||s||v), or SM2 (r||s, then the public key). */
  static final class Signer {
    final boolean sm;
    final ECDomainParameters domain;

    Signer(boolean sm) {
      this.sm = sm;
      X9ECParameters curve =
          sm ? GMNamedCurves.getByName("sm2p256v1") : CustomNamedCurves.getByName("secp256k1");
      domain = new ECDomainParameters(curve);
    }

    KeyPair keyPair(byte[] secret) {
      BigInteger d = new BigInteger(1, secret);
      if (d.signum() == 0 || d.compareTo(domain.getN()) >= 0)
        throw new IllegalArgumentException("secret key out of the curve's range");
      return new KeyPair(
          BigIntegers.asUnsignedByteArray(32, d), encode(domain.getG().multiply(d)),
          sm ? bcosJNI.KeyPairType_SM2_get() : bcosJNI.KeyPairType_Secp256K1_get());
    }

    KeyPair generateKeyPair() {
      BigInteger n = domain.getN();
      BigInteger d = BigIntegers.createRandomInRange(BigInteger.ONE, n.subtract(BigInteger.ONE), RANDOM);
      return keyPair(BigIntegers.asUnsignedByteArray(32, d));
    }

    byte[] sign(KeyPair keyPair, byte[] hash, boolean withPublicKey) {
      ECPrivateKeyParameters key =
          new ECPrivateKeyParameters(new BigInteger(1, keyPair.secret), domain);
      if (sm) {
        SM2Signer signer = new SM2Signer(PlainDSAEncoding.INSTANCE);
        signer.init(true, new ParametersWithRandom(key, RANDOM));
        signer.update(hash, 0, hash.length);
        try {
          byte[] rs = signer.generateSignature();
          return withPublicKey ? concat(rs, keyPair.publicKey) : rs;
        } catch (org.bouncycastle.crypto.CryptoException e) {
          throw new IllegalStateException(e);
        }
      }
      ECDSASigner signer = new ECDSASigner(new HMacDSAKCalculator(new SHA256Digest()));
      signer.init(true, key);
      BigInteger[] rs = signer.generateSignature(hash);
      byte[] signature = concat(
          BigIntegers.asUnsignedByteArray(32, rs[0]), BigIntegers.asUnsignedByteArray(32, rs[1]), new byte[1]);
      for (byte v = 0; v < 2; v++) {
        signature[64] = v;
        try {
          if (Arrays.equals(recover(hash, signature), keyPair.publicKey)) return signature;
        } catch (IllegalArgumentException e) {
          // this recovery id names another point; try the next
        }
      }
      throw new IllegalStateException("no recovery id fits the signature");
    }

    boolean verify(byte[] publicKey, byte[] hash, byte[] signature) {
      try {
        if (signature.length < 64) return false;
        ECPublicKeyParameters key = new ECPublicKeyParameters(point(publicKey), domain);
        if (sm) {
          SM2Signer signer = new SM2Signer(PlainDSAEncoding.INSTANCE);
          signer.init(false, key);
          signer.update(hash, 0, hash.length);
          return signer.verifySignature(Arrays.copyOf(signature, 64));
        }
        ECDSASigner signer = new ECDSASigner();
        signer.init(false, key);
        return signer.verifySignature(hash, unsigned(signature, 0), unsigned(signature, 32));
      } catch (RuntimeException e) {
        return false;
      }
    }

    /** The signer's public key, or IllegalArgumentException. */
    byte[] recover(byte[] hash, byte[] signature) {
      if (sm) {
        byte[] publicKey = Arrays.copyOfRange(signature, Math.min(64, signature.length), signature.length);
        if (signature.length != 128 || !verify(publicKey, hash, signature))
          throw new IllegalArgumentException("SM2 signature does not check against its public key");
        return publicKey;
      }
      BigInteger n = domain.getN();
      if (signature.length != 65 || (signature[64] & 0xff) > 1)
        throw new IllegalArgumentException("secp256k1 signature must be r||s||v with v 0 or 1");
      BigInteger r = unsigned(signature, 0);
      BigInteger s = unsigned(signature, 32);
      if (r.signum() == 0 || s.signum() == 0 || r.compareTo(n) >= 0 || s.compareTo(n) >= 0)
        throw new IllegalArgumentException("signature r or s out of range");
      ECPoint big = domain.getCurve().decodePoint(
          concat(new byte[] {(byte) (2 + signature[64])}, BigIntegers.asUnsignedByteArray(32, r)));
      BigInteger rInverse = r.modInverse(n);
      BigInteger e = new BigInteger(1, hash);
      ECPoint q = ECAlgorithms.sumOfTwoMultiplies(domain.getG(), e.negate().multiply(rInverse).mod(n),
          big, s.multiply(rInverse).mod(n));
      if (q.isInfinity()) throw new IllegalArgumentException("signature recovers no key");
      return encode(q);
    }

    private ECPoint point(byte[] publicKey) {
      if (publicKey.length != 64) throw new IllegalArgumentException("public key must be 64 bytes");
      return domain.getCurve().decodePoint(concat(new byte[] {4}, publicKey));
    }

    private static byte[] encode(ECPoint point) {
      return Arrays.copyOfRange(point.normalize().getEncoded(false), 1, 65);
    }

    private static BigInteger unsigned(byte[] data, int from) {
      return new BigInteger(1, Arrays.copyOfRange(data, from, from + 32));
    }
  }

  /** A SymmetricEncryption: CBC with PKCS#7 padding, AES-256 or SM4. */
  static final class SymmetricCipher {
    final boolean sm;

    SymmetricCipher(boolean sm) {
      this.sm = sm;
    }

    int keySize() {
      return sm ? bcosJNI.SM4_KEY_SIZE_get() : bcosJNI.AES_KEY_SIZE_get();
    }

    int ivSize() {
      return sm ? bcosJNI.SM4_IV_SIZE_get() : bcosJNI.AES_IV_DATA_SIZE_get();
    }

    byte[] apply(boolean encrypt, byte[] data, byte[] key, byte[] iv) {
      if (key.length != keySize() || iv.length != ivSize())
        throw new IllegalArgumentException(
            (sm ? "SM4" : "AES") + " takes a " + keySize() + "-byte key and a " + ivSize() + "-byte IV");
      PaddedBufferedBlockCipher cipher = new PaddedBufferedBlockCipher(
          CBCBlockCipher.newInstance(sm ? new SM4Engine() : AESEngine.newInstance()), new PKCS7Padding());
      cipher.init(encrypt, new ParametersWithIV(new KeyParameter(key), iv));
      byte[] out = new byte[cipher.getOutputSize(data.length)];
      try {
        int length = cipher.processBytes(data, 0, data.length, out, 0);
        length += cipher.doFinal(out, length);
        return Arrays.copyOf(out, length);
      } catch (Exception e) {
        throw new IllegalArgumentException("cipher text does not decrypt: " + e.getMessage());
      }
    }
  }

  static byte[] concat(byte[]... parts) {
    byte[] all = new byte[0];
    for (byte[] part : parts) all = org.bouncycastle.util.Arrays.concatenate(all, part);
    return all;
  }
}
