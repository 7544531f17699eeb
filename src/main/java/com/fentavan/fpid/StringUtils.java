/*
 * Null-tolerant string checks used by NetWorkUtils to validate and compare MAC strings.
 * isValidString and contains return false for null input, while isSameTrimmed treats two nulls as
 * equal.
 */
package com.fentavan.fpid;

import java.util.Locale;

public class StringUtils {
    /**
     * Returns false for null, empty, whitespace-only or any case of "null" such as "Null". The
     * "null" check is not trimmed, so " null " counts as valid; the fixed locale keeps the result
     * independent of the device locale.
     */
    public static boolean isValidString(String str) {
        if (str == null) {
            return false;
        }
        String str_u = str.toUpperCase(Locale.CHINA);
        if ("".equals(str) || "".equals(str.trim()) || "NULL".equals(str_u)) {
            return false;
        }
        return true;
    }

    /**
     * string contains
     */
    public static boolean contains(String s1, String s2) {
        // A null on either side gives false; an empty s2 matches any non-null s1.
        return (s1 != null && s2 != null) ? (s1.indexOf(s2) >= 0) : false;
    }

    /**
     * whether the two of strings are same after trimmed.
     * 
     * @return boolean
     */
    public static boolean isSameTrimmed(String str1, String str2) {
        // Both null gives true, one null gives false, and " a" against "a " gives true.
        if (str1 == null && str2 == null) {
            return true;
        }
        if (str1 != null && str2 != null) {
            return str1.trim().equals(str2.trim());
        }

        return false;
    }
}
