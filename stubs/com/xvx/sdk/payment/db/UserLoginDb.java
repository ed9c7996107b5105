/*
 * Stand-in for the maker's sign-in SDK session (com.xvx.sdk.payment.db.UserLoginDb): the local
 * session that PayUtils signs in, kept in ACacheUtils under the keys the request trail reads
 * (user_id, token, login_state). Signed out by default.
 */
package com.xvx.sdk.payment.db;

import android.text.TextUtils;

import com.nil.sdk.utils.ACacheUtils;

import java.security.SecureRandom;
import java.util.UUID;

public class UserLoginDb {
    private static final String KEY_USER_ID = "user_id";
    private static final String KEY_TOKEN = "token";
    private static final String KEY_LOGIN_STATE = "login_state";
    private static final String KEY_USER_NAME = "user_name";
    private static final String KEY_LOCAL_USER_ID = "xmb_local_user_id";

    public static boolean isLogin() {
        return "1".equals(ACacheUtils.getCacheValue(KEY_LOGIN_STATE)) && !TextUtils.isEmpty(getUserID());
    }

    public static String getUserID() {
        return value(KEY_USER_ID);
    }

    public static String getToken() {
        return value(KEY_TOKEN);
    }

    public static String getUserName() {
        return value(KEY_USER_NAME);
    }

    /**
     * Signs in this install's local user. The user id is made once and kept, so signing out and in
     * again gives back the same user (and the same history and free-use count); the token is new
     * for each session.
     */
    public static void login() {
        String userId = ACacheUtils.getAppFileCacheValue(KEY_LOCAL_USER_ID);
        if (TextUtils.isEmpty(userId)) {
            userId = String.valueOf(10000000 + new SecureRandom().nextInt(90000000));
            ACacheUtils.setAppFileCacheValue(KEY_LOCAL_USER_ID, userId);
        }
        ACacheUtils.setCacheValue(KEY_USER_ID, userId);
        ACacheUtils.setCacheValue(KEY_TOKEN, UUID.randomUUID().toString().replace("-", ""));
        ACacheUtils.setCacheValue(KEY_USER_NAME, "用户" + userId);
        ACacheUtils.setCacheValue(KEY_LOGIN_STATE, "1");
    }

    public static void logout() {
        ACacheUtils.setCacheValue(KEY_LOGIN_STATE, null);
        ACacheUtils.setCacheValue(KEY_USER_ID, null);
        ACacheUtils.setCacheValue(KEY_TOKEN, null);
        ACacheUtils.setCacheValue(KEY_USER_NAME, null);
    }

    private static String value(String key) {
        String value = ACacheUtils.getCacheValue(key);
        return value == null ? "" : value;
    }
}
