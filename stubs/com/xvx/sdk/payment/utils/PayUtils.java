/*
 * Stand-in for the maker's sign-in and billing screens (com.xvx.sdk.payment.utils.PayUtils). The
 * sign-in is local; there is no purchase, so buying VIP is refused and grants nothing.
 */
package com.xvx.sdk.payment.utils;

import android.app.Activity;
import android.app.AlertDialog;

import com.blankj.utilcode.util.BusUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.xvx.sdk.payment.db.UserLoginDb;

public class PayUtils {
    /**
     * Asks the user to sign in; agreeing signs in locally and tells open screens.
     */
    public static void popLoginTip(Activity activity) {
        new AlertDialog.Builder(activity)
                .setTitle("登录")
                .setMessage("登录后才能创作和查看我的作品，是否登录？")
                .setPositiveButton("登录", (dialog, which) -> {
                    UserLoginDb.login();
                    ToastUtils.showShort("登录成功");
                    postPayState();
                })
                .setNegativeButton("取消", null)
                .show();
    }

    public static void gotoBuyViPUI(Activity activity) {
        new AlertDialog.Builder(activity)
                .setTitle("开通会员")
                .setMessage("暂不支持购买会员")
                .setPositiveButton("确定", null)
                .show();
    }

    /**
     * Shows the signed-in user and lets them sign out; signed out, it asks to sign in.
     */
    public static void gotoPersonalDataUI(Activity activity) {
        if (!UserLoginDb.isLogin()) {
            popLoginTip(activity);
            return;
        }
        new AlertDialog.Builder(activity)
                .setTitle("个人中心")
                .setMessage("昵称：" + UserLoginDb.getUserName() + "\n用户ID：" + UserLoginDb.getUserID())
                .setPositiveButton("退出登录", (dialog, which) -> {
                    UserLoginDb.logout();
                    ToastUtils.showShort("已退出登录");
                    postPayState();
                })
                .setNegativeButton("关闭", null)
                .show();
    }

    private static void postPayState() {
        BusUtils.post(PayBusUtils.TAG_PAY_MSG, new PayBusUtils.Msg(1401, null));
    }
}
