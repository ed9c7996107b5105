/*
 * Runs a two-step remote text-to-image job. createAiArtTask gets an access token, submits the
 * prompt, style, resolution, count and optional reference image, and hands back the new task id as
 * a string, or null on any failure. The caller then polls queryAiArtTask with that id. It reads
 * the cached token on a background thread, posts a query, and reports through CallBack either a
 * waiting value while the job runs, a list of result entities once it is done, or a failure. Most
 * failures show a short toast before the null or onFail is delivered.
 */
package com.valsavia.aidrawing.helper;

import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.blankj.utilcode.util.ThreadUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.nil.sdk.utils.ACacheUtils;
import com.valsavia.aidrawing.constant.CacheKey;
import com.valsavia.aidrawing.constant.Retention;
import com.valsavia.aidrawing.entity.BaiduAiArtForecastTaskEntity;
import com.valsavia.aidrawing.entity.BaiduAiArtQueryDataEntity;
import com.valsavia.aidrawing.entity.BaiduAiArtQueryImageEntity;
import com.valsavia.aidrawing.entity.BaiduAiArtQueryTaskEntity;
import com.valsavia.aidrawing.entity.UiAiArtReferEntity;
import com.valsavia.aidrawing.entity.UiAiArtResultEntity;
import com.valsavia.aidrawing.face.ObjectDelivery;
import com.valsavia.aidrawing.net.HttpBaseCallBack;
import com.valsavia.aidrawing.net.NetClient;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class BaiduAiArtHelper {

    /**
     * Lazily copies the Holder singleton into the static field with double-checked locking.
     * Holder.HOLD is built once, when Holder is first loaded, so every call returns the same
     * object.
     */
    public static BaiduAiArtHelper getInstance() {
        if (instance == null) {
            synchronized (BaiduAiArtHelper.class) {
                if (instance == null) {
                    instance = Holder.HOLD;
                }
            }
        }
        return instance;
    }

    public void createAiArtTask(String text, String style, String resolution, int num, UiAiArtReferEntity refer, ObjectDelivery<String> delivery) {
        // The cached token value is passed to the token helper, and task creation waits for its
        // asynchronous answer. An empty answer ends the flow with null and no request is sent.
        XmbAiArtHelper.getInstance().getBaiduToken(ACacheUtils.getCacheValue(CacheKey.BAIDU_TOKEN), new ObjectDelivery<String>() {
            @Override
            public void onNext(String token) {
                if (TextUtils.isEmpty(token)) {
                    ToastUtils.showShort("token获取失败，请重试！");
                    delivery.onNext(null);
                    return;
                }
                createTask(token, text, style, resolution, num, refer, new ObjectDelivery<BaiduAiArtForecastTaskEntity>() {
                    @Override
                    public void onNext(BaiduAiArtForecastTaskEntity forecastTaskEntity) {
                        // Three checks run in order: no response, a non-zero code, then missing
                        // data. Each one ends with delivery.onNext(null), so callers only need to
                        // test the result for null.
                        if (forecastTaskEntity == null) {
                            delivery.onNext(null);
                            ToastUtils.showShort("预测任务创建失败，请重试。");
                            return;
                        }
                        if (forecastTaskEntity.getCode() != 0) {
                            // Shows the server's own message when it is not empty, and otherwise
                            // the generic creation-failed text.
                            ToastUtils.showShort(!TextUtils.isEmpty(forecastTaskEntity.getMsg()) ? forecastTaskEntity.getMsg() : "预测任务创建失败，请重试。");
                            delivery.onNext(null);
                            return;
                        }
                        if (forecastTaskEntity.getData() == null) {
                            ToastUtils.showShort("预测任务创建失败，请重试。");
                            delivery.onNext(null);
                            return;
                        }
                        // The task id is converted with String.valueOf, the string form that
                        // queryAiArtTask and queryTask take as taskId.
                        delivery.onNext(String.valueOf(forecastTaskEntity.getData().getTaskId()));
                    }
                });
            }
        });
    }

    public void queryAiArtTask(String taskId, CallBack callBack) {
        // Reading the token runs as a cached-pool background task, so the possible two-second
        // pause does not block the caller. The result comes back through onSuccess.
        ThreadUtils.executeByCached(new ThreadUtils.SimpleTask<String>() {
            @Nullable
            @Override
            public String doInBackground() throws Throwable {
                String cacheToken = ACacheUtils.getCacheValue(CacheKey.BAIDU_TOKEN);
                // token 为空时稍等片刻再返回
                if (TextUtils.isEmpty(cacheToken)) {
                    Thread.sleep(2000L);
                }
                return cacheToken;
            }

            @Override
            public void onSuccess(@Nullable String token) {
                // An empty token fails the poll at once, without any network request.
                if (TextUtils.isEmpty(token)) {
                    ToastUtils.showShort("创作失败,token已失效！");
                    callBack.onFail();
                    return;
                }
                queryTask(token, taskId, new ObjectDelivery<BaiduAiArtQueryTaskEntity>() {
                    @Override
                    public void onNext(BaiduAiArtQueryTaskEntity queryTaskEntity) {
                        // A missing response, a non-zero code and missing data each end in onFail.
                        // Because of this, onLoading and onSuccess only ever see a payload with
                        // data present.
                        if (queryTaskEntity == null) {
                            ToastUtils.showShort("创作失败，请重试。");
                            callBack.onFail();
                            return;
                        }
                        if (queryTaskEntity.getCode() != 0) {
                            ToastUtils.showShort(!TextUtils.isEmpty(queryTaskEntity.getMsg()) ? queryTaskEntity.getMsg() : "创作失败，请重试。");
                            callBack.onFail();
                            return;
                        }
                        BaiduAiArtQueryDataEntity data = queryTaskEntity.getData();
                        if (data == null) {
                            ToastUtils.showShort("创作失败，请重试。");
                            callBack.onFail();
                            return;
                        }
                        // Any status other than 1 counts as unfinished. Only the waiting value is
                        // forwarded, and the caller can poll again later. Only status 1 produces
                        // images.
                        if (data.getStatus() != 1) {
                            callBack.onLoading(data.getWaiting());
                        } else {
                            List<BaiduAiArtQueryImageEntity> images = data.getImgUrls();
                            // A finished task whose image list is null or empty is reported with
                            // onFail and no toast.
                            if (images == null || images.size() == 0) {
                                callBack.onFail();
                                return;
                            }
                            ArrayList<UiAiArtResultEntity> result = new ArrayList<>();
                            int taskId = data.getTaskId();
                            String createTime = data.getCreateTime();
                            String text = data.getText();
                            String style = data.getStyle();
                            // 竖图为 1，横图为 -1，其余为 0
                            int orientation = 0;
                            // Resolutions are matched as exact strings, so a size written in any
                            // other form also falls through to 0.
                            if (TextUtils.equals("1024*1536", data.getResolution())) {
                                orientation = 1;
                            } else if (TextUtils.equals("1536*1024", data.getResolution())) {
                                orientation = -1;
                            }
                            // Each image becomes one result that shares the task id, creation
                            // time, text, style and orientation. The last argument is false only
                            // for index 0, so three images give false, true, true.
                            for (int i = 0; i < images.size(); i++) {
                                BaiduAiArtQueryImageEntity image = images.get(i);
                                result.add(new UiAiArtResultEntity(Retention.SOURCE_TYPE_BAIDU, taskId, 0, 0, image.getImage(), createTime, text, style, orientation, Retention.PROGRESS_SUCCESS, "", i != 0));
                            }
                            // The raw query entity is passed along with the built list, so the
                            // caller can still read fields that were not copied.
                            callBack.onSuccess(queryTaskEntity, result);
                        }
                    }
                });
            }
        });

    }

    /**
     * Builds every request field as a string, then picks the transport. With no reference image
     * the fields are sent as a JSON body. Otherwise they go with the file at refer.getPath()
     * through NetClient.postFile. Both branches turn a network failure into null and drop its
     * message.
     */
    private void createTask(String token, String text, String style, String resolution, int num, UiAiArtReferEntity refer, ObjectDelivery<BaiduAiArtForecastTaskEntity> delivery) {
        HashMap<String, String> params = new HashMap<>();
        params.put("access_token", token);
        params.put("text", text);
        params.put("style", style);
        params.put("resolution", resolution);
        params.put("num", String.valueOf(num));
        if (refer == null) {
            JSONObject jsonObject = new JSONObject();
            // Copying the map into a JSONObject sends every value as a JSON string, including num.
            // For example, 4 is sent as "4".
            for (String key : params.keySet()) {
                try {
                    jsonObject.put(key, params.get(key));
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
            NetClient.post("https://wenxin.baidu.com/moduleApi/portal/api/rest/1.0/ernievilg/v1/txt2img", jsonObject.toString(), new HttpBaseCallBack<BaiduAiArtForecastTaskEntity>() {
                @Override
                public void onGetSuccess(@NonNull BaiduAiArtForecastTaskEntity entity) {
                    delivery.onNext(entity);
                }

                @Override
                public void onGetFailure(@NonNull String msg) {
                    delivery.onNext(null);
                }
            });
        } else {
            NetClient.postFile("https://wenxin.baidu.com/moduleApi/portal/api/rest/1.0/ernievilg/v1/txt2img", params, new File(refer.getPath()), new HttpBaseCallBack<BaiduAiArtForecastTaskEntity>() {
                @Override
                public void onGetSuccess(@NonNull BaiduAiArtForecastTaskEntity entity) {
                    delivery.onNext(entity);
                }

                @Override
                public void onGetFailure(@NonNull String msg) {
                    delivery.onNext(null);
                }
            });
        }

    }

    /**
     * Posts the token and task id as a JSON body. A failure becomes null, which queryAiArtTask
     * handles like an empty response.
     */
    private void queryTask(String token, String taskId, ObjectDelivery<BaiduAiArtQueryTaskEntity> delivery) {
        JSONObject params = new JSONObject();
        try {
            params.put("access_token", token);
            params.put("taskId", taskId);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        NetClient.post("https://wenxin.baidu.com/moduleApi/portal/api/rest/1.0/ernievilg/v1/getImg", params.toString(), new HttpBaseCallBack<BaiduAiArtQueryTaskEntity>() {
            @Override
            public void onGetSuccess(@NonNull BaiduAiArtQueryTaskEntity entity) {
                delivery.onNext(entity);
            }

            @Override
            public void onGetFailure(@NonNull String msg) {
                delivery.onNext(null);
            }
        });
    }

    /**
     * Holds the single instance, which the JVM creates when this nested class is first loaded.
     */
    private static class Holder {
        public static final BaiduAiArtHelper HOLD = new BaiduAiArtHelper();
    }


    /**
     * Set from Holder on the first getInstance call and returned from then on.
     */
    private static BaiduAiArtHelper instance;

    /**
     * Each query outcome that reaches the handler in queryAiArtTask ends in exactly one of these
     * three methods: finished with images, still waiting, or failed.
     */
    public interface CallBack {
        void onSuccess(BaiduAiArtQueryTaskEntity queryTaskEntity, ArrayList<UiAiArtResultEntity> result);

        void onLoading(String waiting);

        void onFail();
    }
}
