/*
 * Builds GradientDrawable backgrounds in code: rounded rectangles, circles, shapes rounded only at
 * chosen corners, diagonal gradients and bordered shapes, plus StateListDrawables that change
 * colour while pressed. Each pressed-state builder pairs two shapes, one for the pressed state and
 * one for every other state, and getSelectBg reuses getShapeCornersBg for both. Radius and stroke
 * ints passed in by callers are used as pixels; only the selectors with fixed colours convert from
 * dp themselves.
 */
package com.valsavia.aidrawing.utils;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.StateListDrawable;

import androidx.core.content.ContextCompat;

import com.blankj.utilcode.util.SizeUtils;
import com.valsavia.aidrawing.R;

public class BackgroundUtils {

    /**
     * 获取形状背景
     */
    public static Drawable getShapeBg(int color, int cornerRadius) {
        // cornerRadius is in pixels and rounds all four corners equally; each call returns a new
        // drawable, so views given results of separate calls share no drawable state.
        GradientDrawable gradientDrawable = new GradientDrawable();
        gradientDrawable.setCornerRadius(cornerRadius);
        gradientDrawable.setColor(color);
        return gradientDrawable;
    }

    /**
     * 获取设置背景选择器背景
     */
    public static Drawable getSelectDrawable(Context context) {
        StateListDrawable stateListDrawable = new StateListDrawable();

        GradientDrawable pressedDrawable = new GradientDrawable();
        // SizeUtils.dp2px turns 10 dp into pixels for the screen density, e.g. 20 px at density 2.
        pressedDrawable.setCornerRadius(SizeUtils.dp2px(10));
        pressedDrawable.setColor(ContextCompat.getColor(
                context, R.color.primary));
        // The pressed entry must be added before the empty state set: a StateListDrawable uses the
        // first entry that matches, and an empty set matches every state, so with the order
        // reversed the pressed colour would never show.
        stateListDrawable.addState(new int[]{android.R.attr.state_pressed}, pressedDrawable);

        GradientDrawable drawable = new GradientDrawable();
        drawable.setCornerRadius(SizeUtils.dp2px(10));
        drawable.setColor(ContextCompat.getColor(
                context, R.color.primary_light));
        stateListDrawable.addState(new int[]{}, drawable);

        return stateListDrawable;
    }

    /**
     * 获取圆形背景
     */
    public static Drawable getCircleBg(int color) {
        // An oval fills the drawable's bounds, so it is a circle only when the view is square.
        GradientDrawable drawable = new GradientDrawable();
        drawable.setShape(GradientDrawable.OVAL);
        drawable.setColor(color);
        return drawable;
    }

    /**
     * 获取选择背景
     *
     * @param leftTop     左上角
     * @param rightTop    右上角
     * @param rightBottom 右下角
     * @param leftBottom  左下角
     */
    public static Drawable getSelectBg(boolean leftTop, boolean rightTop, boolean rightBottom, boolean leftBottom, int cornerRadius, int normalColor, int pressedColor) {
        // Two separate drawables with the same corners are built, differing only in colour, and
        // the pressed one must stay ahead of the catch-all empty state.
        StateListDrawable stateListDrawable = new StateListDrawable();
        Drawable pressedDrawable = getShapeCornersBg(leftTop, rightTop, rightBottom, leftBottom, cornerRadius, pressedColor);
        stateListDrawable.addState(new int[]{android.R.attr.state_pressed}, pressedDrawable);
        Drawable normalDrawable = getShapeCornersBg(leftTop, rightTop, rightBottom, leftBottom, cornerRadius, normalColor);
        stateListDrawable.addState(new int[]{}, normalDrawable);
        return stateListDrawable;
    }

    /**
     * 获取形状圆角背景
     *
     * @param leftTop     左上角
     * @param rightTop    右上角
     * @param rightBottom 右下角
     * @param leftBottom  左下角
     */
    public static Drawable getShapeCornersBg(boolean leftTop, boolean rightTop, boolean rightBottom, boolean leftBottom, int cornerRadius, int bgColor) {
        GradientDrawable shapeDrawable = new GradientDrawable();
        // setCornerRadii takes eight values, an x and a y radius per corner in the order top-left,
        // top-right, bottom-right, bottom-left; e.g. leftTop and rightTop true with radius 20 give
        // {20,20,20,20,0,0,0,0}, a shape rounded only on top.
        shapeDrawable.setCornerRadii(new float[]{
                leftTop ? cornerRadius : 0, leftTop ? cornerRadius : 0,
                rightTop ? cornerRadius : 0, rightTop ? cornerRadius : 0,
                rightBottom ? cornerRadius : 0, rightBottom ? cornerRadius : 0,
                leftBottom ? cornerRadius : 0, leftBottom ? cornerRadius : 0
        });

        shapeDrawable.setColor(bgColor);
        return shapeDrawable;
    }

    /**
     * 获取形状圆角-渐变背景
     *
     * @param leftTop        左上角
     * @param rightTop       右上角
     * @param rightBottom    右下角
     * @param leftBottom     左下角
     * @param gradientColors 渐变色
     */
    public static Drawable getShapeCornersGradientBg(boolean leftTop, boolean rightTop, boolean rightBottom, boolean leftBottom, int cornerRadius, int[] gradientColors) {
        GradientDrawable shapeDrawable = new GradientDrawable();
        shapeDrawable.setCornerRadii(new float[]{
                leftTop ? cornerRadius : 0, leftTop ? cornerRadius : 0,
                rightTop ? cornerRadius : 0, rightTop ? cornerRadius : 0,
                rightBottom ? cornerRadius : 0, rightBottom ? cornerRadius : 0,
                leftBottom ? cornerRadius : 0, leftBottom ? cornerRadius : 0
        });
        // The colours are spread evenly along a linear gradient from the top-left to the
        // bottom-right corner, clipped to the same corner radii as getShapeCornersBg.
        shapeDrawable.setColors(gradientColors);
        shapeDrawable.setOrientation(GradientDrawable.Orientation.TL_BR);
        shapeDrawable.setGradientType(GradientDrawable.LINEAR_GRADIENT);
        return shapeDrawable;
    }


    /**
     * Same pressed and normal pairing as getSelectDrawable, but with 25 dp corners and two red
     * colour resources; on a view 50 dp tall the ends become full semicircles.
     */
    public static Drawable getRedSelectDrawable(Context context) {
        StateListDrawable stateListDrawable = new StateListDrawable();

        GradientDrawable pressedDrawable = new GradientDrawable();
        pressedDrawable.setCornerRadius(SizeUtils.dp2px(25));
        pressedDrawable.setColor(ContextCompat.getColor(
                context, R.color.color_red2));
        stateListDrawable.addState(new int[]{android.R.attr.state_pressed}, pressedDrawable);

        GradientDrawable drawable = new GradientDrawable();
        drawable.setCornerRadius(SizeUtils.dp2px(25));
        drawable.setColor(ContextCompat.getColor(
                context, R.color.color_red3));
        stateListDrawable.addState(new int[]{}, drawable);

        return stateListDrawable;
    }


    /**
     * 获取带边框的背景
     */
    public static Drawable getStrokeDrawable(int width, int color, int radius, int bgColor) {
        GradientDrawable drawable = new GradientDrawable();
        drawable.setShape(GradientDrawable.RECTANGLE);
        // A stroke of width pixels in color is drawn along the same rounded outline that is filled
        // with bgColor.
        drawable.setStroke(width, color);
        drawable.setCornerRadius(radius);
        drawable.setColor(bgColor);

        return drawable;
    }

}
