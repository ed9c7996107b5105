// Stands in for Android-SpinKit's FadingCircle style (com.github.ybq:Android-SpinKit), which no registry here serves.
package com.github.ybq.android.spinkit.style;

import android.graphics.Canvas;
import android.graphics.Paint;

import com.github.ybq.android.spinkit.sprite.Sprite;

/**
 * Twelve dots on a ring, lighting up in turn round the ring.
 */
public class FadingCircle extends Sprite {
    @Override
    protected void drawShape(Canvas canvas, Paint paint, float s, float t) {
        for (int i = 0; i < 12; i++) {
            fade(paint, wave(t, i / 12f));
            canvas.drawCircle(s / 2, s / 12, s / 12, paint);
            canvas.rotate(30, s / 2, s / 2);
        }
    }
}
