/*
 * Stand-in for the maker's string helpers (com.nil.sdk.utils.StringUtils): null-safe checks.
 */
package com.nil.sdk.utils;

public class StringUtils {
    public static boolean isNullStr(String str) {
        return str == null || str.length() == 0;
    }

    public static boolean noNullStr(String str) {
        return !isNullStr(str);
    }

    public static boolean equalsIgnoreCase(String a, String b) {
        return a == null ? b == null : a.equalsIgnoreCase(b);
    }

    /**
     * The value when it is not empty, else the default.
     */
    public static String getValue(String value, String def) {
        return noNullStr(value) ? value : def;
    }
}
