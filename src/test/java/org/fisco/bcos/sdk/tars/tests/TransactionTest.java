/*
 * Checks transactions built by TransactionFactoryImpl under the non-SM and the SM suite, and the
 * list behaviour of LogEntryVector. fields joins the transaction fields that encoding must keep.
 * logEntry builds an entry whose two topics are hashes made with the non-SM suite, and describe
 * prints an entry's address, topic count, first topic and data. SendingTest reuses both helpers
 * for receipt log entries.
 */
package org.fisco.bcos.sdk.tars.tests;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import org.fisco.bcos.sdk.tars.CryptoSuite;
import org.fisco.bcos.sdk.tars.H256Vector;
import org.fisco.bcos.sdk.tars.Hash;
import org.fisco.bcos.sdk.tars.KeyPairInterface;
import org.fisco.bcos.sdk.tars.LogEntry;
import org.fisco.bcos.sdk.tars.LogEntryVector;
import org.fisco.bcos.sdk.tars.SWIGTYPE_p_std__vectorT_unsigned_char_t;
import org.fisco.bcos.sdk.tars.Transaction;
import org.fisco.bcos.sdk.tars.TransactionFactoryImpl;
import org.fisco.bcos.sdk.tars.TransactionType;
import org.fisco.bcos.sdk.tars.bcos;
import org.junit.Test;

public class TransactionTest {
  static String fields(Transaction tx) {
    return bcos.toString(tx.chainId()) + " " + bcos.toString(tx.groupId()) + " " + tx.blockLimit()
        + " " + tx.nonce() + " " + bcos.toString(tx.to()) + " " + bcos.toHex(tx.input()) + " "
        + bcos.toString(tx.abi());
  }

  @Test
  public void transactionsEncodeDecodeAndVerify() {
    for (boolean sm : new boolean[] {false, true}) {
      CryptoSuite suite = bcos.newCryptoSuite(sm);
      KeyPairInterface keyPair = new CryptoTest().keyPair(suite);
      TransactionFactoryImpl factory = new TransactionFactoryImpl(suite);
      Transaction tx = factory.createTransaction(
          1, "chain0", "group0", 500, "n1", "0x1234", bcos.fromHex("abcd"), "[]", keyPair);
      assertEquals("chain0 group0 500 n1 0x1234 abcd []", fields(tx));
      // A non-empty to makes a message call; the blank transaction made below with an empty to is
      // a contract creation.
      assertEquals(TransactionType.MessageCall, tx.type());
      // The fixed address of CryptoTest's key pair under the non-SM suite, which SendingTest also
      // sends its call to; the SM address is not checked.
      if (!sm) assertEquals("7e5f4552091a69125d5dfcb7b8c2659029395bdf", bcos.toHex(tx.sender()));

      SWIGTYPE_p_std__vectorT_unsigned_char_t encoded = bcos.fromHex("");
      tx.encode(encoded);
      // A blank transaction, whose fields decode then overwrites.
      Transaction copy = factory.createTransaction(0, "", "", 0, "", "", bcos.fromHex(""), "", keyPair);
      assertEquals(TransactionType.ContractCreation, copy.type());
      copy.decode(bcos.toBytesConstRef(encoded));
      assertEquals(fields(tx), fields(copy));
      assertEquals(bcos.toHex(tx.hash()), bcos.toHex(copy.hash()));
      // A placeholder sender, so the equality below shows that verify set the sender from the
      // signature.
      copy.forceSender(bcos.fromHex("00"));
      copy.verify(suite.hashImpl(), suite.signatureImpl());
      assertEquals(bcos.toHex(tx.sender()), bcos.toHex(copy.sender()));

      // The nonce is part of the hashed data, so after this change the stored hash no longer
      // matches and verify throws.
      copy.setNonce("n2");
      assertThrows(IllegalArgumentException.class,
          () -> copy.verify(suite.hashImpl(), suite.signatureImpl()));
      copy.setAttribute(Transaction.Attribute.DAG.swigValue());
      assertEquals(Transaction.Attribute.DAG, Transaction.Attribute.swigToEnum(copy.attribute()));
      assertThrows(IllegalArgumentException.class, () -> copy.decode(bcos.toBytesConstRef("junk")));
    }
  }

  static LogEntry logEntry(String address, String data) {
    Hash hash = bcos.newCryptoSuite(false).hashImpl();
    H256Vector topics = new H256Vector();
    topics.add(hash.hash("topic of " + address));
    topics.add(hash.hash("second topic"));
    return new LogEntry(bcos.fromHex(address), topics, bcos.fromHex(data));
  }

  static String describe(LogEntry entry) {
    H256Vector topics = bcos.h256SpanToVector(entry.topics());
    return bcos.toHex(entry.address()) + " " + topics.size() + " " + bcos.toHex(topics.get(0)) + " "
        + bcos.toHex(entry.data());
  }

  @Test
  public void logEntryVectorsBehaveAsLists() {
    LogEntry a = logEntry("aa", "01");
    LogEntry b = logEntry("bb", "02");
    LogEntry c = logEntry("cc", "03");
    String topicOfA = bcos.toHex(bcos.newCryptoSuite(false).hashImpl().hash("topic of aa"));
    assertEquals("aa 2 " + topicOfA + " 01", describe(a));

    // Trace: [a, b]; add(1, c) gives [a, c, b]; set(0, b) returns a and leaves [b, c, b];
    // remove(1) returns c and leaves [b, b]; add(c) gives [b, b, c]; clearing the one-element
    // sublist leaves [b, c].
    LogEntryVector entries = new LogEntryVector(new LogEntry[] {a, b});
    entries.add(1, c);
    assertEquals("aa", bcos.toHex(entries.set(0, b).address()));
    assertEquals("cc", bcos.toHex(entries.remove(1).address()));
    entries.add(c);
    entries.subList(0, 1).clear();
    assertEquals(2, entries.size());
    assertEquals(describe(b), describe(entries.get(0)));
    assertEquals(describe(c), describe(new LogEntryVector(entries).get(1)));
    assertEquals(3, new LogEntryVector(3, a).size());
    entries.reserve(10);
    assertTrue(entries.capacity() >= 10);
    // With size 2, index 2 is past the end for get, and add accepts at most index 2, so index 3
    // fails too.
    assertThrows(IndexOutOfBoundsException.class, () -> entries.get(2));
    assertThrows(IndexOutOfBoundsException.class, () -> entries.add(3, a));
  }
}
