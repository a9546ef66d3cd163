/*
 * Truthiness test in which null, empty values, values that are not positive and any type not
 * checked here all count as false.
 */
package dev.bralebex.tool.utils;

import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Set;

public class BoolUtil {

  /**
   * Only String, Boolean, Integer, Short, Long, Double, Float, List, Map, Set and Object[] can
   * yield true. Byte, BigDecimal, collections that are not a List, Map or Set, and primitive
   * arrays such as int[] give false, as do zero, negative numbers and NaN.
   */
  public static boolean bool(Object obj) {
    if (Objects.isNull(obj)) {
      return false;
    }

    if (obj instanceof String && ((String)obj).length() > 0) {
      return true;
    }

    if (obj instanceof Boolean && obj.equals(true)) {
      return true;
    }

    if (obj instanceof Integer && ((Integer)obj) > 0) {
      return true;
    }

    if (obj instanceof Short && ((Short)obj) > 0) {
      return true;
    }

    if (obj instanceof Long && ((Long)obj) > 0) {
      return true;
    }

    if (obj instanceof Double && ((Double)obj) > 0) {
      return true;
    }

    if (obj instanceof Float && ((Float)obj) > 0) {
      return true;
    }

    if (obj instanceof List && ((List)obj).size() > 0) {
      return true;
    }

    if (obj instanceof Map && ((Map)obj).size() > 0) {
      return true;
    }

    if (obj instanceof Set && ((Set)obj).size() > 0) {
      return true;
    }

    if (obj instanceof Object[] && ((Object[])obj).length > 0) {
      return true;
    }

    return false;
  }
}
