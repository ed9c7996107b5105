/*
 * Stand-in for the maker's user-data API (com.xvx.sdk.payment.web.PayWebAPI): reads and writes the
 * signed-in user's data blob per data type on the maker's API host (UserDataServlet, type "query"
 * or "update"); replies are encoded ResultBean envelopes. Callbacks come on OkHttp's thread.
 */
package com.xvx.sdk.payment.web;

import androidx.annotation.NonNull;

import com.valsavia.mta.util.ResultBean;
import com.valsavia.mta.util.Urls;
import com.valsavia.mta.util.XMBApiCallback;
import com.valsavia.mta.util.XMBOkHttp;
import com.valsavia.mta.util.XMBSign;
import com.xvx.sdk.payment.db.UserLoginDb;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;

public class PayWebAPI {
    public static void getUserData(XMBApiCallback<ResultBean> callback, String dataType) {
        request(callback, "query", dataType, null);
    }

    public static void updateUserData(XMBApiCallback<ResultBean> callback, String dataType, String userData) {
        request(callback, "update", dataType, userData);
    }

    private static void request(XMBApiCallback<ResultBean> callback, String type, String dataType, String userData) {
        Map<String, String> map = new HashMap<>();
        map.put("user_id", UserLoginDb.getUserID());
        map.put("token", UserLoginDb.getToken());
        map.put("type", type);
        map.put("data_type", dataType);
        if (userData != null) {
            map.put("userdata", userData);
        }
        XMBOkHttp.doGet(Urls.URL_MTA_USER_DATA + "?data=" + XMBSign.buildUrlData(map), new Callback() {
            @Override
            public void onFailure(@NonNull Call call, @NonNull IOException e) {
                callback.onFailure(call, e);
            }

            @Override
            public void onResponse(@NonNull Call call, @NonNull Response response) throws IOException {
                ResultBean result = XMBSign.deSignByResult4Obj(response);
                callback.onResponse(result != null ? result : new ResultBean(-1, ""), call, response);
            }
        });
    }
}
