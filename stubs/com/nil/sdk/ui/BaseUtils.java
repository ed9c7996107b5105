/*
 * Stand-in for the maker's UI helpers (com.nil.sdk.ui.BaseUtils): exit on a second back, the app
 * and device info text, and the update check against the online config (entry
 * "newest_version_code", compared with this build's version code).
 */
package com.nil.sdk.ui;

import android.app.Activity;
import android.os.Build;
import android.text.TextUtils;

import com.blankj.utilcode.util.ThreadUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.nil.sdk.utils.AppUtils;
import com.nil.vvv.utils.AdSwitchUtils;
import com.valsavia.aidrawing.helper.AppConfigHelper;
import com.valsavia.mta.util.XMBApiCallback;
import com.valsavia.mta.util.XmbOnlineConfigAgent;
import com.valsavia.mta.vo.OnlineConfigBean;

import java.util.ArrayList;

import okhttp3.Call;
import okhttp3.Response;

public class BaseUtils {
    private static final long EXIT_INTERVAL = 2000;
    private static long lastBackTime;

    /**
     * The first back only asks; a second back within two seconds finishes the activity.
     */
    public static void onExit(Activity activity) {
        long now = System.currentTimeMillis();
        if (now - lastBackTime < EXIT_INTERVAL) {
            lastBackTime = 0;
            activity.finish();
        } else {
            lastBackTime = now;
            ToastUtils.showShort("再按一次退出");
        }
    }

    public static String getAppInfo(Activity activity) {
        return "应用：" + AppUtils.getAppName(activity)
                + "\n包名：" + AppUtils.getPackageName(activity)
                + "\n版本：" + AppUtils.getVersionName(activity) + " (" + AppUtils.getVersionCode(activity) + ")"
                + "\n构建时间：" + AppUtils.getAppBuildTime(activity)
                + "\n渠道：" + AppUtils.getMetaChannel(activity)
                + "\n设备：" + Build.MANUFACTURER + " " + Build.MODEL
                + "\n系统：Android " + Build.VERSION.RELEASE + " (API " + Build.VERSION.SDK_INT + ")";
    }

    /**
     * Refreshes the online config and compares its newest version code with this build's. When
     * the user did not ask, only a newer version is told.
     */
    public static void checkUpdate(Activity activity, boolean userInitiated) {
        if (userInitiated) {
            ToastUtils.showShort("正在检查更新…");
        }
        AppConfigHelper.updateOnlineConfig(new XMBApiCallback<ArrayList<OnlineConfigBean>>() {
            @Override
            public void onResponse(ArrayList<OnlineConfigBean> data, Call call, Response response) {
                String newest = AdSwitchUtils.getInstance(null).getOnlineValue("newest_version_code");
                long newestCode = -1;
                try {
                    newestCode = TextUtils.isEmpty(newest) ? -1 : Long.parseLong(newest.trim());
                } catch (NumberFormatException e) {
                    e.printStackTrace();
                }
                long current = AppUtils.getVersionCode(activity);
                if (newestCode > current) {
                    tell("发现新版本，请到应用市场更新");
                } else if (userInitiated) {
                    tell(newestCode < 0 ? "检查更新失败，请稍后重试" : "已是最新版本");
                }
            }

            @Override
            public void onFailure(Call call, Exception e) {
                if (userInitiated) {
                    tell("检查更新失败，请稍后重试");
                }
            }
        }, XmbOnlineConfigAgent.getAppKey());
    }

    private static void tell(String text) {
        ThreadUtils.runOnUiThread(() -> ToastUtils.showShort(text));
    }
}
