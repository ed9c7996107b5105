/*
 * Holds string keys that name events sent across the app.
 */
package com.valsavia.aidrawing.constant;

/**
 * 全局通信事件标识
 */
public class BusKey {

    public static final String TAG_UPDATE_HISTORY = "TagUpdateHistory";//更新本地缓存记录
    public static final String UPDATE_FREE_COUNT = "update_free_count";//更新免费作画次数

}
