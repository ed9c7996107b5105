/*
 * Stand-in for the maker's debug switches (com.nil.sdk.utils.Spu): debug logging stays off.
 */
package com.nil.sdk.utils;

public class Spu {
    public static boolean isSucK(String tag) {
        return false;
    }
}
