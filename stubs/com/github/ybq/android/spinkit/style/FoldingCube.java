// Stands in for Android-SpinKit's FoldingCube style (com.github.ybq:Android-SpinKit), which no registry here serves.
package com.github.ybq.android.spinkit.style;

import android.graphics.Canvas;
import android.graphics.Paint;

import com.github.ybq.android.spinkit.sprite.Sprite;

/**
 * Four squares of a tilted two by two block, showing one after another round the block.
 */
public class FoldingCube extends Sprite {
    @Override
    protected void drawShape(Canvas canvas, Paint paint, float s, float t) {
        canvas.rotate(45, s / 2, s / 2);
        float side = s * 0.35f;
        for (int i = 0; i < 4; i++) {
            fade(paint, wave(t, i * 0.25f));
            canvas.drawRect(s / 2 - side, s / 2 - side, s / 2, s / 2, paint);
            canvas.rotate(90, s / 2, s / 2);
        }
    }
}
