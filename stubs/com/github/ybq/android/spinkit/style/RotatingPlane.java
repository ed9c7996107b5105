// Stands in for Android-SpinKit's RotatingPlane style (com.github.ybq:Android-SpinKit), which no registry here serves.
package com.github.ybq.android.spinkit.style;

import android.graphics.Canvas;
import android.graphics.Paint;

import com.github.ybq.android.spinkit.sprite.Sprite;

/**
 * A square turning about its centre.
 */
public class RotatingPlane extends Sprite {
    @Override
    protected void drawShape(Canvas canvas, Paint paint, float s, float t) {
        canvas.rotate(t * 360, s / 2, s / 2);
        canvas.drawRect(s * 0.2f, s * 0.2f, s * 0.8f, s * 0.8f, paint);
    }
}
