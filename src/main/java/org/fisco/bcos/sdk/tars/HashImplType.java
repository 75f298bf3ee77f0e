/*
 * Fixed set of hash implementation choices, each pairing a name with the int that Hash exchanges
 * with bcosJNI; swigToEnum maps an int back to its constant.
 */
package org.fisco.bcos.sdk.tars;

public final class HashImplType {
  public static final HashImplType Keccak256Hash = new HashImplType("Keccak256Hash");
  public static final HashImplType Sm3Hash = new HashImplType("Sm3Hash");
  public static final HashImplType Sha3 = new HashImplType("Sha3");

  public final int swigValue() {
    return swigValue;
  }

  public String toString() {
    return swigName;
  }

  /**
   * Tries the value as an array index first, then scans. For example, 1 hits index 1 directly and
   * returns Sm3Hash, while -1 or 3 passes the scan unmatched and throws.
   */
  public static HashImplType swigToEnum(int swigValue) {
    if (swigValue < swigValues.length && swigValue >= 0 && swigValues[swigValue].swigValue == swigValue)
      return swigValues[swigValue];
    for (int i = 0; i < swigValues.length; i++)
      if (swigValues[i].swigValue == swigValue)
        return swigValues[i];
    throw new IllegalArgumentException("No enum " + HashImplType.class + " with value " + swigValue);
  }

  private HashImplType(String swigName) {
    this.swigName = swigName;
    this.swigValue = swigNext++;
  }

  private HashImplType(String swigName, int swigValue) {
    this.swigName = swigName;
    this.swigValue = swigValue;
    swigNext = swigValue+1;
  }

  private HashImplType(String swigName, HashImplType swigEnum) {
    this.swigName = swigName;
    this.swigValue = swigEnum.swigValue;
    swigNext = this.swigValue+1;
  }

  private static HashImplType[] swigValues = { Keccak256Hash, Sm3Hash, Sha3 };
  /**
   * Static fields start in text order, so the three constants are built while this is still 0 and
   * get 0, 1 and 2; this line then resets it to 0.
   */
  private static int swigNext = 0;
  private final int swigValue;
  private final String swigName;
}
