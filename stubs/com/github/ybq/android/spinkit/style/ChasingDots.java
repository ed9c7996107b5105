// Stands in for Android-SpinKit's ChasingDots style (com.github.ybq:Android-SpinKit), which no registry here serves.
package com.github.ybq.android.spinkit.style;

import android.graphics.Canvas;
import android.graphics.Paint;

import com.github.ybq.android.spinkit.sprite.Sprite;

/**
 * Two dots circling the centre, each swelling in turn.
 */
public class ChasingDots extends Sprite {
    @Override
    protected void drawShape(Canvas canvas, Paint paint, float s, float t) {
        canvas.rotate(t * 360, s / 2, s / 2);
        canvas.drawCircle(s / 2, s / 5, s / 5 * wave(t, 0f), paint);
        canvas.drawCircle(s / 2, s * 4 / 5, s / 5 * wave(t, 0.5f), paint);
    }
}
