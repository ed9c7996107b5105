/*
 * Keeps the running vertical offset that ParentRecyclerView relies on. onScrolled adds each dy to
 * scrolledY, and consumeScroll scrolls and returns how much that total changed, which is how far
 * the list really moved.
 */
package com.valsavia.aidrawing.customview.byrv;

import android.content.Context;
import android.util.AttributeSet;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

/**
 * 首页分类下的图片列表。自身滑动时经嵌套滑动交给 ParentRecyclerView：先让父列表滑到底，到顶后余下的距离（含惯性）再还给父列表
 */
public class ChildRecyclerView extends RecyclerView {

    /**
     * 累计已滑动的距离，父列表据此得知实际消耗了多少
     */
    int scrolledY;

    public ChildRecyclerView(@NonNull Context context) {
        super(context);
    }

    public ChildRecyclerView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public ChildRecyclerView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    public void onScrolled(int dx, int dy) {
        scrolledY += dy;
    }

    /**
     * 滑动 dy，返回实际滑动的距离
     */
    int consumeScroll(int dy) {
        int before = scrolledY;
        scrollBy(0, dy);
        // scrollBy reports through onScrolled before it returns, so the difference is the real
        // movement; asking for -80 with only 30 px left to the top yields -30.
        return scrolledY - before;
    }
}
