/*
 * Fetches and reads the app's remote configuration. updateOnlineConfig requests the online config
 * entries for an app key, caches the list, a key-value map and an update time, and reports through
 * an XMBApiCallback. The instance methods read the "app_config" JSON value from AdSwitchUtils and
 * parse it into an AppConfigEntity. CheckAvailable bridges the two by refreshing once when that
 * value is empty, and initLocalData uses it to prefetch the home and prompt data through the other
 * two helpers. The getters parse the JSON afresh on each call and return "" or -1 when no config
 * is present.
 */
package com.valsavia.aidrawing.helper;

import android.text.TextUtils;

import com.blankj.utilcode.util.GsonUtils;
import com.blankj.utilcode.util.ThreadUtils;
import com.google.gson.reflect.TypeToken;
import com.nil.sdk.utils.ACacheUtils;
import com.nil.sdk.utils.AppUtils;
import com.nil.sdk.utils.StringUtils;
import com.nil.vvv.utils.AdSwitchUtils;
import com.valsavia.aidrawing.entity.AppConfigEntity;
import com.valsavia.aidrawing.face.ObjectDelivery;
import com.valsavia.mta.util.ResultBean;
import com.valsavia.mta.util.Urls;
import com.valsavia.mta.util.XMBApiCallback;
import com.valsavia.mta.util.XMBGson;
import com.valsavia.mta.util.XMBOkHttp;
import com.valsavia.mta.util.XMBSign;
import com.valsavia.mta.util.XmbOnlineConfigAgent;
import com.valsavia.mta.vo.OnlineConfigBean;

import java.io.IOException;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;

public class AppConfigHelper {
    /**
     * The instance is the one created by the nested Holder class when that class is first loaded,
     * so every call returns the same object. The synchronized block only copies that reference
     * into the static field.
     */
    public static AppConfigHelper getInstance() {
        if (instance == null) {
            synchronized (AppConfigHelper.class) {
                if (instance == null) {
                    instance = Holder.HOLD;
                }
            }
        }
        return instance;
    }

    private static AppConfigHelper instance;

    private static class Holder {
        public static final AppConfigHelper HOLD = new AppConfigHelper();
    }

    /**
     * No callback fires when the privacy policy has not been accepted, when app_key is blank, when
     * the result code is neither 200 nor -1, or when building the request throws. A caller waiting
     * on xmbApiCallback gets no answer in those cases.
     */
    public static void updateOnlineConfig(final XMBApiCallback <ArrayList <OnlineConfigBean>> xmbApiCallback, String app_key) {
        if (!AppUtils.hasAgreePrivacyPolicy()) {
            return;
        }
        if (StringUtils.isNullStr(app_key)) {
            return;
        }
        try {
            // 拼装请求参数
            Map <String, String> map = new HashMap <String, String>();
            map.put(XMBSign.Cjs.app_key.name(), app_key);
            String data = XMBSign.buildUrlData(map);

            final String requestUrl = Urls.URL_MTA_QUERY_CONFIG_BY_APP_KEY + "?data=" + data;
            final String cacheKey = XmbOnlineConfigAgent.getCacheKey(app_key);
            XMBOkHttp.doGet(requestUrl, new Callback() {
                @Override
                public void onFailure(Call call, IOException e) {
                    // On a network failure, a previously cached list for this key goes to
                    // onResponse with a null response. Callers therefore see cached data as
                    // success and get onFailure only when nothing was cached.
                    ArrayList <OnlineConfigBean> arrayList = XmbOnlineConfigAgent.getCacheDatas(cacheKey);
                    if (arrayList != null) {
                        if (xmbApiCallback != null) {
                            xmbApiCallback.onResponse(arrayList, call, null);
                        }
                    } else {
                        if (xmbApiCallback != null) {
                            xmbApiCallback.onFailure(call, e);
                        }
                    }
                }

                @Override
                public void onResponse(Call call, Response response) {
                    try {
                        // Any exception from here on, including a null body or malformed JSON, is
                        // caught below and turned into onFailure.
                        String result = response.body().string();
                        ResultBean resultBean = XMBGson.getGson().fromJson(result, ResultBean.class);
                        if (resultBean.getResult_code() == 200) {
                            // 解析数据
                            String json = resultBean.getResult_data();
                            Type listType = new TypeToken <List <OnlineConfigBean>>() {
                            }.getType();
                            final ArrayList <OnlineConfigBean> arrayList = XMBGson.getGson().fromJson(json, listType);
                            // The cache writes and the callback run on a separate new thread, so
                            // onResponse can arrive after this callback has returned. The list,
                            // the update time and the map are all stored before xmbApiCallback is
                            // called.
                            new Thread(new Runnable() {
                                @Override
                                public void run() {
                                    ACacheUtils.setAppCacheObject(cacheKey, arrayList);
                                    ACacheUtils.setAppCacheValue(XmbOnlineConfigAgent.getLastUpdateTimeKey(app_key, "xmb_last_update"), String.valueOf(System.currentTimeMillis()));

                                    //转换成Map 缓存
                                    HashMap <String, String> cacheMap = XmbOnlineConfigAgent.ary2Map(arrayList);
                                    ACacheUtils.setAppCacheObject(XmbOnlineConfigAgent.getCacheMapKey(app_key), cacheMap);
                                    if (xmbApiCallback != null) {
                                        xmbApiCallback.onResponse(arrayList, call, response);
                                    }
                                }
                            }).start();

                        } else if (resultBean.getResult_code() == -1) {
                            // A -1 code is reported through onResponse, not onFailure, and carries
                            // an empty list.
                            ArrayList <OnlineConfigBean> arrayList = new ArrayList <>();
                            // 返回code 40001、40002 时记录出错时间
                            String result_data = resultBean.getResult_data();
                            if (StringUtils.equalsIgnoreCase(result_data, "40001") || StringUtils.equalsIgnoreCase(result_data, "40002")) {
                                ACacheUtils.setAppCacheValue(XmbOnlineConfigAgent.getLastUpdateTimeKey(app_key, "xmb_last_update_error"), String.valueOf(System.currentTimeMillis()));
                            }

                            if (xmbApiCallback != null) {
                                xmbApiCallback.onResponse(arrayList, call, response);
                            }
                        }
                    } catch (Exception e) {
                        if (xmbApiCallback != null) {
                            xmbApiCallback.onFailure(call, e);
                        }
                        e.printStackTrace();
                    }
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * With no cached config it refreshes once and checks again one second later on the UI thread;
     * a value still empty then, or a failed refresh, delivers null.
     */
    public void CheckAvailable(ObjectDelivery <AppConfigEntity> delivery) {
        String configJson = AdSwitchUtils.getInstance(null).getOnlineValue("app_config");
        if (TextUtils.isEmpty(configJson)) {
            // 获取线上数据 避免此时获取数据为空
            updateOnlineConfig(new XMBApiCallback <ArrayList <OnlineConfigBean>>() {
                @Override
                public void onResponse(ArrayList <OnlineConfigBean> data, Call call, Response response) {
                    ThreadUtils.runOnUiThreadDelayed(new Runnable() {
                        @Override
                        public void run() {
                            if (TextUtils.isEmpty(AdSwitchUtils.getInstance(null).getOnlineValue("app_config"))) {
                                delivery.onNext(null);
                            } else {
                                // The retry calls CheckAvailable again instead of parsing here, so
                                // the value now present is read and parsed by the else branch, and
                                // the delivery runs on the UI thread. Because a still-empty value
                                // delivers null rather than retrying, each call triggers at most
                                // one refresh.
                                CheckAvailable(delivery);
                            }
                        }
                    }, 1000);
                }

                @Override
                public void onFailure(Call call, Exception e) {
                    ThreadUtils.runOnUiThread(() -> delivery.onNext(null));
                }
            }, XmbOnlineConfigAgent.getAppKey());
        } else {
            // A null parse result is delivered as null, like the empty case. No branch checks
            // delivery for null, so callers must pass a non-null one.
            AppConfigEntity entity = GsonUtils.fromJson(configJson, AppConfigEntity.class);
            if (entity == null) {
                delivery.onNext(null);
            } else {
                delivery.onNext(entity);
            }
        }
    }

    public void initLocalData() {
        CheckAvailable(new ObjectDelivery <AppConfigEntity>() {
            @Override
            public void onNext(AppConfigEntity data) {
                // With no config nothing is prefetched. The null deliveries mean these calls only
                // fill the caches, which the getLocalData methods of both helpers read later.
                if (data != null) {
                    AiArtHomeDataHelper.initHomeData(data.getHome_case_data(), null);
                    AiArtPromptDataHelper.initRandomData(data.getFree_random_data(), null);
                }
            }
        });
    }


    public AppConfigEntity getAppConfig() {
        String configJson = AdSwitchUtils.getInstance(null).getOnlineValue("app_config");
        if (TextUtils.isEmpty(configJson)) {
            return null;
        } else {
            return GsonUtils.fromJson(configJson, AppConfigEntity.class);
        }
    }

    public String getBaiduLimitMode() {
        AppConfigEntity entity = getAppConfig();
        if (entity == null) {
            return "";
        } else {
            return entity.getLimit_mode();
        }
    }

    public int getBaiduLimitCount() {
        AppConfigEntity entity = getAppConfig();
        if (entity == null) {
            return -1;
        } else {
            return entity.getLimit_count();
        }
    }

    /**
     * This and the prompt URL getter return "" without config, which both data helpers treat as no
     * URL and answer null without a request.
     */
    public String getHomeDataJsonUrl() {
        AppConfigEntity entity = getAppConfig();
        if (entity == null) {
            return "";
        } else {
            return entity.getHome_case_data();
        }
    }

    public String getPromptDataJsonUrl() {
        AppConfigEntity entity = getAppConfig();
        if (entity == null) {
            return "";
        } else {
            return entity.getFree_random_data();
        }
    }

    public String getBaiduApiKey() {
        AppConfigEntity entity = getAppConfig();
        if (entity == null) {
            return "";
        } else {
            return entity.getBd_api_key();
        }
    }

    public String getBaiduSecretKey() {
        AppConfigEntity entity = getAppConfig();
        if (entity == null) {
            return "";
        } else {
            return entity.getBd_secret_key();
        }
    }


    public int getLocalLimitCount() {
        // A constant 3, not read from the online config, unlike the other limit count getter.
        return 3;
    }
}
