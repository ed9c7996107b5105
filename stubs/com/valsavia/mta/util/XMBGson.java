/*
 * Stand-in for the maker's shared Gson (com.valsavia.mta.util.XMBGson).
 */
package com.valsavia.mta.util;

import com.google.gson.Gson;

public class XMBGson {
    private static final Gson GSON = new Gson();

    public static Gson getGson() {
        return GSON;
    }
}
