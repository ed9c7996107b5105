/*
 * Builds the encoded request payload and decodes server responses. addDataTrail fills the Cjs
 * constants with app, device and cached identity values and merges them into the caller's map, and
 * buildUrlData turns that map into JSON and encodes it through XSEUtils.dataEncode. On the
 * response side, the body is read from an OkHttp Response, decoded with XSEUtils.dataDecode, and
 * parsed with Gson into one object or a list. The v fields are static enum state, so they always
 * hold whatever the most recent addDataTrail call wrote.
 */
package com.valsavia.aidrawing.utils;

import android.app.Application;
import android.os.Build;

import com.android.core.XSEUtils;
import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.Utils;
import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonParser;
import com.nil.sdk.utils.ACacheUtils;
import com.nil.sdk.utils.AppUtils;
import com.nil.sdk.utils.MobileInfoUtil;
import com.nil.sdk.utils.Spu;
import com.nil.sdk.utils.StringUtils;
import com.nil.vvv.utils.AdSwitchUtils;
import com.valsavia.mta.util.ResultBean;
import com.valsavia.mta.util.XMBGson;
import com.valsavia.mta.util.XmbOnlineConfigAgent;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import okhttp3.Response;

public class XmbDataSign {
    private static final String TAG = "XmbDataSign";

    /**
     * Each constant's name is used as the JSON key, and declaration order matters: addDataTrail
     * reloads every constant from cache onward (cache through end) from ACacheUtils.
     */
    public enum Cjs {
        so_channel,//应用市场包渠道 agency_key
        app_channel,//广告渠道
        app_pkg,//包名
        app_name,
        app_version,
        app_build_time,
        app_sign,
        device_version,
        device_imei,
        device_mac,
        device_manufacturer,
        app_type,
        app_id,
        type,
        diy1,
        diy2,
        diy3,
        diy4,
        diy5,
        combined_id,
        size,
        page,
        c1,
        c2,
        c3,
        c4,
        c5,
        app_key,
        cid,
        pkg,
        cache,
        token,
        user_id,
        login_state,
        xmb_imei,
        xmb_uuid,
        first_boot_time,
        bug_vip_time,
        end;
        /**
         * Stays null until something assigns it; in this class type, diy1, diy2 and c1 to c5 are
         * never set, so addDataTrail skips them.
         */
        public String v;
    }

    /**
     * 转换对象
     */
    public static ResultBean deSignByResult4Obj(Response response) throws IOException {
        // The cast holds because deSign2Obj given ResultBean yields a parsed ResultBean, null, or
        // the error bean built in its catch.
        return (ResultBean) deSign2Obj(response, ResultBean.class);
    }

    public static Object deSign2Obj(Response response, Class<?> classOfT) throws IOException {
        if (Spu.isSucK(TAG)) LogUtils.wTag(TAG, response.toString());
        Object obj = null;
        try {
            // Reading the body consumes it, so the same Response cannot be decoded twice.
            String data = response.body().string();
            String dataJson = deSign(data);
            obj = XMBGson.getGson().fromJson(dataJson, classOfT);
        } catch (Exception e) {
            e.printStackTrace();
            // On a decode or parse failure, ResultBean targets get code -1 with the exception
            // text; any other class gets null.
            if (ResultBean.class.isAssignableFrom(classOfT)) {
                obj = new ResultBean(-1, e.toString());
            }
        }
        return obj;
    }

    /**
     * 转换集合
     */
    public static <T> ArrayList<T> deSignByResult4List(Class<T> clz, Response response) throws IOException {
        if (Spu.isSucK(TAG)) LogUtils.wTag(TAG, response.toString());
        String data = null;
        try {
            // Failures are swallowed and leave data null, which makes the String overload return
            // null.
            data = deSign(response.body().string());
        } catch (Exception e) {
            e.printStackTrace();
        }
        return deSignByResult4List(clz, data);
    }

    /**
     * Expects an envelope whose result_data is a string holding a JSON array, e.g.
     * {"result_data":"[{..},{..}]"} gives two elements. A failure before the list is created
     * returns null; a later one returns the elements parsed so far.
     */
    public static <T> ArrayList<T> deSignByResult4List(Class<T> clz, String dataStr) {
        ArrayList<T> list = null;
        try {
            ResultBean resultBean = XMBGson.getGson().fromJson(dataStr, ResultBean.class);
            String result_dataStr = resultBean.getResult_data();
            list = new ArrayList<>();
            JsonArray array = new JsonParser().parse(result_dataStr).getAsJsonArray();
            for (final JsonElement elem : array) {
                list.add(new Gson().fromJson(elem, clz));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return list;
    }


    /**
     * Input rejected by StringUtils.noNullStr returns null without calling the codec; enSign works
     * the same way.
     */
    public static String deSign(String dataStr) {
        String json = null;
        if (StringUtils.noNullStr(dataStr)) {
            json = XSEUtils.dataDecode(dataStr);
            if (Spu.isSucK(TAG)) LogUtils.wTag(TAG + "deSign", dataStr + "\n" + json);
        }
        return json;
    }

    public static String enSign(String json) {
        String dataStr = null;
        if (StringUtils.noNullStr(json)) {
            dataStr = XSEUtils.dataEncode(json);
            if (Spu.isSucK(TAG)) LogUtils.wTag(TAG + "enSign", json + "\n" + dataStr);
        }
        return dataStr;
    }

    public static String buildUrlData(Map<String, String> map) {
        Map<String, String> bigMap = XmbDataSign.addDataTrail(map);
        return enSign(XMBGson.getGson().toJson(bigMap));
    }


    /**
     * 函数 - 获得追加的数据追踪KEY数据
     */
    public static Map<String, String> addDataTrail(Map<String, String> map) {
        // The caller's map is filled in place and returned; only a null map gets a fresh HashMap.
        Map<String, String> result = map != null ? map : new HashMap<>();
        Application context = Utils.getApp();
        XmbDataSign.Cjs.so_channel.v = AdSwitchUtils.Vs.agency_key.value;
        XmbDataSign.Cjs.app_channel.v = AppUtils.getMetaChannel(context);
        XmbDataSign.Cjs.app_pkg.v = AppUtils.getPackageName(context);
        XmbDataSign.Cjs.pkg.v = AppUtils.getPackageName(context);

        XmbDataSign.Cjs.app_name.v = AppUtils.getAppName(context);
        XmbDataSign.Cjs.app_version.v = AppUtils.getVersionName(context);
        try {
            XmbDataSign.Cjs.device_version.v = Build.VERSION.RELEASE;
        } catch (Exception e) {
            e.printStackTrace();
        }
        XmbDataSign.Cjs.device_imei.v = ACacheUtils.getMyIMEI();
        XmbDataSign.Cjs.device_manufacturer.v = MobileInfoUtil.getInstance(context).getDeviceModelName();
        XmbDataSign.Cjs.app_build_time.v = AppUtils.getAppBuildTime(context);
        XmbDataSign.Cjs.app_sign.v = AppUtils.getSign(context, XmbDataSign.Cjs.app_pkg.v);
        XmbDataSign.Cjs.device_mac.v = MobileInfoUtil.getInstance(context).getMacAddress();
        // If anything here throws, the assignments after that point keep the values from the
        // previous call.
        try {
            XmbDataSign.Cjs.app_type.v = StringUtils.getValue(AdSwitchUtils.Vs.xmb_app_id.value, AdSwitchUtils.Vs.app_id.value);
            XmbDataSign.Cjs.app_id.v = XmbDataSign.Cjs.app_type.v;
            String phone = MobileInfoUtil.getInstance(context).getDeviceCode();
            // Joins four parts with "##". For example, combined ID A, cache series B, code C and
            // device code D give "A##B##C##TEL:D;".
            XmbDataSign.Cjs.diy3.v = ACacheUtils.getCombinedID(XmbDataSign.Cjs.app_type.v) + "##" + ACacheUtils.getCacheSeries() + "##" + ACacheUtils.getCode() + "##" + "TEL:" + phone + ";";
            XmbDataSign.Cjs.diy4.v = AdSwitchUtils.getInstance(context).getVersionValueInfo();
            XmbDataSign.Cjs.diy5.v = "mta:2302231|" + AdSwitchUtils.Vs.gap_days.value + "##" + "app:" + AppUtils.getVersionName(context) + "|" + AppUtils.getVersionCode(context) + "##" + "sj:" + MobileInfoUtil.getInstance(context).getDeviceVersionName() + "|" + Build.HARDWARE + " " + Build.CPU_ABI;
        } catch (Exception e) {
            e.printStackTrace();
        }
        XmbDataSign.Cjs.combined_id.v = ACacheUtils.getCombinedID(XmbDataSign.Cjs.app_type.v);
        XmbDataSign.Cjs.cid.v = ACacheUtils.getCombinedID(XmbDataSign.Cjs.app_type.v);

        // Fixed paging defaults. A caller that passes its own size or page keeps its value,
        // because the merge below only fills keys that are missing.
        XmbDataSign.Cjs.size.v = "10";
        XmbDataSign.Cjs.page.v = "0";
        XmbDataSign.Cjs.app_key.v = XmbOnlineConfigAgent.getAppKey();
        Cjs.user_id.v = ACacheUtils.getCacheValue(XmbDataSign.Cjs.user_id.name());

        // 从 cache 起的键取缓存值；仅补充调用方未提供的键
        for (XmbDataSign.Cjs key : XmbDataSign.Cjs.values()) {
            // Cache-backed keys are read fresh on every call using the constant's name as the
            // cache key; for example, token reads the cached "token".
            if (key.ordinal() >= XmbDataSign.Cjs.cache.ordinal()) {
                key.v = ACacheUtils.getCacheValue(key.name());
            }
            // Adds only non-empty values, and only where the caller has no non-empty value for
            // that key, so the caller's entries always win.
            if (StringUtils.noNullStr(key.v) && StringUtils.isNullStr(result.get(key.name())))
                result.put(key.name(), key.v);
        }
        return result;
    }


}
