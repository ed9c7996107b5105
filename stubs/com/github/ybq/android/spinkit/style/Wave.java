// Stands in for Android-SpinKit's Wave style (com.github.ybq:Android-SpinKit), which no registry here serves.
package com.github.ybq.android.spinkit.style;

import android.graphics.Canvas;
import android.graphics.Paint;

import com.github.ybq.android.spinkit.sprite.Sprite;

/**
 * Five bars stretching one after another.
 */
public class Wave extends Sprite {
    @Override
    protected void drawShape(Canvas canvas, Paint paint, float s, float t) {
        for (int i = 0; i < 5; i++) {
            float cx = (i + 0.5f) * s / 5;
            float h = s * (0.4f + 0.6f * wave(t, i * 0.1f)) / 2;
            canvas.drawRect(cx - s / 16, s / 2 - h, cx + s / 16, s / 2 + h, paint);
        }
    }
}
