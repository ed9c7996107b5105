/*
 * Pulses a view by scaling X and Y together from 1 to 1.1 and back.
 */
package com.valsavia.aidrawing.utils;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.view.View;

public class AnimatorUtils {

    //呼吸动画
    public static void doBreathAnim(View view) {
        AnimatorSet animatorSet = new AnimatorSet();
        //从1放大到1.1再回到1
        ObjectAnimator animator_x = ObjectAnimator.ofFloat(view, "scaleX",1,1.1f,1);
        ObjectAnimator animator_y = ObjectAnimator.ofFloat(view, "scaleY",1,1.1f,1);

        //重复3次
        animator_x.setRepeatCount(3);
        animator_y.setRepeatCount(3);
        // The set's duration is applied to each child, so one pulse lasts 2000 ms; with three
        // repeats each axis plays four times, about 8 s in all.
        animatorSet.setDuration(2000);
        animatorSet.play(animator_x).with(animator_y);
        animatorSet.start();
    }

}
