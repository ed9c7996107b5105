/*
 * Custom view that fills its area with one color, with a rounded corner at each top side and a
 * smooth notch dipping down from the middle of the top edge. onMeasure derives the notch unit and
 * the corner radius from the measured size. onDraw then builds a new path from those two values
 * and the current width and height on every draw. The fill starts white and can be changed through
 * setColor.
 */
package com.valsavia.aidrawing.customview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.Nullable;

/**
 * 顶部带贝塞尔凹槽的背景
 */

public class BesselBgView extends View {


    /**
     * Horizontal unit for the notch, 11% of the measured width; the notch spans center ±1.5 units,
     * e.g. width 1000 gives 110, so the notch runs from x 335 to 665.
     */
    private float mControlDiffX;
    /**
     * Size of each top corner, 15% of the measured height, e.g. height 200 gives 30.
     */
    private float mRoundRadius;
    private Paint mPaint;

    public BesselBgView(Context context) {
        super(context);
        init(context);
    }

    public BesselBgView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init(context);

    }

    public BesselBgView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);

    }

    private void init(Context context) {
        mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        mPaint.setColor(Color.WHITE);
    }

    /**
     * Only changes the paint, so the new color shows at the next redraw.
     */
    public void setColor(int color){
        mPaint.setColor(color);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // Both values stay 0 until the first measure pass, and are refreshed on every later one.
        mControlDiffX = getMeasuredWidth() * 0.11f;
        mRoundRadius = getMeasuredHeight() * 0.15f;

    }

    @Override
    protected void onDraw(Canvas canvas) {
        drawAoCao(canvas);

    }

    /**
     * Traces the outline clockwise: up the left corner, along the top to the notch, three cubics
     * down and back up, along the top to the right corner, then down the right side, across the
     * bottom and closed.
     */
    private void drawAoCao(Canvas canvas) {
        Path path = new Path();
        path.moveTo(0, mRoundRadius);
        // The control point sits at 15% of the radius from the corner, e.g. radius 30 gives
        // control (4.5, 4.5) and the end point (30, 0).
        path.quadTo(mRoundRadius * 0.15f, mRoundRadius * 0.15f, mRoundRadius, 0);

        // The x values mirror each other about the center in notch units: -1.5, -1, -0.75, -0.6,
        // -0.3 on the left and +0.3, +0.6, +0.75, +1, +1.5 on the right.
        float mStart_X0_X = getWidth() * 0.5f - 1.5f * mControlDiffX;
        float mStart_X_X = getWidth() * 0.5f - mControlDiffX;
        float mCarteLeft_X0_X = getWidth() * 0.5f - 0.75f * mControlDiffX;
        float mCarteLeft_X_X = getWidth() * 0.5f - 0.60f * mControlDiffX;
        float mCarteMid_X0_X = getWidth() * 0.5f - 0.30f * mControlDiffX;
        float mCarteMid_X_X = getWidth() * 0.5f + 0.30f * mControlDiffX;
        float mCarteRight_X0_X = getWidth() * 0.5f + 0.60f * mControlDiffX;
        float mCarteRight_X_X = getWidth() * 0.5f + 0.75f * mControlDiffX;
        float mEnd_X0_X = getWidth() * 0.5f + 1 * mControlDiffX;
        float mEnd_X_X = getWidth() * 0.5f + 1.5f * mControlDiffX;

        // Always 0, the top edge, where the notch starts and ends.
        float mStart_X0_Y = getHeight() * 0;
        float mCarteLeft_X0_Y = getHeight() * 0.45f;
        float mCarte_X_Y = getHeight() * 0.55f;
        float mCarteMid_X0_Y = getHeight() * 0.815f;

        path.lineTo(mStart_X0_X, 0);
        // Leaves the top edge and descends to 55% of the height at center minus 0.6 units.
        path.cubicTo(mStart_X_X, mStart_X0_Y, mCarteLeft_X0_X, mCarteLeft_X0_Y, mCarteLeft_X_X, mCarte_X_Y);
        // Both controls sit at 81.5% of the height, so the lowest point, at t = 0.5, is 0.125·0.55
        // + 0.75·0.815 ≈ 0.749 of the height.
        path.cubicTo(mCarteMid_X0_X, mCarteMid_X0_Y, mCarteMid_X_X, mCarteMid_X0_Y, mCarteRight_X0_X, mCarte_X_Y);
        // Mirror of the first cubic, rising back to the top edge at center plus 1.5 units.
        path.cubicTo(mCarteRight_X_X, mCarteLeft_X0_Y, mEnd_X0_X, mStart_X0_Y, mEnd_X_X, mStart_X0_Y);

        // Right corner, mirroring the left one.
        path.lineTo(getWidth() - mRoundRadius, 0);
        path.quadTo(getWidth() - mRoundRadius * 0.15f, mRoundRadius * 0.15f, getWidth(), mRoundRadius);
        path.lineTo(getWidth(), getHeight());
        path.lineTo(0, getHeight());
        path.close();

        canvas.drawPath(path, mPaint);
    }

    private void drawAoCao1(Canvas canvas) {
        Path path = new Path();
        path.moveTo(0, mRoundRadius);
        path.quadTo(mRoundRadius * 0.15f, mRoundRadius * 0.15f, mRoundRadius, 0);

        float mStart_X0_X = getWidth() * 0.5f - 1.5f * mControlDiffX;
        float mStart_X_X = getWidth() * 0.5f - mControlDiffX;
        float mCarteLeft_X0_X = getWidth() * 0.5f - 0.75f * mControlDiffX;
        float mCarteLeft_X_X = getWidth() * 0.5f - 0.60f * mControlDiffX;
        float mCarteMid_X0_X = getWidth() * 0.5f - 0.30f * mControlDiffX;
        float mCarteMid_X_X = getWidth() * 0.5f + 0.30f * mControlDiffX;
        float mCarteRight_X0_X = getWidth() * 0.5f + 0.60f * mControlDiffX;
        float mCarteRight_X_X = getWidth() * 0.5f + 0.75f * mControlDiffX;
        float mEnd_X0_X = getWidth() * 0.5f + 1 * mControlDiffX;
        float mEnd_X_X = getWidth() * 0.5f + 1.5f * mControlDiffX;

        float mStart_X0_Y = getHeight() * 0;
        float mCarteLeft_X0_Y = getHeight() * 0.25f;
        float mCarte_X_Y = getHeight() * 0.50f;
        float mCarteMid_X0_Y = getHeight() * 0.915f;

        path.lineTo(mStart_X0_X, 0);
        path.cubicTo(mStart_X_X, mStart_X0_Y, mCarteLeft_X0_X, mCarteLeft_X0_Y, mCarteLeft_X_X, mCarte_X_Y);
        path.cubicTo(mCarteMid_X0_X, mCarteMid_X0_Y, mCarteMid_X_X, mCarteMid_X0_Y, mCarteRight_X0_X, mCarte_X_Y);
        path.cubicTo(mCarteRight_X_X, mCarteLeft_X0_Y, mEnd_X0_X, mStart_X0_Y, mEnd_X_X, mStart_X0_Y);

        path.lineTo(getWidth() - mRoundRadius, 0);
        path.quadTo(getWidth() - mRoundRadius * 0.15f, mRoundRadius * 0.15f, getWidth(), mRoundRadius);
        path.lineTo(getWidth(), getHeight());
        path.lineTo(0, getHeight());
        path.close();

        canvas.drawPath(path, mPaint);
    }


}
