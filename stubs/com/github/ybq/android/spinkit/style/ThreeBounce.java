// Stands in for Android-SpinKit's ThreeBounce style (com.github.ybq:Android-SpinKit), which no registry here serves.
package com.github.ybq.android.spinkit.style;

import android.graphics.Canvas;
import android.graphics.Paint;

import com.github.ybq.android.spinkit.sprite.Sprite;

/**
 * Three dots in a row swelling one after another.
 */
public class ThreeBounce extends Sprite {
    @Override
    protected void drawShape(Canvas canvas, Paint paint, float s, float t) {
        for (int i = 0; i < 3; i++) {
            canvas.drawCircle((2 * i + 1) * s / 6, s / 2, s / 6 * wave(t, i * 0.16f), paint);
        }
    }
}
