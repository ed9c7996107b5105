/*
 * Wraps both touch entry points of ViewPager so an IllegalArgumentException from its touch
 * handling is printed and swallowed instead of crashing; other exception types still propagate.
 */
package com.valsavia.aidrawing.customview;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.viewpager.widget.ViewPager;

/**
 * 捕获多指触摸时 ViewPager 抛出的 IllegalArgumentException（pointerIndex out of range）
 */
public class ViewPagerCatchException extends ViewPager {

    public ViewPagerCatchException(Context context) {
        super(context);
    }

    public ViewPagerCatchException(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        try {
            return super.onTouchEvent(ev);
        } catch (IllegalArgumentException e) {
            e.printStackTrace();
            // Returning false reports this event as not consumed.
            return false;
        }
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        try {
            return super.onInterceptTouchEvent(ev);
        } catch (IllegalArgumentException e) {
            e.printStackTrace();
            // Not intercepting leaves the event with the child views.
            return false;
        }
    }
}
