/*
 * Sends signed transactions through RPCClient to NodeStub servers started in the test and checks
 * the receipts that come back. client turns host:port strings into a Config connection string,
 * send signs a transaction with CryptoTest's key pair, and fields flattens a receipt into one
 * space-separated string so a whole receipt compares in one assertion. The tests cover
 * connection-string checks, accepted and refused sends, a port with no listener, and receipt
 * encoding, decoding and setInner.
 */
package org.fisco.bcos.sdk.tars.tests;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertThrows;

import java.net.ServerSocket;
import java.util.Arrays;
import org.fisco.bcos.sdk.tars.Config;
import org.fisco.bcos.sdk.tars.CryptoSuite;
import org.fisco.bcos.sdk.tars.KeyPairInterface;
import org.fisco.bcos.sdk.tars.LogEntryVector;
import org.fisco.bcos.sdk.tars.NodeStub;
import org.fisco.bcos.sdk.tars.RPCClient;
import org.fisco.bcos.sdk.tars.SWIGTYPE_p_std__vectorT_unsigned_char_t;
import org.fisco.bcos.sdk.tars.SendTransaction;
import org.fisco.bcos.sdk.tars.StringVector;
import org.fisco.bcos.sdk.tars.TransactionFactoryImpl;
import org.fisco.bcos.sdk.tars.TransactionReceiptImpl;
import org.fisco.bcos.sdk.tars.bcos;
import org.junit.Test;

public class SendingTest {
  static RPCClient client(String... hostAndPorts) {
    Config config = new Config();
    config.setConnectionString(RPCClient.toConnectionString(new StringVector(Arrays.asList(hostAndPorts))));
    return new RPCClient(config);
  }

  static TransactionReceiptImpl send(RPCClient client, CryptoSuite suite, String to) {
    KeyPairInterface keyPair = new CryptoTest().keyPair(suite);
    // Version 0, block limit 500, a nonce from the client and the 2 input bytes 60 80; an empty to
    // makes this a deployment.
    return new SendTransaction(client).send(new TransactionFactoryImpl(suite).createTransaction(
        0, "chain0", "group0", 500, client.generateNonce(), to, bcos.fromHex("6080"), "", keyPair)).get();
  }

  /**
   * Empty fields leave two spaces in a row, as in the call receipt checked below.
   */
  static String fields(TransactionReceiptImpl receipt) {
    return receipt.version() + " " + bcos.toString(receipt.gasUsed()) + " "
        + bcos.toString(receipt.contractAddress()) + " " + receipt.status() + " "
        + bcos.toHex(receipt.output()) + " " + receipt.blockNumber() + " " + receipt.message();
  }

  @Test
  public void connectionStrings() {
    RPCClient client = client("127.0.0.1:20200", "localhost:20201");
    assertNotEquals(client.generateNonce(), client.generateNonce());
    // A host without a port, port 65536 (one above the highest, 65535) and a Config with no
    // connection string are each rejected.
    assertThrows(IllegalArgumentException.class, () -> client("127.0.0.1"));
    assertThrows(IllegalArgumentException.class, () -> client("127.0.0.1:65536"));
    assertThrows(IllegalArgumentException.class, () -> new RPCClient(new Config()));
  }

  @Test
  public void sendingGetsReceipts() throws Exception {
    try (NodeStub node = NodeStub.start(0, false); NodeStub smNode = NodeStub.start(0, true)) {
      RPCClient client = client("127.0.0.1:" + node.port());
      CryptoSuite suite = bcos.newCryptoSuite(false);
      TransactionReceiptImpl deployment = send(client, suite, "");
      // The node gives each accepted transaction the next block number, so the deployment gets 1
      // and the call below gets 2.
      assertEquals(0, deployment.status());
      assertEquals(1, deployment.blockNumber());
      assertEquals(40, bcos.toString(deployment.contractAddress()).length());
      TransactionReceiptImpl call = send(client, suite, "0x7e5f4552091a69125d5dfcb7b8c2659029395bdf");
      // Reads as version 0, gas 21032, no contract address, status 0, empty output, block 2 and no
      // message; the gas is 21000 plus 16 for each of the 2 input bytes, 21000 + 32.
      assertEquals("0 21032  0  2 ", fields(call));

      // The SM node hashes with SM3, so the stored hash of this non-SM transaction fails its
      // check, and the receipt has a non-zero status and no block, leaving 0.
      TransactionReceiptImpl refused = send(client("127.0.0.1:" + smNode.port()), suite, "");
      assertNotEquals(0, refused.status());
      assertEquals(0, refused.blockNumber());
    }
    int closedPort;
    // Port 0 picks a free port, and closing the socket at the end of this block leaves nothing
    // listening there, so the send below throws.
    try (ServerSocket socket = new ServerSocket(0)) {
      closedPort = socket.getLocalPort();
    }
    assertThrows(IllegalStateException.class,
        () -> send(client("127.0.0.1:" + closedPort), bcos.newCryptoSuite(false), ""));
  }

  @Test
  public void receiptsEncodeDecodeAndCarryLogEntries() throws Exception {
    // Node and suite are both SM, so all three sends are accepted.
    try (NodeStub node = NodeStub.start(0, true)) {
      RPCClient client = client("127.0.0.1:" + node.port());
      CryptoSuite suite = bcos.newCryptoSuite(true);
      TransactionReceiptImpl first = send(client, suite, "");
      TransactionReceiptImpl second = send(client, suite, "0x1234");
      TransactionReceiptImpl third = send(client, suite, "0x1234");
      first.setLogEntries(new LogEntryVector(new org.fisco.bcos.sdk.tars.LogEntry[] {
          TransactionTest.logEntry("aa", "01"), TransactionTest.logEntry("bb", "02")}));
      first.setMessage("deployed");
      LogEntryVector entries = bcos.logEntrySpanToVector(first.logEntries());
      assertEquals(2, entries.size());
      assertEquals(TransactionTest.describe(TransactionTest.logEntry("bb", "02")),
          TransactionTest.describe(entries.get(1)));

      SWIGTYPE_p_std__vectorT_unsigned_char_t encoded = bcos.fromHex("");
      first.encode(encoded);
      second.decode(bcos.toBytesConstRef(encoded));
      // Decoding replaces all of second's fields, including the message and the two log entries
      // set on first.
      assertEquals(fields(first), fields(second));
      assertEquals(bcos.toHex(first.hash()), bcos.toHex(second.hash()));
      assertEquals(2, bcos.logEntrySpanToVector(second.logEntries()).size());
      // setInner gives third first's data without an encode step.
      third.setInner(first.inner());
      assertEquals(fields(first), fields(third));
      assertEquals(bcos.toHex(first.hash()), bcos.toHex(third.hash()));
      assertThrows(IllegalArgumentException.class, () -> third.decode(bcos.toBytesConstRef("junk")));
    }
  }
}
