/*
 * Holds string keys for locally cached values: a token, history, home data, the used free count
 * and tag data.
 */
package com.valsavia.aidrawing.constant;

public class CacheKey {
    //用于缓存百度的token
    public static final String BAIDU_TOKEN = "baidu_token";
    public static final String HISTORY = "history_data";
    public static final String HOME_DATA = "home_data";
    public static final String FREE_USED_COUNT = "free_used_count";//已使用的免费次数
    public static final String INTERNAL_DATA = "internal_data";//本地标签数据
}
