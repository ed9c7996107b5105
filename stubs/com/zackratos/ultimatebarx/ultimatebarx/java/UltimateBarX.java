// Stands in for the UltimateBarX library's Java entry point, which no registry here serves.
package com.zackratos.ultimatebarx.ultimatebarx.java;

import android.app.Activity;
import android.content.res.Resources;
import android.graphics.Color;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

/**
 * Sets the colour and icon shade of an activity's status bar, leaving the navigation bar alone.
 */
public class UltimateBarX {
    private final Activity mActivity;
    private int mColor = Color.TRANSPARENT;
    private boolean mTransparent;
    private boolean mLight;

    private UltimateBarX(Activity activity) {
        mActivity = activity;
    }

    public static UltimateBarX statusBarOnly(Activity activity) {
        return new UltimateBarX(activity);
    }

    /**
     * Height in pixels of the platform status bar.
     */
    public static int getStatusBarHeight() {
        Resources resources = Resources.getSystem();
        int id = resources.getIdentifier("status_bar_height", "dimen", "android");
        return id == 0 ? 0 : resources.getDimensionPixelSize(id);
    }

    /**
     * A clear status bar with the content laid out beneath it.
     */
    public UltimateBarX transparent() {
        mTransparent = true;
        mColor = Color.TRANSPARENT;
        return this;
    }

    public UltimateBarX color(int color) {
        mTransparent = false;
        mColor = color;
        return this;
    }

    /**
     * true asks for a light status bar, that is dark icons for a light background.
     */
    public UltimateBarX light(boolean light) {
        mLight = light;
        return this;
    }

    public void apply() {
        Window window = mActivity.getWindow();
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.setStatusBarColor(mColor);
        View decorView = window.getDecorView();
        int flags = decorView.getSystemUiVisibility()
                & ~(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        if (mTransparent) {
            flags |= View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE;
        }
        if (mLight) {
            flags |= View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
        }
        decorView.setSystemUiVisibility(flags);
    }
}
