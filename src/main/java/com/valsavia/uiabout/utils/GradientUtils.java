/*
 * Wraps the caller's colour array in a GradientDrawable that blends evenly from the top edge of
 * its bounds to the bottom edge.
 */
package com.valsavia.uiabout.utils;

import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;

/**
 * @desc ：渐变相关功能
 */
public class GradientUtils {

    //从上到下渐变，colors 至少两个颜色
    public static Drawable getGradientBackground(int[] colors) {
        return new GradientDrawable(GradientDrawable.Orientation.TOP_BOTTOM, colors);
    }
}
