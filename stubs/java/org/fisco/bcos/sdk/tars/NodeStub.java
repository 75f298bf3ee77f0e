package org.fisco.bcos.sdk.tars;

import java.io.Closeable;
import java.io.EOFException;
import java.io.IOException;
import java.math.BigInteger;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.nio.charset.StandardCharsets;
import java.util.concurrent.atomic.AtomicInteger;
import org.bouncycastle.util.encoders.Hex;
import org.fisco.bcos.sdk.tars.StubProtocol.ReceiptFields;
import org.fisco.bcos.sdk.tars.StubProtocol.Tx;

/**
 * A plain stand-in for a blockchain node, for the tests and the example; it executes and stores
 * nothing. It listens on 127.0.0.1 only, reads each frame that SendTransaction sends, checks the
 * transaction with its own crypto suite as Transaction.verify does, and answers a receipt: status
 * 0, the next block number and the gas of its input, or a non-zero status and a message naming the
 * fault. Run it as `NodeStub PORT [sm]`, or start one in a test with start(0, sm).
 */
public final class NodeStub implements Closeable {
  private final StubCrypto.Suite suite;
  private final ServerSocket server;
  private final AtomicInteger lastBlock = new AtomicInteger();

  private NodeStub(int port, boolean sm) throws IOException {
    suite = new StubCrypto.Suite(sm);
    server = new ServerSocket(port, 50, InetAddress.getLoopbackAddress());
  }

  public static void main(String[] args) throws Exception {
    NodeStub node = start(Integer.parseInt(args[0]), args.length > 1 && args[1].equals("sm"));
    System.out.println("NodeStub listening on 127.0.0.1:" + node.port());
    Thread.currentThread().join();
  }

  /** Starts a node on the port (0: any free port) that serves until it is closed. */
  public static NodeStub start(int port, boolean sm) throws IOException {
    NodeStub node = new NodeStub(port, sm);
    daemon(node::accept);
    return node;
  }

  public int port() {
    return server.getLocalPort();
  }

  @Override
  public void close() throws IOException {
    server.close();
  }

  private static void daemon(Runnable task) {
    Thread thread = new Thread(task, "node-stub");
    thread.setDaemon(true);
    thread.start();
  }

  private void accept() {
    while (!server.isClosed()) {
      try {
        Socket socket = server.accept();
        daemon(() -> serve(socket));
      } catch (IOException e) {
        // closed
      }
    }
  }

  private void serve(Socket socket) {
    try (Socket connection = socket) {
      while (true) {
        byte[] request = StubProtocol.readFrame(connection.getInputStream());
        StubProtocol.writeFrame(connection.getOutputStream(), answer(request));
      }
    } catch (EOFException e) {
      // the client is done
    } catch (IOException e) {
      System.err.println("NodeStub: " + e);
    }
  }

  private byte[] answer(byte[] request) {
    ReceiptFields receipt = new ReceiptFields();
    try {
      Tx tx = new Tx(suite.hash);
      tx.decode(request);
      tx.verify(suite.hash, suite.signer);
      receipt.gasUsed = BigInteger.valueOf(21000 + 16L * tx.input.length);
      if (tx.to.isEmpty()) {
        byte[] seed = StubCrypto.concat(tx.sender, tx.nonce.getBytes(StandardCharsets.UTF_8));
        receipt.contractAddress = Hex.toHexString(suite.hash.address(seed));
      }
      receipt.blockNumber = lastBlock.incrementAndGet();
    } catch (RuntimeException e) {
      receipt.status = 1;
      receipt.message = "transaction refused: " + e.getMessage();
    }
    return receipt.encode(true);
  }
}
