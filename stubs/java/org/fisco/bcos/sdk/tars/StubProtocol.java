package org.fisco.bcos.sdk.tars;

import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.math.BigInteger;
import java.nio.ByteBuffer;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Part of the stand-in for the native library (see bcosJNI): transactions, receipts and log
 * entries, their own length-prefixed encoding (no other format is meant) and the frames that carry
 * them to a node: a 4-byte big-endian length, then the bytes.
 */
final class StubProtocol {
  private StubProtocol() {}

  static final class Writer {
    private final ByteArrayOutputStream buffer = new ByteArrayOutputStream();

    Writer num(long value) {
      for (int shift = 56; shift >= 0; shift -= 8) buffer.write((int) (value >>> shift));
      return this;
    }

    Writer bytes(byte[] value) {
      num(value.length);
      buffer.write(value, 0, value.length);
      return this;
    }

    Writer text(String value) {
      return bytes(value.getBytes(StandardCharsets.UTF_8));
    }

    byte[] toBytes() {
      return buffer.toByteArray();
    }
  }

  static final class Reader {
    private final ByteBuffer buffer;

    Reader(byte[] data) {
      buffer = ByteBuffer.wrap(data);
    }

    long num() {
      return buffer.getLong();
    }

    boolean flag() {
      return num() != 0;
    }

    byte[] bytes() {
      long length = num();
      if (length < 0 || length > buffer.remaining()) throw new IllegalArgumentException("bad length");
      byte[] value = new byte[(int) length];
      buffer.get(value);
      return value;
    }

    String text() {
      return new String(bytes(), StandardCharsets.UTF_8);
    }

    void end() {
      if (buffer.hasRemaining()) throw new IllegalArgumentException("bytes left over");
    }
  }

  /** Reads data with fields, turning any fault into IllegalArgumentException. */
  static void read(String what, byte[] data, java.util.function.Consumer<Reader> fields) {
    try {
      Reader reader = new Reader(data);
      fields.accept(reader);
      reader.end();
    } catch (RuntimeException e) {
      throw new IllegalArgumentException("can't decode " + what + ": " + e, e);
    }
  }

  static final Object NO_CALLBACK = new Object();

  static final class Tx {
    final StubCrypto.Hasher hasher;
    int version;
    String chainId = "", groupId = "", nonce = "", to = "", abi = "", extraData = "";
    long blockLimit, importTime;
    byte[] input = {}, dataHash = new byte[32], signature = {}, sender = {};
    byte[] batchHash = new byte[32];
    int attribute, batchId;
    boolean synced, sealed, invalid, systemTx, storeToBackend;
    Object submitCallback = NO_CALLBACK;

    /** hasher is the suite's hash, by which a receipt for this transaction is hashed. */
    Tx(StubCrypto.Hasher hasher) {
      this.hasher = hasher;
    }

    byte[] encodeData() {
      return new Writer().num(version).text(chainId).text(groupId).num(blockLimit).text(nonce)
          .text(to).bytes(input).text(abi).toBytes();
    }

    /**
     * Writes this stub's own layout, where the native bcostars transaction encodes as a Tars
     * structure, so these bytes do not match what a real node reads or writes.
     */
    byte[] encode() {
      Writer writer = new Writer().bytes(encodeData()).bytes(dataHash).bytes(signature)
          .bytes(sender).num(importTime).num(attribute).text(extraData).num(batchId)
          .bytes(batchHash);
      for (boolean flag : new boolean[] {synced, sealed, invalid, systemTx, storeToBackend})
        writer.num(flag ? 1 : 0);
      return writer.toBytes();
    }

    void decode(byte[] data) {
      read("transaction", data, all -> {
        read("transaction data", all.bytes(), reader -> {
          version = (int) reader.num();
          chainId = reader.text();
          groupId = reader.text();
          blockLimit = reader.num();
          nonce = reader.text();
          to = reader.text();
          input = reader.bytes();
          abi = reader.text();
        });
        dataHash = all.bytes();
        signature = all.bytes();
        sender = all.bytes();
        importTime = all.num();
        attribute = (int) all.num();
        extraData = all.text();
        batchId = (int) all.num();
        batchHash = all.bytes();
        synced = all.flag();
        sealed = all.flag();
        invalid = all.flag();
        systemTx = all.flag();
        storeToBackend = all.flag();
      });
    }

    /** Recomputes the hash, recovers the signer and makes its address the sender. */
    void verify(StubCrypto.Hasher hashImpl, StubCrypto.Signer signatureImpl) {
      if (!Arrays.equals(hashImpl.hash(encodeData()), dataHash))
        throw new IllegalArgumentException("transaction hash does not match its data");
      sender = hashImpl.address(signatureImpl.recover(dataHash, signature));
    }
  }

  static final class Log {
    final byte[] address, data;
    final List<byte[]> topics;

    Log(byte[] address, List<byte[]> topics, byte[] data) {
      this.address = address;
      this.topics = topics;
      this.data = data;
    }
  }

  /** A std::vector: its capacity is at least its size, and reserve raises it. */
  static final class Vector<T> extends ArrayList<T> {
    private long reserved;

    Vector() {}

    Vector(List<T> from) {
      super(from);
    }

    long capacity() {
      return Math.max(reserved, size());
    }

    void reserve(long n) {
      reserved = Math.max(reserved, n);
    }
  }

  /** The fields of a receipt (bcostars::TransactionReceipt). */
  static final class ReceiptFields {
    int version, status;
    BigInteger gasUsed = BigInteger.ZERO;
    String contractAddress = "", message = "";
    byte[] output = {};
    List<Log> logEntries = new Vector<>();
    long blockNumber;

    byte[] encode(boolean withMessage) {
      Writer writer = new Writer().num(version).bytes(gasUsed.toByteArray()).text(contractAddress)
          .num(status).bytes(output).num(logEntries.size());
      for (Log entry : logEntries) {
        writer.bytes(entry.address).num(entry.topics.size());
        for (byte[] topic : entry.topics) writer.bytes(topic);
        writer.bytes(entry.data);
      }
      writer.num(blockNumber);
      return withMessage ? writer.text(message).toBytes() : writer.toBytes();
    }

    void decode(byte[] data) {
      read("receipt", data, reader -> {
        version = (int) reader.num();
        gasUsed = new BigInteger(reader.bytes());
        contractAddress = reader.text();
        status = (int) reader.num();
        output = reader.bytes();
        List<Log> entries = new Vector<>();
        for (long count = reader.num(); count > 0; count--) {
          byte[] address = reader.bytes();
          List<byte[]> topics = new ArrayList<>();
          for (long topicCount = reader.num(); topicCount > 0; topicCount--)
            topics.add(reader.bytes());
          entries.add(new Log(address, topics, reader.bytes()));
        }
        logEntries = entries;
        blockNumber = reader.num();
        message = reader.text();
      });
    }
  }

  /** A receipt: its fields, hashed by the hash of the transaction that it answers. */
  static final class Receipt {
    final StubCrypto.Hasher hasher;
    ReceiptFields fields = new ReceiptFields();

    Receipt(StubCrypto.Hasher hasher) {
      this.hasher = hasher;
    }

    byte[] hash() {
      return hasher.hash(fields.encode(false));
    }
  }

  static void writeFrame(OutputStream stream, byte[] data) throws IOException {
    DataOutputStream out = new DataOutputStream(stream);
    out.writeInt(data.length);
    out.write(data);
    out.flush();
  }

  static byte[] readFrame(InputStream stream) throws IOException {
    DataInputStream in = new DataInputStream(stream);
    byte[] data = new byte[in.readInt()];
    in.readFully(data);
    return data;
  }
}
