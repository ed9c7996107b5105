/*
 * OkHttp callback base that turns a response into a typed object with Gson. It reports either
 * onGetSuccess or onGetFailure on the UI thread through ThreadUtils. The target type comes from
 * the subclass's generic superclass, so it must be subclassed with a concrete type argument, for
 * example new HttpBaseCallBack<Foo>(){}. Each failure path passes a message describing where the
 * pipeline stopped.
 */
package com.valsavia.aidrawing.net;

import android.text.TextUtils;

import com.blankj.utilcode.util.NetworkUtils;
import com.blankj.utilcode.util.ThreadUtils;
import com.google.gson.Gson;

import java.io.IOException;
import java.lang.reflect.ParameterizedType;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;

public abstract class HttpBaseCallBack<T> implements Callback {

    @Override
    public void onFailure(Call call, IOException e) {
        String txt;
        // The failure text depends on whether the network is available at failure time.
        if (NetworkUtils.isAvailable()) {
            txt = "请求出错!";
        } else {
            txt = "网络错误！";
        }
        ThreadUtils.runOnUiThread(() -> onGetFailure(txt));
    }

    @Override
    public void onResponse(Call call, Response response) {
        try {
            // Only 404 and 5xx are rejected here; any other status, such as 401, still goes on to
            // parsing the body.
            if (response.code() == 404 || response.code() >= 500) {
                ThreadUtils.runOnUiThread(() -> onGetFailure("请求出错！"));
                return;
            }
            if (response.body() == null) {
                ThreadUtils.runOnUiThread(() -> onGetFailure("返回为空！"));
                return;
            }
            // string() consumes the body, and read errors fall into the catch below.
            String result = response.body().string();
            if (TextUtils.isEmpty(result)) {
                ThreadUtils.runOnUiThread(() -> onGetFailure("数据为空！"));
                return;
            }
            // If the direct superclass is not parameterized, this cast throws and the catch
            // reports the exception message.
            ParameterizedType pt = (ParameterizedType) getClass().getGenericSuperclass();
            if (pt == null) {
                ThreadUtils.runOnUiThread(() -> onGetFailure("数据出错！"));
                return;
            }
            // Uses the first type argument only.
            T entity = new Gson().fromJson(result, pt.getActualTypeArguments()[0]);
            if (entity == null) {
                ThreadUtils.runOnUiThread(() -> onGetFailure("数据出错！"));
                return;
            }
            ThreadUtils.runOnUiThread(() -> onGetSuccess(entity));
        } catch (Exception e) {
            e.printStackTrace();
            // Falls back to a fixed message when the exception has no message.
            ThreadUtils.runOnUiThread(() -> onGetFailure(TextUtils.isEmpty(e.getMessage()) ? "请求出错！" : e.getMessage()));
        }
    }

    /**
     * Maps a BaseResponse by result_code: 200 goes to success, -1 to one failure text, and any
     * other code or non-BaseResponse data to another.
     */
    private void doNext(T data) {
        if (data instanceof BaseResponse) {
            switch (((BaseResponse) data).getResult_code()) {
                case 200:
                    ThreadUtils.runOnUiThread(() -> onGetSuccess(data));
                    break;
                case -1:
                    ThreadUtils.runOnUiThread(() -> onGetFailure("请求异常！"));
                    break;
                default:
                    ThreadUtils.runOnUiThread(() -> onGetFailure("请求失败！"));
                    break;
            }
        } else {
            ThreadUtils.runOnUiThread(() -> onGetFailure("请求失败！"));
        }
    }

    /**
     * Runs on the UI thread with the parsed entity, which is never null here.
     */
    public abstract void onGetSuccess(T data);

    public abstract void onGetFailure(String msg);
}
