/*
 * Stand-in for the maker's online-config agent (com.valsavia.mta.util.XmbOnlineConfigAgent): the
 * app key from the manifest meta-data XMB_APP_KEY, the cache keys of the config list and its map,
 * and reading them back.
 */
package com.valsavia.mta.util;

import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Bundle;

import com.blankj.utilcode.util.Utils;
import com.nil.sdk.utils.ACacheUtils;
import com.valsavia.mta.vo.OnlineConfigBean;

import java.util.ArrayList;
import java.util.HashMap;

public class XmbOnlineConfigAgent {
    private static final String META_APP_KEY = "XMB_APP_KEY";

    public static String getAppKey() {
        try {
            Context context = Utils.getApp();
            Bundle metaData = context.getPackageManager()
                    .getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA).metaData;
            Object appKey = metaData == null ? null : metaData.get(META_APP_KEY);
            return appKey == null ? "" : String.valueOf(appKey);
        } catch (Exception e) {
            return "";
        }
    }

    public static String getCacheKey(String appKey) {
        return "xmb_online_config_" + appKey;
    }

    public static String getCacheMapKey(String appKey) {
        return "xmb_online_config_map_" + appKey;
    }

    public static String getLastUpdateTimeKey(String appKey, String suffix) {
        return suffix + "_" + appKey;
    }

    /**
     * The config list last cached under the key, or null.
     */
    @SuppressWarnings("unchecked")
    public static ArrayList<OnlineConfigBean> getCacheDatas(String cacheKey) {
        Object data = ACacheUtils.getAppCacheObject(cacheKey);
        return data instanceof ArrayList ? (ArrayList<OnlineConfigBean>) data : null;
    }

    public static HashMap<String, String> ary2Map(ArrayList<OnlineConfigBean> list) {
        HashMap<String, String> map = new HashMap<>();
        if (list != null) {
            for (OnlineConfigBean bean : list) {
                if (bean != null && bean.getKey() != null) {
                    map.put(bean.getKey(), bean.getValue());
                }
            }
        }
        return map;
    }
}
