// Stands in for Android-SpinKit's WanderingCubes style (com.github.ybq:Android-SpinKit), which no registry here serves.
package com.github.ybq.android.spinkit.style;

import android.graphics.Canvas;
import android.graphics.Paint;

import com.github.ybq.android.spinkit.sprite.Sprite;

/**
 * Two small squares chasing each other round the edge of the square.
 */
public class WanderingCubes extends Sprite {
    @Override
    protected void drawShape(Canvas canvas, Paint paint, float s, float t) {
        cube(canvas, paint, s, t);
        cube(canvas, paint, s, (t + 0.5f) % 1);
    }

    private static void cube(Canvas canvas, Paint paint, float s, float t) {
        float side = s / 4;
        float run = s - side;
        int edge = (int) (t * 4) % 4;
        float f = t * 4 - (int) (t * 4);
        float x = edge == 0 ? run * f : edge == 1 ? run : edge == 2 ? run * (1 - f) : 0;
        float y = edge == 0 ? 0 : edge == 1 ? run * f : edge == 2 ? run : run * (1 - f);
        canvas.drawRect(x, y, x + side, y + side, paint);
    }
}
