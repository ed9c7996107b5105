/*
 * A plain View whose background is set once, when it is built, to a fixed two-colour linear
 * gradient; it draws nothing of its own.
 */
package com.valsavia.uiabout.customview;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.view.View;

/**
 * 渐变色块: the static gradient block behind the about-page header (top style 0).
 */
public class GradientBackgroundView extends View {

    public GradientBackgroundView(Context context) {
        this(context, null);
    }

    public GradientBackgroundView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public GradientBackgroundView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // The gradient runs from the top-left corner to the bottom-right, and the drawable is
        // stretched to whatever bounds the view gets.
        setBackground(new GradientDrawable(GradientDrawable.Orientation.TL_BR,
                new int[]{Color.parseColor("#80d8ff"), Color.parseColor("#e981fc")}));
    }
}
