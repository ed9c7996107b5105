// Stands in for Android-SpinKit's Circle style (com.github.ybq:Android-SpinKit), which no registry here serves.
package com.github.ybq.android.spinkit.style;

import android.graphics.Canvas;
import android.graphics.Paint;

import com.github.ybq.android.spinkit.sprite.Sprite;

/**
 * Twelve dots on a ring, swelling in turn round the ring.
 */
public class Circle extends Sprite {
    @Override
    protected void drawShape(Canvas canvas, Paint paint, float s, float t) {
        for (int i = 0; i < 12; i++) {
            canvas.drawCircle(s / 2, s / 12, s / 12 * wave(t, i / 12f), paint);
            canvas.rotate(30, s / 2, s / 2);
        }
    }
}
