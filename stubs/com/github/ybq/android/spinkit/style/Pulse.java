// Stands in for Android-SpinKit's Pulse style (com.github.ybq:Android-SpinKit), which no registry here serves.
package com.github.ybq.android.spinkit.style;

import android.graphics.Canvas;
import android.graphics.Paint;

import com.github.ybq.android.spinkit.sprite.Sprite;

/**
 * A circle growing from the centre while it fades.
 */
public class Pulse extends Sprite {
    @Override
    protected void drawShape(Canvas canvas, Paint paint, float s, float t) {
        fade(paint, 1 - t);
        canvas.drawCircle(s / 2, s / 2, s / 2 * t, paint);
    }
}
