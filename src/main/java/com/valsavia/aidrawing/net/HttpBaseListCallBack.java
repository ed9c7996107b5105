/*
 * Same parse pipeline as HttpBaseCallBack: status check, body, Gson into the subclass's type
 * argument, then a UI-thread callback. Failures carry no message, and every failure path calls
 * onGetFailure() with no argument.
 */
package com.valsavia.aidrawing.net;

import android.text.TextUtils;

import com.blankj.utilcode.util.ThreadUtils;
import com.google.gson.Gson;

import java.io.IOException;
import java.lang.reflect.ParameterizedType;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;

public abstract class HttpBaseListCallBack<T> implements Callback  {

    @Override
    public void onFailure(Call call, IOException e) {
        // Unlike HttpBaseCallBack, no connectivity check is made; every transport error looks the
        // same.
        ThreadUtils.runOnUiThread(this::onGetFailure);
    }

    @Override
    public void onResponse(Call call, Response response) {
        try {
            if (response.code() == 404 || response.code() >= 500) {
                ThreadUtils.runOnUiThread(this::onGetFailure);
                return;
            }
            if (response.body() == null) {
                ThreadUtils.runOnUiThread(this::onGetFailure);
                return;
            }
            String result = response.body().string();
            if (TextUtils.isEmpty(result)) {
                ThreadUtils.runOnUiThread(this::onGetFailure);
                return;
            }
            // The subclass must fix T concretely, for example a list type, or this cast fails and
            // the catch reports failure.
            ParameterizedType pt = (ParameterizedType) getClass().getGenericSuperclass();
            if (pt == null) {
                ThreadUtils.runOnUiThread(this::onGetFailure);
                return;
            }
            T entity = new Gson().fromJson(result, pt.getActualTypeArguments()[0]);
            if (entity == null) {
                ThreadUtils.runOnUiThread(this::onGetFailure);
                return;
            }
            ThreadUtils.runOnUiThread(() -> onGetSuccess(entity));
        } catch (Exception e) {
            e.printStackTrace();
            // Any exception, including Gson parse errors, becomes a plain failure.
            ThreadUtils.runOnUiThread(this::onGetFailure);
        }
    }

    public abstract void onGetSuccess(T data);

    public abstract void onGetFailure();

}
