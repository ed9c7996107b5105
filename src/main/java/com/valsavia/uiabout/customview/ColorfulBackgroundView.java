package com.valsavia.uiabout.customview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Shader;
import android.os.SystemClock;
import android.util.AttributeSet;
import android.view.View;

/**
 * 彩虹动态: a rainbow gradient behind the about-page header (top style 1) that keeps sliding
 * sideways. It moves only while it is drawn, so it rests while invisible or detached.
 */
public class ColorfulBackgroundView extends View {

    //一轮的时长
    private static final long PERIOD = 4000;

    //浅色彩虹，首尾同色，平移时无缝
    private static final int[] COLORS = {Color.parseColor("#ff9a9e"), Color.parseColor("#fad390"),
            Color.parseColor("#f6f7a1"), Color.parseColor("#a8e6a1"), Color.parseColor("#9ad8f5"),
            Color.parseColor("#c5a3f5"), Color.parseColor("#ff9a9e")};

    private final Paint paint = new Paint();

    private final Matrix matrix = new Matrix();

    private LinearGradient shader;

    public ColorfulBackgroundView(Context context) {
        this(context, null);
    }

    public ColorfulBackgroundView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ColorfulBackgroundView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // The gradient runs along the diagonal and repeats, so it can be shifted by any amount
        // without gaps.
        shader = new LinearGradient(0, 0, w, h, COLORS, null, Shader.TileMode.REPEAT);
        paint.setShader(shader);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // There is no shader until the first size is known.
        if (shader == null) return;
        // The phase comes from the clock, not a frame count, so the speed does not depend on frame
        // rate. At uptime 10000 ms: 10000 % 4000 = 2000, so the phase is 0.5.
        float phase = (SystemClock.uptimeMillis() % PERIOD) / (float) PERIOD;
        // A shift of (width, height) moves the gradient by exactly one period, so phase 1 matches
        // phase 0 and the loop has no jump.
        matrix.setTranslate(phase * getWidth(), phase * getHeight());
        shader.setLocalMatrix(matrix);
        canvas.drawRect(0, 0, getWidth(), getHeight(), paint);
        // The next frame is asked for only from here, so the motion stops whenever the view is
        // not drawn.
        postInvalidateOnAnimation();
    }
}
