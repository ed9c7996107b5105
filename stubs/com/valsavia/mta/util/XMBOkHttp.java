/*
 * Stand-in for the maker's HTTP client (com.valsavia.mta.util.XMBOkHttp): asynchronous requests
 * on one shared OkHttpClient.
 */
package com.valsavia.mta.util;

import okhttp3.Callback;
import okhttp3.OkHttpClient;
import okhttp3.Request;

public class XMBOkHttp {
    private static final OkHttpClient CLIENT = new OkHttpClient();

    public static void doGet(String url, Callback callback) {
        CLIENT.newCall(new Request.Builder().url(url).get().build()).enqueue(callback);
    }
}
