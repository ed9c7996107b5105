/*
 * Disables a view's clicks and re-enables them after a delay posted on the view's own message
 * queue.
 */
package com.valsavia.aidrawing.utils;

import android.view.View;

/**
 * 限制控件的连续点击
 */
public class ViewClickUtils {

    /**
     * 点击后 1000ms 内不可再次点击
     */
    public static void astrict(View view) {
        astrict(view, 1000);
    }

    /**
     * 点击后 millis 毫秒内不可再次点击，之后恢复
     */
    public static void astrict(View view, long millis) {
        view.setClickable(false);
        view.postDelayed(() -> view.setClickable(true), millis);
    }
}
