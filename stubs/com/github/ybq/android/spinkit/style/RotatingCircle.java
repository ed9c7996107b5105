// Stands in for Android-SpinKit's RotatingCircle style (com.github.ybq:Android-SpinKit), which no registry here serves.
package com.github.ybq.android.spinkit.style;

import android.graphics.Canvas;
import android.graphics.Paint;

import com.github.ybq.android.spinkit.sprite.Sprite;

/**
 * A disc flipping about its upright axis.
 */
public class RotatingCircle extends Sprite {
    @Override
    protected void drawShape(Canvas canvas, Paint paint, float s, float t) {
        canvas.scale((float) Math.cos(2 * Math.PI * t), 1, s / 2, s / 2);
        canvas.drawCircle(s / 2, s / 2, s * 0.4f, paint);
    }
}
