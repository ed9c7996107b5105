/*
 * Stand-in for the maker's online switches (com.nil.vvv.utils.AdSwitchUtils): the values come from
 * the online-config map that AppConfigHelper.updateOnlineConfig caches through ACacheUtils.
 */
package com.nil.vvv.utils;

import android.content.Context;

import com.nil.sdk.utils.ACacheUtils;
import com.valsavia.mta.util.XmbOnlineConfigAgent;

import java.util.Map;

public class AdSwitchUtils {
    private static final AdSwitchUtils INSTANCE = new AdSwitchUtils();

    /**
     * Switch values, each read from the online-config entry of the same name. They are loaded
     * when first used and refreshed on every getOnlineValue.
     */
    public enum Vs {
        agency_key,
        app_id,
        xmb_app_id,
        gap_days,
        kf_qq,
        kf_wx;
        public String value;

        static {
            refresh(onlineMap());
        }
    }

    public static AdSwitchUtils getInstance(Context context) {
        return INSTANCE;
    }

    public String getOnlineValue(String key) {
        Map<?, ?> map = onlineMap();
        refresh(map);
        Object value = map == null ? null : map.get(key);
        return value == null ? "" : String.valueOf(value);
    }

    /**
     * When the online config was last fetched, for the request trail.
     */
    public String getVersionValueInfo() {
        String appKey = XmbOnlineConfigAgent.getAppKey();
        String time = ACacheUtils.getAppCacheValue(XmbOnlineConfigAgent.getLastUpdateTimeKey(appKey, "xmb_last_update"));
        return "cfg:" + (time == null ? "" : time);
    }

    private static Map<?, ?> onlineMap() {
        Object map = ACacheUtils.getAppCacheObject(XmbOnlineConfigAgent.getCacheMapKey(XmbOnlineConfigAgent.getAppKey()));
        return map instanceof Map ? (Map<?, ?>) map : null;
    }

    private static void refresh(Map<?, ?> map) {
        for (Vs vs : Vs.values()) {
            Object value = map == null ? null : map.get(vs.name());
            vs.value = value == null ? null : String.valueOf(value);
        }
    }
}
