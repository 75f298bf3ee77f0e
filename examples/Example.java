/*
 * Builds a key pair from a fixed private key and connects an RPC client to the endpoint in the
 * first argument. It then creates and signs a contract-creation transaction, waits for the node's
 * receipt and prints the key and receipt fields.
 */
import java.util.Arrays;
import org.fisco.bcos.sdk.tars.*;

/**
 * Sends one contract deployment to a node and prints its receipt.
 * java -cp 'target/classes:target/lib/*' examples/Example.java 127.0.0.1:PORT [sm]
 */
public class Example {
  public static void main(String[] args) {
    // Only a second argument equal to "sm" selects the sm suite. None, or any other value, gives
    // the non-sm suite.
    CryptoSuite suite = bcos.newCryptoSuite(args.length > 1 && args[1].equals("sm"));
    SWIGTYPE_p_std__unique_ptrT_bcos__crypto__KeyPairInterface_t keyPairOwner =
        suite.signatureImpl().createKeyPair(suite.keyFactory().createKey(bcos.fromHex(
            "0x4c0883a69102937d6231471b5dbb6204fe5129617082792ae468d01a3f362318")));
    // keyPair is only a reference, so keyPairOwner has to stay reachable while keyPair is in use.
    KeyPairInterface keyPair = bcos.pointerToReference(keyPairOwner);

    Config config = new Config();
    // Wraps the single endpoint args[0] as a one-element list. With no arguments this throws
    // ArrayIndexOutOfBoundsException.
    config.setConnectionString(RPCClient.toConnectionString(new StringVector(Arrays.asList(args[0]))));
    RPCClient client = new RPCClient(config);
    // The empty _to makes this a contract creation, with a block limit of 500 and a nonce drawn
    // from the client.
    Transaction transaction = new TransactionFactoryImpl(suite).createTransaction(
        0, "chain0", "group0", 500, client.generateNonce(), "", bcos.fromHex("6080604052"), "", keyPair);
    TransactionReceiptImpl receipt = new SendTransaction(client).send(transaction).get();

    System.out.println("key type: " + keyPair.keyPairType());
    System.out.println("sender: 0x" + bcos.toHex(transaction.sender()));
    System.out.println("transaction hash: 0x" + bcos.toHex(transaction.hash()));
    System.out.println("status: " + receipt.status());
    System.out.println("block number: " + receipt.blockNumber());
    System.out.println("gas used: " + bcos.toString(receipt.gasUsed()));
    System.out.println("contract address: 0x" + bcos.toString(receipt.contractAddress()));
  }
}
