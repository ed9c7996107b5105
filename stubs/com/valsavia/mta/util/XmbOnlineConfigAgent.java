/*
 * Stand-in for the maker's online-config agent (com.valsavia.mta.util.XmbOnlineConfigAgent): the
 * app key from the manifest meta-data XMB_APP_KEY, the cache keys of the config list and its map,
 * and reading them back.
 */
package com.valsavia.mta.util;

import com.blankj.utilcode.util.MetaDataUtils;
import com.nil.sdk.utils.ACacheUtils;
import com.valsavia.mta.vo.OnlineConfigBean;

import java.util.ArrayList;
import java.util.HashMap;

public class XmbOnlineConfigAgent {
    private static final String META_APP_KEY = "XMB_APP_KEY";

    public static String getAppKey() {
        return MetaDataUtils.getMetaDataInApp(META_APP_KEY);
    }

    public static String getCacheKey(String appKey) {
        return "xmb_online_config_" + appKey;
    }

    public static String getCacheMapKey(String appKey) {
        return "xmb_online_config_map_" + appKey;
    }

    public static String getLastUpdateTimeKey(String appKey, String prefix) {
        return prefix + "_" + appKey;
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
