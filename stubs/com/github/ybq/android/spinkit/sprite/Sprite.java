// Stands in for Android-SpinKit's Sprite (com.github.ybq:Android-SpinKit), which no registry here serves.
package com.github.ybq.android.spinkit.sprite;

import android.animation.ValueAnimator;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.graphics.drawable.Animatable;
import android.graphics.drawable.Drawable;
import android.view.animation.LinearInterpolator;

/**
 * A looping spinner drawable: a ValueAnimator runs a phase from 0 to 1 and each style draws its
 * shapes for that phase in a square centred in the bounds.
 */
public abstract class Sprite extends Drawable implements Animatable, ValueAnimator.AnimatorUpdateListener {
    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final ValueAnimator mAnimator = ValueAnimator.ofFloat(0f, 1f);
    private int mColor;
    private int mAlpha = 255;
    private float mPhase;

    public Sprite() {
        mAnimator.setDuration(1200);
        mAnimator.setRepeatCount(ValueAnimator.INFINITE);
        mAnimator.setInterpolator(new LinearInterpolator());
        mAnimator.addUpdateListener(this);
    }

    /**
     * Draws the shapes for phase t (0 to 1) in a square of side s whose top left is (0, 0).
     */
    protected abstract void drawShape(Canvas canvas, Paint paint, float s, float t);

    /**
     * 0 to 1 and back once per loop, reaching 1 at phase delay.
     */
    protected static float wave(float t, float delay) {
        return (float) (1 + Math.cos(2 * Math.PI * (t - delay))) / 2;
    }

    /**
     * Sets the paint to the sprite colour at the given share (0 to 1) of its alpha.
     */
    protected void fade(Paint paint, float share) {
        paint.setColor(mColor);
        paint.setAlpha((int) (Math.max(0f, Math.min(1f, share)) * mAlpha * Color.alpha(mColor) / 255));
    }

    public void setColor(int color) {
        mColor = color;
        invalidateSelf();
    }

    @Override
    public void draw(Canvas canvas) {
        Rect bounds = getBounds();
        float size = Math.min(bounds.width(), bounds.height());
        if (size <= 0) {
            return;
        }
        fade(mPaint, 1f);
        int save = canvas.save();
        canvas.translate(bounds.centerX() - size / 2, bounds.centerY() - size / 2);
        drawShape(canvas, mPaint, size, mPhase);
        canvas.restoreToCount(save);
    }

    @Override
    public void onAnimationUpdate(ValueAnimator animation) {
        mPhase = (float) animation.getAnimatedValue();
        invalidateSelf();
    }

    @Override
    public void start() {
        if (!mAnimator.isStarted()) {
            mAnimator.start();
        }
    }

    @Override
    public void stop() {
        mAnimator.cancel();
    }

    @Override
    public boolean isRunning() {
        return mAnimator.isRunning();
    }

    @Override
    public void setAlpha(int alpha) {
        mAlpha = alpha;
        invalidateSelf();
    }

    @Override
    public int getAlpha() {
        return mAlpha;
    }

    @Override
    public void setColorFilter(ColorFilter colorFilter) {
        mPaint.setColorFilter(colorFilter);
    }

    @Override
    public int getOpacity() {
        return PixelFormat.TRANSLUCENT;
    }
}
