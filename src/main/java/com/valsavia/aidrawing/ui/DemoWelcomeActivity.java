/*
 * Splash screen built on WelcomeActivity. loadData initialises app configuration, the refresh
 * layout, centred toasts and dialogs. The hideActionBar override starts fade-and-grow animations
 * for the app icon and name.
 */
package com.valsavia.aidrawing.ui;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.app.ui.WelcomeActivity;
import android.view.Gravity;
import android.view.View;

import com.android.vy.SplashUI;
import com.kongzue.dialogx.DialogX;
import com.valsavia.aidrawing.R;
import com.valsavia.aidrawing.application.StartApp;
import com.valsavia.aidrawing.helper.AppConfigHelper;

import es.dmoral.toasty.Toasty;

public class DemoWelcomeActivity extends WelcomeActivity {
    @Override
    public void loadData() {
        SplashUI.preInit();
        AppConfigHelper.getInstance().initLocalData();
        StartApp.initSmartRefreshLayout();
        Toasty.Config.getInstance().setGravity(Gravity.CENTER).apply();
        DialogX.init(this);
    }

    @Override
    public void hideActionBar() {
        // The animations start only after the base behaviour runs. Both views are looked up by id,
        // so the layout must contain iv_app and tv_app.
        super.hideActionBar();
        startIvAnim(findViewById(R.id.iv_app));
        startTvAnim(findViewById(R.id.tv_app));
    }

    /**
     * Fades the icon in from transparent and scales it from 75% to full size over one second. The
     * icon is marked VISIBLE only when the animation ends.
     */
    private void startIvAnim(View iv) {
        AnimatorSet animatorSet = new AnimatorSet();
        animatorSet.setDuration(1000);
        animatorSet.play(ObjectAnimator.ofFloat(iv, "alpha", 0f, 1f))
                .with(ObjectAnimator.ofFloat(iv, "scaleX", 0.75f, 1f))
                .with(ObjectAnimator.ofFloat(iv, "scaleY", 0.75f, 1f));
        animatorSet.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
                iv.setVisibility(View.VISIBLE);
            }
        });
        animatorSet.start();
    }

    /**
     * Same animation for the name, but VISIBLE is set when it starts, so the fade itself can be
     * seen.
     */
    private void startTvAnim(View tv) {
        AnimatorSet animatorSet = new AnimatorSet();
        animatorSet.setDuration(1000);
        animatorSet.play(ObjectAnimator.ofFloat(tv, "alpha", 0f, 1f))
                .with(ObjectAnimator.ofFloat(tv, "scaleX", 0.75f, 1f))
                .with(ObjectAnimator.ofFloat(tv, "scaleY", 0.75f, 1f));
        animatorSet.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationStart(Animator animation) {
                super.onAnimationStart(animation);
                tv.setVisibility(View.VISIBLE);
            }
        });
        animatorSet.start();
    }
}
