/*
 * Holds one lazily built OkHttpClient shared by all requests and offers get, JSON post and
 * multipart file post helpers. Each helper builds a request and enqueues it asynchronously with an
 * HttpBaseCallBack, which reports the outcome on the UI thread. An exception raised before enqueue
 * is only printed, so the callback never runs for that request.
 */
package com.valsavia.aidrawing.net;

import com.blankj.utilcode.util.NetworkUtils;

import java.io.File;
import java.io.IOException;
import java.util.HashMap;
import java.util.concurrent.TimeUnit;

import okhttp3.Interceptor;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

public class NetClient {

    private static OkHttpClient okHttpClient;

    /**
     * Double-checked lazy creation under the class lock, so concurrent first callers build the
     * client once.
     */
    public static OkHttpClient getInstance() {
        if (okHttpClient == null) {
            try {
                synchronized (NetClient.class) {
                    if (okHttpClient == null) {
                        OkHttpClient.Builder builder = new OkHttpClient.Builder();
                        // Connect timeout is 15 s; write and read timeouts are 20 s each.
                        builder.connectTimeout(15, TimeUnit.SECONDS);
                        builder.writeTimeout(20, TimeUnit.SECONDS).readTimeout(20, TimeUnit.SECONDS);
                        builder.addNetworkInterceptor(new Interceptor() {
                            @Override
                            public Response intercept(Chain chain) throws IOException {
                                Request request = chain.request();
                                Response response = chain.proceed(request);
                                if (NetworkUtils.isConnected()) {
                                    // max-age=0 is used while connected.
                                    int maxAge = 0;
                                    response.newBuilder()
                                            .header("Cache-Control", "public, max-age=" + maxAge)
                                            .removeHeader("Pragma")
                                            .build();
                                } else {
                                    // 60*60*24 = 86,400 seconds.
                                    int maxStale = 60 * 60 * 24; // tolerate 24-hour stale
                                    response.newBuilder()
                                            .header("Cache-Control", "public, only-if-cached, max-stale=" + maxStale)
                                            .removeHeader("Pragma")
                                            .build();
                                }
                                return response;
                            }
                        });
                        okHttpClient = builder.build();
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        // If building threw, this returns null and the next call tries again.
        return okHttpClient;
    }

    /**
     * Plain GET with no extra headers; the result goes to baseCallBack on OkHttp's thread and then
     * to the UI thread.
     */
    public static void get(String url, HttpBaseCallBack baseCallBack)  {
        try {
            OkHttpClient client = getInstance();
            Request request = new Request.Builder()
                    .url(url)
                    .build();
            client.newCall(request).enqueue(baseCallBack);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static void post(String url, String json, HttpBaseCallBack baseCallBack)  {
        try {
            OkHttpClient client = getInstance();
            // JSON bodies are sent as application/json with UTF-8.
            MediaType JSON = MediaType.parse("application/json;charset=utf-8");
            RequestBody body = RequestBody.create(json, JSON);
            Request request = new Request.Builder()
                    .url(url)
                    .post(body)
                    .build();
            client.newCall(request).enqueue(baseCallBack);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Form fields whose value is null are skipped; a null params map or file throws, and the
     * exception is only printed.
     */
    public static void postFile(String url, HashMap<String, String> params, File file, HttpBaseCallBack baseCallBack)  {
        try {
            OkHttpClient client = getInstance();
            MultipartBody.Builder builder = new MultipartBody.Builder().setType(MultipartBody.FORM);
            for (String key : params.keySet()) {
                if (params.get(key) != null) {
                    builder.addFormDataPart(key, params.get(key));
                }
            }
            // The file goes in a part named "image" under its own file name, typed image/jpg.
            builder.addFormDataPart("image", file.getName(), RequestBody.create(MediaType.parse("image/jpg"), file));
            Request request = new Request.Builder()
                    .url(url)
                    .header("Content-Type", "application/form-data")
                    .post(builder.build())
                    .build();
            client.newCall(request).enqueue(baseCallBack);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

}
