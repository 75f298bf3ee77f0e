/*
 * Presents a native vector as a java.util.List of pointer wrappers. get, add and size call
 * straight into native code, and AbstractList builds iteration and the other list methods from
 * those three.
 */
package org.fisco.bcos.sdk.tars;

import java.util.AbstractList;
import java.util.RandomAccess;

/**
 * List view of a native vector of hashes, as LogEntryVector.
 */
public class H256Vector extends AbstractList<SWIGTYPE_p_bcos__h256> implements RandomAccess {
  private transient long swigCPtr;
  protected transient boolean swigCMemOwn;

  protected H256Vector(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }

  protected static long getCPtr(H256Vector obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  @SuppressWarnings("deprecation")
  protected void finalize() {
    delete();
  }

  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        bcosJNI.delete_H256Vector(swigCPtr);
      }
      swigCPtr = 0;
    }
  }

  /**
   * The new native vector starts empty, and this wrapper owns it, so delete frees it.
   */
  public H256Vector() {
    this(bcosJNI.new_H256Vector(), true);
  }

  /**
   * The element wrapper is non-owning.
   */
  public SWIGTYPE_p_bcos__h256 get(int index) {
    return new SWIGTYPE_p_bcos__h256(bcosJNI.H256Vector_doGet(swigCPtr, this, index), false);
  }

  public boolean add(SWIGTYPE_p_bcos__h256 e) {
    // Bumping modCount makes any iterator opened before this add fail fast with
    // ConcurrentModificationException.
    modCount++;
    // Only the element's raw pointer is passed, and getCPtr turns a null e into 0.
    bcosJNI.H256Vector_doAdd(swigCPtr, this, SWIGTYPE_p_bcos__h256.getCPtr(e));
    return true;
  }

  public int size() {
    return bcosJNI.H256Vector_doSize(swigCPtr, this);
  }

}
