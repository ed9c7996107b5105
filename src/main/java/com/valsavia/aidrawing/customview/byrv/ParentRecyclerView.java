/*
 * Coordinates vertical scrolling between this list and the visible ChildRecyclerView inside its
 * last item. When the child drives a touch or fling, the nested-scroll callbacks let this list
 * take positive dy first, up to its bottom, and take the negative dy the child could not use. When
 * this list itself is dragged or flung, dispatchNestedPreScroll passes the part beyond its bottom,
 * and all negative dy, to the child first. scrolledY turns scrollBy into a measured distance, and
 * childTouching stops interception during a child's touch scroll.
 */
package com.valsavia.aidrawing.customview.byrv;

import android.content.Context;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.view.NestedScrollingParent3;
import androidx.core.view.ViewCompat;
import androidx.recyclerview.widget.RecyclerView;

/**
 * 首页列表（banner + 分类）。最后一项占满高度：向上滑时先把自身滑到底（分类标签停在顶部），再滑当前分类的
 * ChildRecyclerView；向下滑时先把分类列表滑到顶，再滑自身。触摸与惯性滑动都按此交接
 */
public class ParentRecyclerView extends RecyclerView implements NestedScrollingParent3 {

    /**
     * Running total of dy from onScrolled; scrollSelf reads it before and after scrollBy to learn
     * the distance moved.
     */
    private int scrolledY;
    /**
     * True from the start to the stop of a child's touch-type nested scroll; fling-type scrolls
     * leave it unchanged.
     */
    private boolean childTouching;

    public ParentRecyclerView(@NonNull Context context) {
        super(context);
    }

    public ParentRecyclerView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public ParentRecyclerView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    public void onScrolled(int dx, int dy) {
        scrolledY += dy;
    }

    /**
     * 自身还能向上滑动的距离，最后一项未显示时视为无限
     */
    private int distanceToBottom() {
        // The last attached child view; with no children, getChildAt(-1) returns null.
        View last = getChildAt(getChildCount() - 1);
        // If the adapter's last item is not laid out, the bottom is out of reach, so the distance
        // counts as unbounded.
        if (last == null || getAdapter() == null || getChildAdapterPosition(last) != getAdapter().getItemCount() - 1) {
            return Integer.MAX_VALUE;
        }
        // Bottom of the last item, decorations included, minus the bottom of the content area; a
        // bottom of 2300 in a 2000 px list with no padding gives 300, and a last item already
        // flush or higher gives 0.
        return Math.max(0, getLayoutManager().getDecoratedBottom(last) - (getHeight() - getPaddingBottom()));
    }

    /**
     * Measures scrolling the same way as ChildRecyclerView.consumeScroll, so at an edge it can
     * return less than dy.
     */
    private int scrollSelf(int dy) {
        int before = scrolledY;
        scrollBy(0, dy);
        return scrolledY - before;
    }

    /**
     * 当前显示在屏幕上的分类列表
     */
    private ChildRecyclerView findChild(View view) {
        if (view instanceof ChildRecyclerView) {
            // A ChildRecyclerView counts only while part of it is on screen; off-screen instances
            // are skipped and the search goes on.
            return view.getGlobalVisibleRect(new Rect()) ? (ChildRecyclerView) view : null;
        }
        if (view instanceof ViewGroup) {
            // Depth-first search in child order; the first visible match wins.
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                ChildRecyclerView child = findChild(((ViewGroup) view).getChildAt(i));
                if (child != null) return child;
            }
        }
        return null;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent e) {
        // 手指在分类列表上滑动时由它发起嵌套滑动，这里不抢事件
        return !childTouching && super.onInterceptTouchEvent(e);
    }

    // 自身被拖动或惯性滑动：超出底部的部分和向下滑的部分先交给分类列表
    @Override
    public boolean dispatchNestedPreScroll(int dx, int dy, int[] consumed, int[] offsetInWindow, int type) {
        // The normal nested dispatch runs first; its consumed[1] is what any outer parent took,
        // and only the rest is split here.
        boolean result = super.dispatchNestedPreScroll(dx, dy, consumed, offsetInWindow, type);
        int rest = dy - (consumed == null ? 0 : consumed[1]);
        // With rest 500 and 300 to the bottom, toChild is 200 and this list keeps 300. With the
        // last item off screen, MAX_VALUE makes toChild 0. A negative rest such as -120 goes
        // wholly to the child, so it returns to its top before this list moves.
        int toChild = rest > 0 ? rest - Math.min(rest, distanceToBottom()) : rest;
        // The search is skipped when nothing is to be handed over or there is no array to report
        // into.
        ChildRecyclerView child = toChild == 0 || consumed == null ? null : findChild(this);
        if (child != null) {
            int childConsumed = child.consumeScroll(toChild);
            // RecyclerView then scrolls itself only by what is left; any part the child could not
            // use stays with this list.
            consumed[1] += childConsumed;
            // Reports that some distance was consumed before this list's own scroll.
            result |= childConsumed != 0;
        }
        return result;
    }

    // 分类列表发起的嵌套滑动
    @Override
    public boolean onStartNestedScroll(@NonNull View child, @NonNull View target, int axes, int type) {
        // Accepts only vertical nested scrolls started by a ChildRecyclerView.
        return target instanceof ChildRecyclerView && (axes & ViewCompat.SCROLL_AXIS_VERTICAL) != 0;
    }

    @Override
    public void onNestedScrollAccepted(@NonNull View child, @NonNull View target, int axes, int type) {
        if (type == ViewCompat.TYPE_TOUCH) childTouching = true;
    }

    @Override
    public void onStopNestedScroll(@NonNull View target, int type) {
        if (type == ViewCompat.TYPE_TOUCH) childTouching = false;
    }

    @Override
    public void onNestedPreScroll(@NonNull View target, int dx, int dy, @NonNull int[] consumed, int type) {
        if (dy > 0) {
            // For positive dy this list moves first, at most to its bottom, and consumed leaves
            // the rest to the child; dy 50 with 20 to the bottom moves this list 20 and leaves 30.
            // Negative dy goes to the child first.
            consumed[1] += scrollSelf(Math.min(dy, distanceToBottom()));
        }
    }

    @Override
    public void onNestedScroll(@NonNull View target, int dxConsumed, int dyConsumed, int dxUnconsumed,
                               int dyUnconsumed, int type, @NonNull int[] consumed) {
        if (dyUnconsumed < 0) {
            // Negative scroll the child could not use, because it is at its top, moves this list,
            // and the amount moved is reported back.
            consumed[1] += scrollSelf(dyUnconsumed);
        }
    }

    @Override
    public void onNestedScroll(@NonNull View target, int dxConsumed, int dyConsumed, int dxUnconsumed,
                               int dyUnconsumed, int type) {
        // The overload without a consumed array delegates with a throwaway array.
        onNestedScroll(target, dxConsumed, dyConsumed, dxUnconsumed, dyUnconsumed, type, new int[2]);
    }
}
