// Stands in for Android-SpinKit's DoubleBounce style (com.github.ybq:Android-SpinKit), which no registry here serves.
package com.github.ybq.android.spinkit.style;

import android.graphics.Canvas;
import android.graphics.Paint;

import com.github.ybq.android.spinkit.sprite.Sprite;

/**
 * Two see-through circles growing and shrinking in turn.
 */
public class DoubleBounce extends Sprite {
    @Override
    protected void drawShape(Canvas canvas, Paint paint, float s, float t) {
        fade(paint, 0.6f);
        canvas.drawCircle(s / 2, s / 2, s / 2 * wave(t, 0f), paint);
        canvas.drawCircle(s / 2, s / 2, s / 2 * wave(t, 0.5f), paint);
    }
}
