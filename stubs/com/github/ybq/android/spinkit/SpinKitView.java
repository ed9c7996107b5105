// Stands in for Android-SpinKit's SpinKitView (com.github.ybq:Android-SpinKit), which no registry here serves.
package com.github.ybq.android.spinkit;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.widget.ProgressBar;

import com.github.ybq.android.spinkit.sprite.Sprite;

/**
 * An indeterminate ProgressBar whose spinner is a Sprite drawn in this view's colour.
 */
public class SpinKitView extends ProgressBar {
    private int mColor;

    public SpinKitView(Context context) {
        super(context);
        setIndeterminate(true);
    }

    public void setColor(int color) {
        mColor = color;
        if (getIndeterminateDrawable() instanceof Sprite) {
            ((Sprite) getIndeterminateDrawable()).setColor(color);
        }
    }

    @Override
    public void setIndeterminateDrawable(Drawable d) {
        // ProgressBar's constructor sets its themed drawable here before mColor is set; only
        // sprites take the colour.
        if (d instanceof Sprite) {
            ((Sprite) d).setColor(mColor);
        }
        super.setIndeterminateDrawable(d);
    }
}
