/*
 * Stand-in for the maker's app info helper (com.nil.sdk.utils.AppUtils): the privacy consent
 * flag (kept in ACacheUtils) and what utilcode and PackageManager say about this app.
 */
package com.nil.sdk.utils;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Locale;

public class AppUtils {
    /**
     * Manifest meta-data that names the channel the app was published through.
     */
    private static final String META_CHANNEL = "CHANNEL";
    private static final String KEY_PRIVACY = "agree_privacy_policy";

    public static boolean hasAgreePrivacyPolicy() {
        return "1".equals(ACacheUtils.getAppFileCacheValue(KEY_PRIVACY));
    }

    /**
     * Recorded by the consent step of the splash screen.
     */
    public static void setAgreePrivacyPolicy(boolean agree) {
        ACacheUtils.setAppFileCacheValue(KEY_PRIVACY, agree ? "1" : null);
    }

    public static String getMetaChannel(Context context) {
        try {
            ApplicationInfo info = context.getPackageManager().getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA);
            Object channel = info.metaData == null ? null : info.metaData.get(META_CHANNEL);
            return channel == null ? "" : String.valueOf(channel);
        } catch (Exception e) {
            return "";
        }
    }

    public static String getPackageName(Context context) {
        return context.getPackageName();
    }

    public static String getAppName(Context context) {
        return com.blankj.utilcode.util.AppUtils.getAppName(context.getPackageName());
    }

    public static String getVersionName(Context context) {
        return com.blankj.utilcode.util.AppUtils.getAppVersionName(context.getPackageName());
    }

    public static long getVersionCode(Context context) {
        return com.blankj.utilcode.util.AppUtils.getAppVersionCode(context.getPackageName());
    }

    /**
     * The time the installed package file was written, or "" when it can't be read.
     */
    public static String getAppBuildTime(Context context) {
        String path = context.getApplicationInfo().sourceDir;
        long time = path == null ? 0 : new File(path).lastModified();
        return time == 0 ? "" : new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US).format(new Date(time));
    }

    /**
     * MD5 of the first signing certificate of the package in hex, or "" when it has none.
     */
    public static String getSign(Context context, String pkg) {
        List<String> md5 = com.blankj.utilcode.util.AppUtils.getAppSignaturesMD5(pkg);
        return md5.isEmpty() ? "" : md5.get(0).replace(":", "");
    }
}
