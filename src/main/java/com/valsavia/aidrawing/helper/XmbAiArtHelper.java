/*
 * Wraps the app's server calls for AI drawing: reading or writing a user-data record, uploading a
 * drawing-task query result with delayed retries, getting an access token, submitting a drawing
 * task, and turning task results into UI entities. Each network method puts the logged-in user id
 * and token into a parameter map, signs the map into the URL's data value, and sends a GET through
 * NetClient. The callback decodes the reply with the same signer and parses an XmbBaseHttpResult
 * whose result_code must be 200. Results go back through ObjectDelivery, with null or false
 * standing for failure. The one instance from getInstance carries the shared retry counter
 * reTryCount.
 */
package com.valsavia.aidrawing.helper;

import android.os.Handler;
import android.text.TextUtils;

import com.blankj.utilcode.util.GsonUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.google.gson.reflect.TypeToken;
import com.nil.sdk.utils.ACacheUtils;
import com.valsavia.aidrawing.constant.CacheKey;
import com.valsavia.aidrawing.constant.Retention;
import com.valsavia.aidrawing.entity.BaiduAiArtQueryTaskEntity;
import com.valsavia.aidrawing.entity.UiAiArtResultEntity;
import com.valsavia.aidrawing.entity.XmbAiArtResultEntity;
import com.valsavia.aidrawing.entity.XmbAiArtTokenEntity;
import com.valsavia.aidrawing.entity.XmbAiArtUserEntity;
import com.valsavia.aidrawing.entity.XmbBaseHttpResult;
import com.valsavia.aidrawing.face.ObjectDelivery;
import com.valsavia.aidrawing.net.HttpBaseCallBack;
import com.valsavia.aidrawing.net.NetClient;
import com.valsavia.aidrawing.utils.XmbDataSign;
import com.valsavia.mta.util.XMBSign;
import com.xvx.sdk.payment.db.UserLoginDb;

import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 创作服务类
 */
public class XmbAiArtHelper {

    /**
     * 与服务器交互用户信息
     */
    public void interactUserInfo(String type, String dataType, String userData, ObjectDelivery<String> delivery) {
        // type and data_type are sent unchanged; userdata is added only when non-empty, and that
        // choice decides whether the reply is read as a write or a read.
        Map<String, String> paramsMap = new HashMap<>();
        paramsMap.put("user_id", UserLoginDb.getUserID());
        paramsMap.put("token", UserLoginDb.getToken());
        paramsMap.put("type", type);
        paramsMap.put("data_type", dataType);
        if (!TextUtils.isEmpty(userData)) {
            paramsMap.put("userdata", userData);
        }
        // The request is signed with XMBSign, so the reply must be decoded with XMBSign.deSign as
        // well; the upload and creation calls use XmbDataSign instead.
        String url = "https://mtaapi.com/mta/UserDataServlet?data=" + XMBSign.buildUrlData(paramsMap);
        NetClient.get(url, new HttpBaseCallBack<String>() {
            @Override
            public void onGetSuccess(String response) {
                try {
                    String replyJson = XMBSign.deSign(response);
                    // An empty decoded reply, whether the body was empty or could not be decoded,
                    // reports null the same way a server rejection does.
                    if (TextUtils.isEmpty(replyJson)) {
                        delivery.onNext(null);
                        return;
                    }
                    XmbBaseHttpResult result = GsonUtils.fromJson(replyJson, XmbBaseHttpResult.class);
                    if (result == null || result.getResult_code() != 200) {
                        delivery.onNext(null);
                        return;
                    }

                    // A write answers the success marker; a read answers the user data.
                    if (!TextUtils.isEmpty(userData)) {
                        delivery.onNext("success");
                        return;
                    }
                    // result_data is itself a JSON string holding the user record, so it is parsed
                    // a second time; an empty user_data is treated like a missing record.
                    XmbAiArtUserEntity entity = GsonUtils.fromJson(result.getResult_data(), XmbAiArtUserEntity.class);
                    if (entity == null || TextUtils.isEmpty(entity.getUser_data())) {
                        delivery.onNext(null);
                        return;
                    }
                    delivery.onNext(entity.getUser_data());
                } catch (Exception e) {
                    e.printStackTrace();
                    // Exceptions from either Gson parse land here and report null instead of
                    // reaching NetClient.
                    delivery.onNext(null);
                }
            }

            @Override
            public void onGetFailure(String error) {
                // Transport failures also deliver null, so callers cannot tell them apart from a
                // rejected or empty reply.
                delivery.onNext(null);
            }


        });
    }

    /**
     * 上传百度的查询结果
     */
    public void uploadBaiduResult(BaiduAiArtQueryTaskEntity aiArtQueryTaskEntity, ObjectDelivery<Boolean> delivery) {
        // A null delivery marks a fresh upload in retry mode and resets the counter; the retries
        // scheduled by reUploadBaiduResult pass a non-null delivery, so the count carries across
        // them.
        if (delivery == null) {
            reTryCount = 0;
        }
        try {
            Map<String, String> paramsMap = new HashMap<>();
            paramsMap.put("user_id", UserLoginDb.getUserID());
            paramsMap.put("token", UserLoginDb.getToken());
            // The entity is serialised to JSON and URL-encoded before signing; an encoding or
            // serialisation error falls into the catch below and is handled like a failed request.
            paramsMap.put("baidu_result_json", URLEncoder.encode(GsonUtils.toJson(aiArtQueryTaskEntity), "UTF-8"));
            String url = "https://mtaapi.com/data_box/UploadAIPaintingResultServlet?data=" + XmbDataSign.buildUrlData(paramsMap);
            NetClient.get(url, new HttpBaseCallBack<String>() {
                @Override
                public void onGetSuccess(String response) {
                    String json = XmbDataSign.deSign(response);
                    // In retry mode a failure schedules another attempt; with a caller's delivery
                    // it reports false instead.
                    if (TextUtils.isEmpty(json)) {
                        if (delivery == null) {
                            reUploadBaiduResult(aiArtQueryTaskEntity);
                        } else {
                            delivery.onNext(false);
                        }
                        return;
                    }

                    XmbBaseHttpResult result = GsonUtils.fromJson(json, XmbBaseHttpResult.class);
                    // A 200 reply invokes no callback at all, which is what ends the retry chain,
                    // because the retry lambda only runs on a failure.
                    if (result == null || result.getResult_code() != 200) {
                        if (delivery == null) {
                            reUploadBaiduResult(aiArtQueryTaskEntity);
                        } else {
                            delivery.onNext(false);
                        }
                    }
                }

                @Override
                public void onGetFailure(String error) {
                    if (delivery == null) {
                        reUploadBaiduResult(aiArtQueryTaskEntity);
                    } else {
                        delivery.onNext(false);
                    }
                }


            });

        } catch (Exception e) {
            e.printStackTrace();
            if (delivery == null) {
                reUploadBaiduResult(aiArtQueryTaskEntity);
            } else {
                delivery.onNext(false);
            }
        }
    }

    /**
     * Counts the retries scheduled since the last upload made with a null delivery; it lives on
     * the single instance, so overlapping uploads share it.
     */
    private int reTryCount = 0;

    /**
     * Each failure increments the counter, and nothing more is scheduled once it passes 3.
     * Example: failures one to three schedule retries with the count at 1, 2 and 3; the fourth
     * failure makes it 4 and stops, so there are at most four attempts. Each retry's delivery
     * calls back into this method on any failure.
     */
    private void reUploadBaiduResult(BaiduAiArtQueryTaskEntity aiArtQueryTaskEntity) {
        reTryCount++;
        if (reTryCount > 3) {
            return;
        }
        // Handler() binds to the Looper of the thread that calls this method, so that thread must
        // have one; the retry then runs on that thread 5000 ms later.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                uploadBaiduResult(aiArtQueryTaskEntity, ok -> reUploadBaiduResult(aiArtQueryTaskEntity));
            }
        }, 5000);
    }


    /**
     * 获取请求百度的token
     */
    public void getBaiduToken(String oldToken, ObjectDelivery<String> delivery) {
        // Any non-empty oldToken is returned at once with no request.
        if (!TextUtils.isEmpty(oldToken)) {
            delivery.onNext(oldToken);
            return;
        }
        String api_key = AppConfigHelper.getInstance().getBaiduApiKey();
        String secret_key = AppConfigHelper.getInstance().getBaiduSecretKey();
        // Without both keys from AppConfigHelper, null is delivered with no request and no toast.
        if (TextUtils.isEmpty(api_key) || TextUtils.isEmpty(secret_key)) {
            delivery.onNext(null);
            return;
        }

        Map<String, String> paramsMap = new HashMap<>();
        paramsMap.put("user_id", UserLoginDb.getUserID());
        paramsMap.put("token", UserLoginDb.getToken());
        paramsMap.put("api_key", api_key);
        paramsMap.put("secret_key", secret_key);

        String url = "https://mtaapi.com/mta/BaiduWenxinTokenServlet?data=" + XMBSign.buildUrlData(paramsMap);
        NetClient.get(url, new HttpBaseCallBack<String>() {
            @Override
            public void onGetSuccess(String response) {
                try {
                    String replyJson = XMBSign.deSign(response);
                    if (TextUtils.isEmpty(replyJson)) {
                        ToastUtils.showShort("token获取失败，请重试。");
                        delivery.onNext(null);
                        return;
                    }
                    XmbBaseHttpResult result = GsonUtils.fromJson(replyJson, XmbBaseHttpResult.class);
                    // Empty result_data is rejected before the code is checked, so a failure reply
                    // with no message gets the generic toast here.
                    if (result == null || TextUtils.isEmpty(result.getResult_data())) {
                        ToastUtils.showShort("token获取失败，请重试。");
                        delivery.onNext(null);
                        return;
                    }

                    // For a non-200 code the server's result_data text is shown to the user as the
                    // toast message.
                    if (result.getResult_code() != 200) {
                        ToastUtils.showShort(!TextUtils.isEmpty(result.getResult_data()) ? result.getResult_data() : "token获取失败，请重试。");
                        delivery.onNext(null);
                        return;
                    }

                    // result_data holds a nested JSON object whose data field is the token itself.
                    XmbAiArtTokenEntity entity = GsonUtils.fromJson(result.getResult_data(), XmbAiArtTokenEntity.class);
                    if (entity == null || TextUtils.isEmpty(entity.getData())) {
                        ToastUtils.showShort("token获取失败，请重试。");
                        delivery.onNext(null);
                        return;
                    }
                    delivery.onNext(entity.getData());
                    // The cache is written only after delivery.onNext has returned.
                    ACacheUtils.setCacheValue(CacheKey.BAIDU_TOKEN, entity.getData(), 7200);//缓存token 2小时
                } catch (Exception e) {
                    // Every failure path in this method shows a toast and then delivers null.
                    e.printStackTrace();
                    ToastUtils.showShort("token获取出错，请重试。");
                    delivery.onNext(null);
                }
            }

            @Override
            public void onGetFailure(String error) {
                ToastUtils.showShort("请求失败，请重试。");
                delivery.onNext(null);
            }
        });
    }

    /**
     * 提交AI创作
     *
     * @param text   绘图文本内容
     * @param style  图像风格
     * @param size   生成图片的分辨率
     * @param number 生成图片数量
     */
    public void createAiArtTask(String text, String style, String size, int number, ObjectDelivery<List<XmbAiArtResultEntity>> delivery) {
        // size is sent under the resolution key, and number as a decimal string under num.
        Map<String, String> paramsMap = new HashMap<>();
        paramsMap.put("user_id", UserLoginDb.getUserID());
        paramsMap.put("token", UserLoginDb.getToken());
        paramsMap.put("text", text);
        paramsMap.put("style", style);
        paramsMap.put("resolution", size);
        paramsMap.put("num", String.valueOf(number));

        String url = "https://mtaapi.com/data_box/AIPaintingServlet?data=" + XmbDataSign.buildUrlData(paramsMap);
        NetClient.get(url, new HttpBaseCallBack<String>() {
            @Override
            public void onGetSuccess(String response) {
                try {
                    String replyJson = XmbDataSign.deSign(response);
                    if (TextUtils.isEmpty(replyJson)) {
                        ToastUtils.showShort("无返回，创作失败！");
                        delivery.onNext(null);
                        return;
                    }
                    XmbBaseHttpResult result = GsonUtils.fromJson(replyJson, XmbBaseHttpResult.class);
                    // Same checking order as the token call: empty data fails first, then a
                    // non-200 code shows the server's text.
                    if (result == null || TextUtils.isEmpty(result.getResult_data())) {
                        ToastUtils.showShort("无返回，创作失败！");
                        delivery.onNext(null);
                        return;
                    }

                    if (result.getResult_code() != 200) {
                        ToastUtils.showShort(!TextUtils.isEmpty(result.getResult_data()) ? result.getResult_data() : "创作失败！");
                        delivery.onNext(null);
                        return;
                    }

                    // The TypeToken keeps the element type, so Gson builds XmbAiArtResultEntity
                    // objects rather than maps; an empty JSON array gives an empty list, which is
                    // delivered as a success.
                    List<XmbAiArtResultEntity> result_list = GsonUtils.fromJson(result.getResult_data(), new TypeToken<List<XmbAiArtResultEntity>>() {
                    }.getType());
                    if (result_list == null) {
                        ToastUtils.showShort("无效返回，创作失败！");
                        delivery.onNext(null);
                        return;
                    }

                    delivery.onNext(result_list);
                } catch (Exception e) {
                    e.printStackTrace();
                    ToastUtils.showShort("请求出错，创作失败！");
                    delivery.onNext(null);
                }
            }

            @Override
            public void onGetFailure(String error) {
                ToastUtils.showShort("请求失败，创作失败！");
                delivery.onNext(null);
            }
        });
    }

    /**
     * 查询任务结果
     */
    public void queryAiArtTask(ArrayList<XmbAiArtResultEntity> queryList, ObjectDelivery<ArrayList<UiAiArtResultEntity>> delivery) {
        // The conversion is local with no request, and delivery is called before the method
        // returns; output order follows queryList, and a null queryList throws.
        ArrayList<UiAiArtResultEntity> resultList = new ArrayList<>();
        for (int i = 0; i < queryList.size(); i++) {
            XmbAiArtResultEntity source = queryList.get(i);
            // The image URL prefers imgInOSS and falls back to img; every item is marked
            // PROGRESS_SUCCESS with an empty message, and the last flag is false only for index 0,
            // so three items give false, true, true.
            UiAiArtResultEntity target = new UiAiArtResultEntity(
                    Retention.SOURCE_TYPE_XMB,
                    source.getTaskId(),
                    source.getId(),
                    source.getUser_id(),
                    TextUtils.isEmpty(source.getImgInOSS()) ? source.getImg() : source.getImgInOSS(),
                    source.getCreateTime(),
                    source.getText(),
                    source.getStyle(),
                    source.getOrientation(),
                    Retention.PROGRESS_SUCCESS,
                    "",
                    i != 0);
            resultList.add(target);
        }

        delivery.onNext(resultList);
    }


    /**
     * Holder's class initialisation creates the one XmbAiArtHelper; this field only caches that
     * reference for getInstance.
     */
    private static XmbAiArtHelper instance;

    private static class Holder {
        public static final XmbAiArtHelper HOLD = new XmbAiArtHelper();
    }

    public static XmbAiArtHelper getInstance() {
        if (instance == null) {
            synchronized (XmbAiArtHelper.class) {
                if (instance == null) {
                    instance = Holder.HOLD;
                }
            }
        }
        return instance;
    }

}
