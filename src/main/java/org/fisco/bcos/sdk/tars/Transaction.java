/*
 * Wraps a native transaction: decode fills it from bytes, encode writes it into a byte vector, and
 * hash and verify work with Hash and SignatureCrypto objects. The remaining getters and setters
 * read or change fields on the native object through bcosJNI. Returned pointers come back in new
 * wrappers whose ownership flag varies by method, so callers must note which results they may
 * delete. The nested Attribute class maps native attribute codes to named constants for use with
 * attribute and setAttribute.
 */
package org.fisco.bcos.sdk.tars;

public class Transaction {
  private transient long swigCPtr;
  /**
   * When true, delete frees the native transaction; when false, it only forgets the pointer.
   */
  private transient boolean swigCMemOwn;
  
  protected Transaction(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }
  
  protected static long getCPtr(Transaction obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }
  
  protected void swigSetCMemOwn(boolean own) {
    swigCMemOwn = own;
  }
  
  @SuppressWarnings("deprecation")
  protected void finalize() {
    delete();
  }
  
  /**
   * Synchronized and safe to repeat: swigCPtr becomes 0 after the first call, so later calls and
   * finalize do nothing, and methods called afterwards pass pointer 0.
   */
  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        bcosJNI.delete_Transaction(swigCPtr);
      }
      swigCPtr = 0;
    }
  }
  
  public void decode(SWIGTYPE_p_bytesConstRef _txData) {
    bcosJNI.Transaction_decode(swigCPtr, this, SWIGTYPE_p_bytesConstRef.getCPtr(_txData));
  }
  
  /**
   * Writes into the caller's vector instead of returning new bytes, so the caller allocates and
   * owns txData.
   */
  public void encode(SWIGTYPE_p_std__vectorT_unsigned_char_t txData) {
    bcosJNI.Transaction_encode(swigCPtr, this, SWIGTYPE_p_std__vectorT_unsigned_char_t.getCPtr(txData));
  }
  
  public SWIGTYPE_p_bcos__h256 hash() {
    return new SWIGTYPE_p_bcos__h256(bcosJNI.Transaction_hash(swigCPtr, this), true);
  }
  
  public void verify(Hash hashImpl, SignatureCrypto signatureImpl) {
    // Returns nothing. Both wrapper objects are passed along with their pointers, so they stay
    // reachable for the whole call.
    bcosJNI.Transaction_verify(swigCPtr, this, Hash.getCPtr(hashImpl), hashImpl, SignatureCrypto.getCPtr(signatureImpl), signatureImpl);
  }
  
  public int version() {
    return bcosJNI.Transaction_version(swigCPtr, this);
  }
  
  public SWIGTYPE_p_std__string_view chainId() {
    // As with groupId, to, abi, extraData and sender, a std::string_view does not own its
    // characters, so this wrapper owns only the view object itself.
    return new SWIGTYPE_p_std__string_view(bcosJNI.Transaction_chainId(swigCPtr, this), true);
  }
  
  public SWIGTYPE_p_std__string_view groupId() {
    return new SWIGTYPE_p_std__string_view(bcosJNI.Transaction_groupId(swigCPtr, this), true);
  }
  
  public long blockLimit() {
    return bcosJNI.Transaction_blockLimit(swigCPtr, this);
  }
  
  public String nonce() {
    return bcosJNI.Transaction_nonce(swigCPtr, this);
  }
  
  public void setNonce(String _nonce) {
    bcosJNI.Transaction_setNonce(swigCPtr, this, _nonce);
  }
  
  public SWIGTYPE_p_std__string_view to() {
    return new SWIGTYPE_p_std__string_view(bcosJNI.Transaction_to(swigCPtr, this), true);
  }
  
  public SWIGTYPE_p_std__string_view abi() {
    return new SWIGTYPE_p_std__string_view(bcosJNI.Transaction_abi(swigCPtr, this), true);
  }
  
  public SWIGTYPE_p_std__string_view extraData() {
    return new SWIGTYPE_p_std__string_view(bcosJNI.Transaction_extraData(swigCPtr, this), true);
  }
  
  public void setExtraData(String _extraData) {
    bcosJNI.Transaction_setExtraData(swigCPtr, this, _extraData);
  }
  
  public SWIGTYPE_p_std__string_view sender() {
    return new SWIGTYPE_p_std__string_view(bcosJNI.Transaction_sender(swigCPtr, this), true);
  }
  
  public SWIGTYPE_p_bcos__bytesConstRef input() {
    return new SWIGTYPE_p_bcos__bytesConstRef(bcosJNI.Transaction_input(swigCPtr, this), true);
  }
  
  public long importTime() {
    return bcosJNI.Transaction_importTime(swigCPtr, this);
  }
  
  public void setImportTime(long _importTime) {
    bcosJNI.Transaction_setImportTime(swigCPtr, this, _importTime);
  }
  
  public TransactionType type() {
    // Converts the integer code from the native side into a TransactionType constant.
    return TransactionType.swigToEnum(bcosJNI.Transaction_type(swigCPtr, this));
  }
  
  public void forceSender(SWIGTYPE_p_std__vectorT_unsigned_char_t _sender) {
    bcosJNI.Transaction_forceSender(swigCPtr, this, SWIGTYPE_p_std__vectorT_unsigned_char_t.getCPtr(_sender));
  }
  
  public SWIGTYPE_p_bcos__bytesConstRef signatureData() {
    return new SWIGTYPE_p_bcos__bytesConstRef(bcosJNI.Transaction_signatureData(swigCPtr, this), true);
  }
  
  public int attribute() {
    // Returns the raw int; Attribute.swigToEnum turns a code that matches one constant into that
    // constant.
    return bcosJNI.Transaction_attribute(swigCPtr, this);
  }
  
  public void setAttribute(int attribute) {
    bcosJNI.Transaction_setAttribute(swigCPtr, this, attribute);
  }
  
  public SWIGTYPE_p_std__functionT_void_fError__Ptr_bcos__protocol__TransactionSubmitResult__PtrF_t takeSubmitCallback() {
    // Built with ownership true, unlike submitCallback below, which wraps its result with
    // ownership false.
    return new SWIGTYPE_p_std__functionT_void_fError__Ptr_bcos__protocol__TransactionSubmitResult__PtrF_t(bcosJNI.Transaction_takeSubmitCallback(swigCPtr, this), true);
  }
  
  public SWIGTYPE_p_std__functionT_void_fError__Ptr_bcos__protocol__TransactionSubmitResult__PtrF_t submitCallback() {
    return new SWIGTYPE_p_std__functionT_void_fError__Ptr_bcos__protocol__TransactionSubmitResult__PtrF_t(bcosJNI.Transaction_submitCallback(swigCPtr, this), false);
  }
  
  public void setSubmitCallback(SWIGTYPE_p_std__functionT_void_fError__Ptr_bcos__protocol__TransactionSubmitResult__PtrF_t _submitCallback) {
    bcosJNI.Transaction_setSubmitCallback(swigCPtr, this, SWIGTYPE_p_std__functionT_void_fError__Ptr_bcos__protocol__TransactionSubmitResult__PtrF_t.getCPtr(_submitCallback));
  }
  
  public boolean synced() {
    return bcosJNI.Transaction_synced(swigCPtr, this);
  }
  
  public void setSynced(boolean _synced) {
    bcosJNI.Transaction_setSynced(swigCPtr, this, _synced);
  }
  
  public boolean sealed() {
    return bcosJNI.Transaction_sealed(swigCPtr, this);
  }
  
  public void setSealed(boolean _sealed) {
    bcosJNI.Transaction_setSealed(swigCPtr, this, _sealed);
  }
  
  public boolean invalid() {
    return bcosJNI.Transaction_invalid(swigCPtr, this);
  }
  
  public void setInvalid(boolean _invalid) {
    bcosJNI.Transaction_setInvalid(swigCPtr, this, _invalid);
  }
  
  public void setSystemTx(boolean _systemTx) {
    bcosJNI.Transaction_setSystemTx(swigCPtr, this, _systemTx);
  }
  
  public boolean systemTx() {
    return bcosJNI.Transaction_systemTx(swigCPtr, this);
  }
  
  public void setBatchId(int _batchId) {
    bcosJNI.Transaction_setBatchId(swigCPtr, this, _batchId);
  }
  
  public int batchId() {
    return bcosJNI.Transaction_batchId(swigCPtr, this);
  }
  
  public void setBatchHash(SWIGTYPE_p_bcos__h256 _hash) {
    bcosJNI.Transaction_setBatchHash(swigCPtr, this, SWIGTYPE_p_bcos__h256.getCPtr(_hash));
  }
  
  public SWIGTYPE_p_bcos__h256 batchHash() {
    // Wrapped without ownership, unlike hash(), so deleting this wrapper never frees the value it
    // points to.
    return new SWIGTYPE_p_bcos__h256(bcosJNI.Transaction_batchHash(swigCPtr, this), false);
  }
  
  public boolean storeToBackend() {
    return bcosJNI.Transaction_storeToBackend(swigCPtr, this);
  }
  
  public void setStoreToBackend(boolean _storeToBackend) {
    bcosJNI.Transaction_setStoreToBackend(swigCPtr, this, _storeToBackend);
  }
  
  /**
   * Typesafe enum whose constant values are fetched from bcosJNI when the class initializes, so
   * their numbers are set by the native side.
   */
  public final static class Attribute {
    public final static Attribute EVM_ABI_CODEC = new Attribute("EVM_ABI_CODEC", bcosJNI.Transaction_EVM_ABI_CODEC_get());
    public final static Attribute LIQUID_SCALE_CODEC = new Attribute("LIQUID_SCALE_CODEC", bcosJNI.Transaction_LIQUID_SCALE_CODEC_get());
    public final static Attribute DAG = new Attribute("DAG", bcosJNI.Transaction_DAG_get());
    public final static Attribute LIQUID_CREATE = new Attribute("LIQUID_CREATE", bcosJNI.Transaction_LIQUID_CREATE_get());
    
    public final int swigValue() {
      return swigValue;
    }
    
    public String toString() {
      return swigName;
    }
    
    public static Attribute swigToEnum(int swigValue) {
      // The fast path comes first: when the code is a valid index and the constant in that slot
      // carries that code, it is returned without a scan, and the bounds are checked before
      // indexing. For example, code 2 tries slot 2, and if that slot holds another code, the loop
      // checks all four constants.
      if (swigValue < swigValues.length && swigValue >= 0 && swigValues[swigValue].swigValue == swigValue)
        return swigValues[swigValue];
      for (int i = 0; i < swigValues.length; i++)
        if (swigValues[i].swigValue == swigValue)
          return swigValues[i];
      // No constant matched, so an unknown code fails here instead of returning null.
      throw new IllegalArgumentException("No enum " + Attribute.class + " with value " + swigValue);
    }
    
    private Attribute(String swigName) {
      this.swigName = swigName;
      // A name-only constant takes swigNext and then increments it, continuing after the last
      // explicit value.
      this.swigValue = swigNext++;
    }
    
    private Attribute(String swigName, int swigValue) {
      this.swigName = swigName;
      this.swigValue = swigValue;
      // Sets the next automatic code: for example, an explicit 4 makes a later name-only constant
      // get 5.
      swigNext = swigValue+1;
    }
    
    /**
     * Alias constructor that shares another constant's code.
     */
    private Attribute(String swigName, Attribute swigEnum) {
      this.swigName = swigName;
      this.swigValue = swigEnum.swigValue;
      swigNext = this.swigValue+1;
    }
    
    /**
     * Static fields initialize in text order, so the four constants already exist when this array
     * is built. The array order only speeds up swigToEnum, since its scan finds any listed code
     * either way.
     */
    private static Attribute[] swigValues = { EVM_ABI_CODEC, LIQUID_SCALE_CODEC, DAG, LIQUID_CREATE };
    private static int swigNext = 0;
    private final int swigValue;
    private final String swigName;
  }
  
}
