/*
 * Builds a modal loading dialog in code: a spinner above a bold text line that starts hidden,
 * centred in a rounded translucent-black panel. The constructor lays out the views and makes the
 * window a square a quarter of the screen wide. showLoading picks one of twelve spinner animations
 * by index, installs it and shows the dialog, and dismissLoading unschedules that animation and
 * closes the dialog. setDesc reveals the text on its first non-empty call and widens the window.
 * Back presses and outside touches are ignored, so the caller must always close the dialog through
 * dismissLoading or dismiss.
 */
package com.valsavia.aidrawing.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Typeface;
import android.graphics.drawable.GradientDrawable;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.blankj.utilcode.util.ScreenUtils;
import com.blankj.utilcode.util.SizeUtils;
import com.github.ybq.android.spinkit.SpinKitView;
import com.github.ybq.android.spinkit.sprite.Sprite;
import com.github.ybq.android.spinkit.style.ChasingDots;
import com.github.ybq.android.spinkit.style.Circle;
import com.github.ybq.android.spinkit.style.CubeGrid;
import com.github.ybq.android.spinkit.style.DoubleBounce;
import com.github.ybq.android.spinkit.style.FadingCircle;
import com.github.ybq.android.spinkit.style.FoldingCube;
import com.github.ybq.android.spinkit.style.Pulse;
import com.github.ybq.android.spinkit.style.RotatingCircle;
import com.github.ybq.android.spinkit.style.RotatingPlane;
import com.github.ybq.android.spinkit.style.ThreeBounce;
import com.github.ybq.android.spinkit.style.WanderingCubes;
import com.github.ybq.android.spinkit.style.Wave;
import com.valsavia.aidrawing.R;

/**
 *
 * desc  : 加载loading
 */
public class LoadingDialog extends Dialog {
    /**
     * Spinner view whose drawable is replaced on every showLoading call.
     */
    private SpinKitView mSpinKitView;
    /**
     * Animation chosen by the last showLoading call, kept so dismissLoading can unschedule it;
     * null until the first call with a type from 0 to 11.
     */
    private Sprite mSprite;

    /**
     * Description line, GONE until setDesc receives non-empty text.
     */
    private TextView mTvProgress;

    public LoadingDialog(Context context) {
        super(context, R.style.loading_dialog);

        initView(context);
    }

    private void initView(Context context) {
        LinearLayout linearLayout = new LinearLayout(context);
        linearLayout.setGravity(Gravity.CENTER_HORIZONTAL);
        linearLayout.setOrientation(LinearLayout.VERTICAL);

        mSpinKitView = new SpinKitView(context);
        mSpinKitView.setColor(ContextCompat.getColor(context, R.color.primary));
        int spinKitSize = ScreenUtils.getScreenWidth() / 5;    // 加载进度条 为 屏宽的五分之一
        linearLayout.addView(mSpinKitView, new ViewGroup.LayoutParams(spinKitSize, spinKitSize));

        mTvProgress = new TextView(context);
        mTvProgress.setTextColor(ContextCompat.getColor(context, R.color.primary));
        // The sp value is converted to pixels first and passed with COMPLEX_UNIT_PX, so the size
        // is not scaled a second time.
        mTvProgress.setTextSize(TypedValue.COMPLEX_UNIT_PX, SizeUtils.sp2px(14));
        mTvProgress.setTypeface(Typeface.DEFAULT_BOLD);
        // Hidden at first, so the column holds only the spinner and stays centred without a blank
        // gap.
        mTvProgress.setVisibility(View.GONE);

        mTvProgress.setPadding(0, SizeUtils.dp2px(5), 0, 0);
        linearLayout.addView(mTvProgress, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));

        // The column is wrapped in a RelativeLayout and centred, so it sits in the middle of the
        // fixed square window whatever its own size.
        RelativeLayout contentView = new RelativeLayout(context);
        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        layoutParams.addRule(RelativeLayout.CENTER_IN_PARENT);
        contentView.addView(linearLayout, layoutParams);

        GradientDrawable drawable = new GradientDrawable();
        drawable.setShape(GradientDrawable.RECTANGLE);
        drawable.setCornerRadius(SizeUtils.dp2px(10));
        drawable.setColor(ContextCompat.getColor(context, R.color.transparent_black));
        contentView.setBackground(drawable);

        setContentView(contentView);

        // Square window at 25% of the screen width, e.g. a 1080 px screen gives a 270×270 window
        // around a 216 px spinner.
        resetWindow((int) (ScreenUtils.getScreenWidth() * 0.25f));

        setCancelable(false);
        setCanceledOnTouchOutside(false);
    }

    /**
     * Sets width and height to the same value, so the window is always square, and applies a light
     * 0.1 dim behind it; called by the constructor and by setDesc, and does nothing if the dialog
     * has no window.
     */
    private void resetWindow(int lpWidth) {
        Window window = getWindow();
        if (window == null) {
            return;
        }

        WindowManager.LayoutParams lp = window.getAttributes();
        lp.dimAmount = 0.1f;
        lp.width = lpWidth;
        lp.height = lpWidth;
        window.setAttributes(lp);
        window.addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
    }

    /**
     * Types 0 to 11 each map to a newly created SpinKit style; any other value leaves mSprite as
     * it was, so the previous animation is reused, or null before any valid call.
     */
    public void showLoading(int type) {
        switch (type) {
            case 0:
                mSprite = new RotatingPlane();
                break;
            case 1:
                mSprite = new DoubleBounce();
                break;
            case 2:
                mSprite = new Wave();
                break;
            case 3:
                mSprite = new WanderingCubes();
                break;
            case 4:
                mSprite = new Pulse();
                break;
            case 5:
                mSprite = new ChasingDots();
                break;
            case 6:
                mSprite = new ThreeBounce();
                break;
            case 7:
                mSprite = new Circle();
                break;
            case 8:
                mSprite = new CubeGrid();
                break;
            case 9:
                mSprite = new FadingCircle();
                break;
            case 10:
                mSprite = new FoldingCube();
                break;
            case 11:
                mSprite = new RotatingCircle();
                break;
        }

        if (mSpinKitView != null) {
            mSpinKitView.setIndeterminateDrawable(mSprite);
        }

        this.show();
    }

    /**
     * Stops the sprite's scheduled animation callbacks on the view before the dialog closes;
     * returns without dismissing if the view was never created.
     */
    public void dismissLoading() {
        if (mSpinKitView == null) {
            return;
        }

        if (mSprite != null) {
            mSpinKitView.unscheduleDrawable(mSprite);
        }

        this.dismiss();
    }

    /**
     * Null or empty text is ignored and the previous text stays. The first non-empty call shows
     * the text and widens the window to 35% of the screen, e.g. 378 px on a 1080 px screen. Later
     * calls only change the text, and since nothing sets the line back to GONE, the window keeps
     * the larger size for the rest of the dialog's life.
     */
    public void setDesc(String desc) {
        if (mTvProgress == null) {
            return;
        }

        if (TextUtils.isEmpty(desc)) {
            return;
        }

        if (mTvProgress.getVisibility() == View.GONE) {
            mTvProgress.setVisibility(View.VISIBLE);

            resetWindow((int) (ScreenUtils.getScreenWidth() * 0.35f));
        }

        mTvProgress.setText(desc);
    }
}
