// Stands in for Android-SpinKit's CubeGrid style (com.github.ybq:Android-SpinKit), which no registry here serves.
package com.github.ybq.android.spinkit.style;

import android.graphics.Canvas;
import android.graphics.Paint;

import com.github.ybq.android.spinkit.sprite.Sprite;

/**
 * A three by three grid of squares swelling in a diagonal sweep.
 */
public class CubeGrid extends Sprite {
    @Override
    protected void drawShape(Canvas canvas, Paint paint, float s, float t) {
        for (int row = 0; row < 3; row++) {
            for (int col = 0; col < 3; col++) {
                float half = s / 6 * wave(t, (row + col) * 0.1f);
                float cx = (col + 0.5f) * s / 3;
                float cy = (row + 0.5f) * s / 3;
                canvas.drawRect(cx - half, cy - half, cx + half, cy + half, paint);
            }
        }
    }
}
