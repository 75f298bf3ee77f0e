/*
 * Key pair algorithms whose int values are read from the native library when the class loads, so
 * they are not fixed in Java. KeyPairInterface.keyPairType converts its native int back through
 * swigToEnum.
 */
package org.fisco.bcos.sdk.tars;

public final class KeyPairType {
  public static final KeyPairType Secp256K1 = new KeyPairType("Secp256K1", bcosJNI.KeyPairType_Secp256K1_get());
  public static final KeyPairType SM2 = new KeyPairType("SM2", bcosJNI.KeyPairType_SM2_get());
  public static final KeyPairType Ed25519 = new KeyPairType("Ed25519", bcosJNI.KeyPairType_Ed25519_get());
  public static final KeyPairType HsmSM2 = new KeyPairType("HsmSM2", bcosJNI.KeyPairType_HsmSM2_get());

  public final int swigValue() {
    return swigValue;
  }

  public String toString() {
    return swigName;
  }

  /**
   * The direct index lookup works only when a constant's value equals its position in swigValues.
   * Otherwise the linear scan finds the constant, and a value that matches no constant throws
   * IllegalArgumentException.
   */
  public static KeyPairType swigToEnum(int swigValue) {
    if (swigValue < swigValues.length && swigValue >= 0 && swigValues[swigValue].swigValue == swigValue)
      return swigValues[swigValue];
    for (int i = 0; i < swigValues.length; i++)
      if (swigValues[i].swigValue == swigValue)
        return swigValues[i];
    throw new IllegalArgumentException("No enum " + KeyPairType.class + " with value " + swigValue);
  }

  private KeyPairType(String swigName) {
    this.swigName = swigName;
    this.swigValue = swigNext++;
  }

  /**
   * Sets swigNext one past the given value, for any later constant built with the name-only
   * constructor.
   */
  private KeyPairType(String swigName, int swigValue) {
    this.swigName = swigName;
    this.swigValue = swigValue;
    swigNext = swigValue+1;
  }

  private KeyPairType(String swigName, KeyPairType swigEnum) {
    this.swigName = swigName;
    this.swigValue = swigEnum.swigValue;
    swigNext = this.swigValue+1;
  }

  private static KeyPairType[] swigValues = { Secp256K1, SM2, Ed25519, HsmSM2 };
  private static int swigNext = 0;
  private final int swigValue;
  private final String swigName;
}
