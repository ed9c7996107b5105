/*
 * Extends the list manager with a SmartRefreshLayout for pull-to-refresh and load-more. Each
 * constructor first lets the superclass set up the RecyclerView and adapter, then finds the layout
 * by R.id.refreshLayout or takes the one passed in. Every control method checks for null, so on a
 * screen without that view the list still works and these calls do nothing. Callers attach
 * listeners, then end each cycle with refreshEnd, finishLoadMore or finishLoadMoreWithNoData.
 */
package com.valsavia.aidrawing.base;

import android.app.Activity;
import android.content.Context;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;
import com.valsavia.aidrawing.R;

/**
 * 封装带刷新的RecyclerView
 */
@SuppressWarnings({"unused", "unchecked"})
public abstract class BaseRefreshRecyclerViewManager extends BaseRecyclerViewManager {

    // Null when the layout has no R.id.refreshLayout; every method below allows for that.
    SmartRefreshLayout swipeRefreshLayout;

    public BaseRefreshRecyclerViewManager(Activity activity) {
        super(activity);
        swipeRefreshLayout = activity.findViewById(R.id.refreshLayout);
    }

    public BaseRefreshRecyclerViewManager(Fragment fragment) {
        super(fragment);
        // Needs the fragment's view to exist, just as the superclass constructor does.
        swipeRefreshLayout = fragment.getView()
                                     .findViewById(R.id.refreshLayout);
    }

    public BaseRefreshRecyclerViewManager(Activity activity, int id) {
        super(activity, id);
        // id 指向 recyclerView，刷新控件使用默认 id
        swipeRefreshLayout = activity.findViewById(R.id.refreshLayout);
    }

    public BaseRefreshRecyclerViewManager(Context context,
                                          SmartRefreshLayout refreshLayout,
                                          RecyclerView recyclerView) {
        super(context, recyclerView);
        // Used as given, so the layout does not need to carry R.id.refreshLayout.
        swipeRefreshLayout = refreshLayout;
    }

    public BaseRefreshRecyclerViewManager(View view, int id) {
        super(view, id);
        // id 指向 recyclerView，刷新控件使用默认 id
        swipeRefreshLayout = view.findViewById(R.id.refreshLayout);
    }

    public BaseRefreshRecyclerViewManager(View view) {
        super(view);
        swipeRefreshLayout = view.findViewById(R.id.refreshLayout);
    }

    /**
     * 添加刷新监听
     *
     * @param refreshListen 刷新监听
     */
    public void addRefreshListener(OnRefreshListener refreshListen) {
        if (swipeRefreshLayout != null) {
            // The listener fires on a pull-down gesture and on startRefresh.
            swipeRefreshLayout.setOnRefreshListener(refreshListen);
        }
    }

    /**
     * 设置加载更多监听
     *
     * @param onLoadMoreListener 上拉加载监听
     */
    public void addLoadMoreListener(OnLoadMoreListener onLoadMoreListener) {
        if (swipeRefreshLayout != null) {
            swipeRefreshLayout.setOnLoadMoreListener(onLoadMoreListener);
        }
    }

    //开始刷新
    public void startRefresh() {
        if (swipeRefreshLayout != null) {
            // Shows the refresh header and triggers the refresh listener set through
            // addRefreshListener.
            swipeRefreshLayout.autoRefresh();
        }
    }

    //开启/禁用 下拉刷新
    public void setRefreshEnable(boolean refreshing) {
        if (swipeRefreshLayout != null) {
            swipeRefreshLayout.setEnableRefresh(refreshing);
        }
    }

    //刷新加载结束
    public void refreshEnd() {
        if (swipeRefreshLayout != null) {
            // Call this once the refreshed data is applied; until then the header stays in its
            // refreshing state.
            swipeRefreshLayout.finishRefresh();
        }

    }

    //完成加载更多
    public void finishLoadMore() {
        if (swipeRefreshLayout != null) {
            // Ends one load-more cycle while keeping further loads possible.
            swipeRefreshLayout.finishLoadMore();
        }
    }

    //完成加载 无更多数据
    public void finishLoadMoreWithNoData() {
        if (swipeRefreshLayout != null) {
            // Marks the list as exhausted so load-more stops; resetNoMoreData clears that state,
            // e.g. after a new refresh.
            swipeRefreshLayout.finishLoadMoreWithNoMoreData();
        }
    }

    //重置无更多数据状态
    public void resetNoMoreData() {
        if (swipeRefreshLayout != null) {
            swipeRefreshLayout.resetNoMoreData();
        }
    }

    //开启/禁用 上拉加载
    public void setLoadMoreEnable(boolean flag) {
        if (swipeRefreshLayout != null) {
            // Turns the pull-up load-more gesture on or off as a whole, separately from the
            // no-more-data state.
            swipeRefreshLayout.setEnableLoadMore(flag);
        }
    }
}
