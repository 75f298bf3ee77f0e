/*
 * Tests the byte-buffer helpers: hex round trips, text round trips, copying into a fixed-size
 * array, and rejection of bad hex.
 */
package org.fisco.bcos.sdk.tars.tests;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;

import java.nio.charset.StandardCharsets;
import org.fisco.bcos.sdk.tars.bcos;
import org.junit.Test;

public class BuffersTest {
  @Test
  public void buffersAndText() {
    // toHex output has no 0x prefix, even when fromHex's input had one.
    assertEquals("00ff10", bcos.toHex(bcos.fromHex("0x00ff10")));
    byte[] text = "group0".getBytes(StandardCharsets.UTF_8);
    assertEquals("group0", bcos.toString(bcos.toBytesConstRef(bcos.toBytes(text))));
    byte[] filled = new byte[2];
    // Only as many bytes as the target holds are copied, so 0a and 0b become 10 and 11 and 0c is
    // dropped.
    bcos.fillBytes(bcos.fromHex("0a0b0c"), filled);
    assertArrayEquals(new byte[] {10, 11}, filled);
    assertThrows(IllegalArgumentException.class, () -> bcos.fromHex("0g"));
  }
}
