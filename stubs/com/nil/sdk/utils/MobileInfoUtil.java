/*
 * Stand-in for the maker's device info helper (com.nil.sdk.utils.MobileInfoUtil). It reports only
 * Build fields; no phone number or MAC address is read.
 */
package com.nil.sdk.utils;

import android.content.Context;
import android.os.Build;

public class MobileInfoUtil {
    private static final MobileInfoUtil INSTANCE = new MobileInfoUtil();

    public static MobileInfoUtil getInstance(Context context) {
        return INSTANCE;
    }

    public String getDeviceModelName() {
        return Build.MANUFACTURER + " " + Build.MODEL;
    }

    public String getMacAddress() {
        return "";
    }

    public String getDeviceCode() {
        return "";
    }

    public String getDeviceVersionName() {
        return Build.VERSION.RELEASE;
    }
}
