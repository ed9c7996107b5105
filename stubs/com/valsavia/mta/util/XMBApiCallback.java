/*
 * Stand-in for the maker's API callback (com.valsavia.mta.util.XMBApiCallback).
 */
package com.valsavia.mta.util;

import okhttp3.Call;
import okhttp3.Response;

public interface XMBApiCallback<T> {
    void onResponse(T data, Call call, Response response);

    void onFailure(Call call, Exception e);
}
