/*
 * Stand-in for the maker's cache SDK (com.nil.sdk.utils.ACacheUtils): a key/value and
 * Serializable-object store with expiry in seconds, handed on to utilcode's CacheDiskUtils under the
 * app's files dir, in three stores (cache, app cache, app file cache), and the local ids the
 * request trail sends. The ids are generated here once and kept; no device identifier is read.
 */
package com.nil.sdk.utils;

import android.text.TextUtils;

import com.blankj.utilcode.util.CacheDiskUtils;
import com.blankj.utilcode.util.Utils;

import java.io.File;
import java.io.Serializable;
import java.util.Locale;
import java.util.UUID;

public class ACacheUtils {
    private static final String CACHE = "cache";
    private static final String APP_CACHE = "app_cache";
    private static final String APP_FILE_CACHE = "app_file_cache";

    public static String getCacheValue(String key) {
        return store(CACHE).getString(key);
    }

    public static void setCacheValue(String key, String value) {
        put(CACHE, key, value, 0);
    }

    public static void setCacheValue(String key, String value, int seconds) {
        put(CACHE, key, value, seconds);
    }

    public static String getAppCacheValue(String key) {
        return store(APP_CACHE).getString(key);
    }

    public static void setAppCacheValue(String key, String value) {
        put(APP_CACHE, key, value, 0);
    }

    public static Object getAppCacheObject(String key) {
        return store(APP_CACHE).getSerializable(key);
    }

    public static void setAppCacheObject(String key, Serializable obj) {
        put(APP_CACHE, key, obj, 0);
    }

    public static String getAppFileCacheValue(String key) {
        return store(APP_FILE_CACHE).getString(key);
    }

    public static void setAppFileCacheValue(String key, String value) {
        put(APP_FILE_CACHE, key, value, 0);
    }

    public static Object getAppFileCacheObject(String key) {
        return store(APP_FILE_CACHE).getSerializable(key);
    }

    public static void setAppFileCacheObject(String key, Serializable obj) {
        put(APP_FILE_CACHE, key, obj, 0);
    }

    public static void setAppFileCacheObject(String key, Serializable obj, int seconds) {
        put(APP_FILE_CACHE, key, obj, seconds);
    }

    /**
     * The machine code shown to the user: a random id made on first use and kept.
     */
    public static String getCode() {
        return localId("xmb_machine_code");
    }

    public static String getMyIMEI() {
        return localId("xmb_local_imei");
    }

    public static String getCombinedID(String appType) {
        return TextUtils.isEmpty(appType) ? getCode() : appType + "_" + getCode();
    }

    public static String getCacheSeries() {
        return localId("xmb_cache_series");
    }

    private static String localId(String key) {
        String id = getAppFileCacheValue(key);
        if (TextUtils.isEmpty(id)) {
            id = UUID.randomUUID().toString().replace("-", "").substring(0, 16).toUpperCase(Locale.US);
            setAppFileCacheValue(key, id);
        }
        return id;
    }

    private static CacheDiskUtils store(String name) {
        return CacheDiskUtils.getInstance(new File(Utils.getApp().getFilesDir(), "acache/" + name));
    }

    /**
     * A null value removes the key; seconds of 0 or less keep the value without expiry.
     */
    private static void put(String name, String key, Serializable value, int seconds) {
        CacheDiskUtils store = store(name);
        if (value == null) {
            store.remove(key);
        } else if (value instanceof String) {
            store.put(key, (String) value, seconds > 0 ? seconds : -1);
        } else {
            store.put(key, value, seconds > 0 ? seconds : -1);
        }
    }
}
