/*
 * Tests which values BoolUtil.bool treats as true. Non-empty strings, collections, maps and object
 * arrays count as true, and so do positive numbers and true.
 */
package dev.bralebex.tool.utils;

import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.Arrays;
import java.util.Collections;

import org.junit.jupiter.api.Test;

class BoolUtilTest {

  @Test
  void nonEmptyAndPositiveValuesCountAsTrue() {
    for (Object obj : Arrays.asList("a", true, 1, (short) 1, 1L, 0.5d, 0.5f,
        Collections.singletonList(1), Collections.singletonMap("k", 1),
        Collections.singleton(1), new String[] {"a"})) {
      assertTrue(BoolUtil.bool(obj), String.valueOf(obj));
    }
  }

  @Test
  void emptyZeroNegativeAndOtherValuesCountAsFalse() {
    // Negative numbers and NaN are false, not just zero. A non-empty int[] is false because it is
    // not an Object[].
    for (Object obj : Arrays.asList(null, "", false, 0, -1, -1L, Double.NaN,
        Collections.emptyList(), Collections.emptyMap(), Collections.emptySet(),
        new String[0], new int[] {1}, new Object())) {
      assertFalse(BoolUtil.bool(obj), String.valueOf(obj));
    }
  }
}
