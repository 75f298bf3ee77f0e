/*
 * Models transaction kinds as a fixed set of three constants, each with a name and an int value.
 * NullTransaction takes its value from native code, the next two count upward from it, and
 * swigToEnum maps an int back to its constant.
 */
package org.fisco.bcos.sdk.tars;

public final class TransactionType {
  public final static TransactionType NullTransaction =
      new TransactionType("NullTransaction", bcosJNI.NullTransaction_get());
  /**
   * The one-name constructor takes swigNext++; if the native value were 5, ContractCreation would
   * get 6 and MessageCall 7.
   */
  public final static TransactionType ContractCreation = new TransactionType("ContractCreation");
  public final static TransactionType MessageCall = new TransactionType("MessageCall");

  public final int swigValue() {
    return swigValue;
  }

  public String toString() {
    return swigName;
  }

  public static TransactionType swigToEnum(int swigValue) {
    // Fast path for when a value equals its array index; otherwise it scans linearly and throws
    // IllegalArgumentException if nothing matches.
    if (swigValue < swigValues.length && swigValue >= 0 && swigValues[swigValue].swigValue == swigValue)
      return swigValues[swigValue];
    for (int i = 0; i < swigValues.length; i++)
      if (swigValues[i].swigValue == swigValue)
        return swigValues[i];
    throw new IllegalArgumentException("No enum " + TransactionType.class + " with value " + swigValue);
  }

  private TransactionType(String swigName) {
    this.swigName = swigName;
    this.swigValue = swigNext++;
  }

  private TransactionType(String swigName, int swigValue) {
    this.swigName = swigName;
    this.swigValue = swigValue;
    swigNext = swigValue+1;
  }

  private TransactionType(String swigName, TransactionType swigEnum) {
    this.swigName = swigName;
    this.swigValue = swigEnum.swigValue;
    swigNext = this.swigValue+1;
  }

  private static TransactionType[] swigValues = { NullTransaction, ContractCreation, MessageCall };
  /**
   * Static fields initialize in textual order, so the constants above are built before this line,
   * which afterwards sets swigNext back to 0.
   */
  private static int swigNext = 0;
  private final int swigValue;
  private final String swigName;
}
