/*
 * Presents a native vector as a java.util.List of Strings. get, add and size call native code
 * directly, and AbstractList derives the remaining list methods from them.
 */
package org.fisco.bcos.sdk.tars;

import java.util.AbstractList;
import java.util.RandomAccess;

/**
 * List view of a native vector of strings, as LogEntryVector.
 */
public class StringVector extends AbstractList<String> implements RandomAccess {
  private transient long swigCPtr;
  protected transient boolean swigCMemOwn;

  protected StringVector(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }

  protected static long getCPtr(StringVector obj) {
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
        bcosJNI.delete_StringVector(swigCPtr);
      }
      swigCPtr = 0;
    }
  }

  public StringVector() {
    this(bcosJNI.new_StringVector(), true);
  }

  /**
   * Creates an owned, empty native vector and then appends each element in iteration order. An
   * empty Iterable leaves the vector empty, and a one-element list gives size 1.
   */
  public StringVector(Iterable<String> initialElements) {
    this();
    for (String element : initialElements) {
      add(element);
    }
  }

  public String get(int index) {
    // The native call returns a Java String, so no wrapper or ownership is involved here.
    return bcosJNI.StringVector_doGet(swigCPtr, this, index);
  }

  public boolean add(String e) {
    // Bumping modCount makes any iterator opened before this add fail fast.
    modCount++;
    bcosJNI.StringVector_doAdd(swigCPtr, this, e);
    return true;
  }

  public int size() {
    return bcosJNI.StringVector_doSize(swigCPtr, this);
  }

}
