/*
 * Wraps a native transaction sender created from an RPCClient. send passes a Transaction to it and
 * returns a new wrapper that does not own its result.
 */
package org.fisco.bcos.sdk.tars;

public class SendTransaction extends HandleTransactionReceipt {
  private transient long swigCPtr;
  
  protected SendTransaction(long cPtr, boolean cMemoryOwn) {
    // The base class receives the pointer converted by SendTransaction_SWIGUpcast, while this
    // class keeps the unconverted one for its own calls.
    super(bcosJNI.SendTransaction_SWIGUpcast(cPtr), cMemoryOwn);
    swigCPtr = cPtr;
  }
  
  protected static long getCPtr(SendTransaction obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }
  
  protected static long swigRelease(SendTransaction obj) {
    long ptr = 0;
    if (obj != null) {
      if (!obj.swigCMemOwn)
        throw new RuntimeException("Cannot release ownership as memory is not owned");
      ptr = obj.swigCPtr;
      obj.swigCMemOwn = false;
      obj.delete();
    }
    return ptr;
  }
  
  @SuppressWarnings("deprecation")
  protected void finalize() {
    delete();
  }
  
  @Override
  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        bcosJNI.delete_SendTransaction(swigCPtr);
      }
      swigCPtr = 0;
    }
    super.delete();
  }
  
  public SendTransaction(RPCClient rpcClient) {
    this(bcosJNI.new_SendTransaction(RPCClient.getCPtr(rpcClient), rpcClient), true);
  }
  
  public SendTransaction send(Transaction transaction) {
    // The false flag means this class's delete will not free the returned object, and swigRelease
    // on that result throws.
    return new SendTransaction(bcosJNI.SendTransaction_send(swigCPtr, this, Transaction.getCPtr(transaction), transaction), false);
  }
  
}
