/*
 * Wraps a RecyclerView and a BaseQuickAdapter so that screens only supply an adapter and feed data
 * through this class. Each constructor finds or receives the RecyclerView and context and builds
 * the adapter through initAdapter. It then turns on item load animations, applies a layout manager
 * and optional decoration, attaches the adapter and removes the item animator. The data methods
 * forward to that adapter, whose list holds what is shown. The class is also a scroll listener:
 * once addScrollListener is called, it sums horizontal scroll distance and reports the total to
 * one callback.
 */
package com.valsavia.aidrawing.base;

import android.app.Activity;
import android.content.Context;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.valsavia.aidrawing.R;

import java.util.ArrayList;
import java.util.List;

/**
 * 封装RecyclerView
 */
@SuppressWarnings({"unused", "ConstantConditions"})
public abstract class BaseRecyclerViewManager<T, VH extends BaseViewHolder> extends RecyclerView.OnScrollListener {

    // Set by every constructor and must be non-null there, since each constructor calls setAdapter
    // on it.
    RecyclerView recyclerView;
    // Created once by initAdapter during construction and used by every data method.
    BaseQuickAdapter<T, VH> adapter;
    // Read by getLayoutManager, which runs inside the constructors, so each constructor assigns it
    // before that call.
    protected Context context;

    /**
     * activity 初始化
     *
     * @param activity 包涵recyclerView的页面
     */
    public BaseRecyclerViewManager(Activity activity) {
        //初始化adapter
        this.recyclerView = activity.findViewById(R.id.recyclerView);
        this.context = activity;
        // initAdapter runs during construction, before subclass field initializers, so
        // implementations must not rely on the subclass's own fields.
        adapter = initAdapter();
        // Must follow initAdapter because it configures the adapter; the two activity constructors
        // that take no id use SlideInBottom, and all others use AlphaIn.
        openAnimation(BaseQuickAdapter.AnimationType.SlideInBottom);
        // getLayoutManager and getItemDecoration can be overridden; a null return leaves the
        // RecyclerView's current one in place.
        if (getLayoutManager() != null) {
            this.recyclerView.setLayoutManager(getLayoutManager());
        }
        if (getItemDecoration() != null) {
            this.recyclerView.addItemDecoration(getItemDecoration());
        }
        this.recyclerView.setAdapter(this.adapter);
        // Removing the item animator turns off RecyclerView's change and move animations; the
        // adapter's load animation set above still plays.
        this.recyclerView.setItemAnimator(null);

    }

    /**
     * activity 初始化
     *
     * @param activity 包涵recyclerView的页面
     */
    public BaseRecyclerViewManager(Activity activity,
                                   RecyclerView.LayoutManager layoutManager,
                                   RecyclerView.ItemDecoration itemDecoration) {
        //初始化adapter
        this.recyclerView = activity.findViewById(R.id.recyclerView);
        this.context = activity;
        adapter = initAdapter();
        openAnimation(BaseQuickAdapter.AnimationType.SlideInBottom);
        // Here the caller's arguments take the place of the overridable getters; passing null
        // keeps what the RecyclerView already has.
        if (layoutManager != null) {
            this.recyclerView.setLayoutManager(layoutManager);
        }
        if (itemDecoration != null) {
            this.recyclerView.addItemDecoration(itemDecoration);
        }
        this.recyclerView.setAdapter(this.adapter);
        this.recyclerView.setItemAnimator(null);

    }

    /**
     * fragment 初始化
     *
     * @param fragment 包涵recyclerView的页面
     */
    public BaseRecyclerViewManager(Fragment fragment) {
        //初始化adapter
        this.recyclerView = fragment.getView().findViewById(R.id.recyclerView);
        // The lookup above needs fragment.getView() to be non-null, so this constructor must run
        // only after the fragment's view exists.
        this.context = fragment.getContext();
        adapter = initAdapter();
        openAnimation(BaseQuickAdapter.AnimationType.AlphaIn);
        if (getLayoutManager() != null) {
            this.recyclerView.setLayoutManager(getLayoutManager());
        }
        if (getItemDecoration() != null) {
            this.recyclerView.addItemDecoration(getItemDecoration());
        }
        this.recyclerView.setAdapter(this.adapter);
        this.recyclerView.setItemAnimator(null);

    }

    // Same as the fragment constructor, but finds the RecyclerView by the given id instead of
    // R.id.recyclerView.
    public BaseRecyclerViewManager(Fragment fragment, int id) {
        //初始化adapter
        this.recyclerView = fragment.getView().findViewById(id);
        this.context = fragment.getContext();
        adapter = initAdapter();
        openAnimation(BaseQuickAdapter.AnimationType.AlphaIn);
        if (getLayoutManager() != null) {
            this.recyclerView.setLayoutManager(getLayoutManager());
        }
        if (getItemDecoration() != null) {
            this.recyclerView.addItemDecoration(getItemDecoration());
        }
        this.recyclerView.setAdapter(this.adapter);
        this.recyclerView.setItemAnimator(null);

    }

    // Activity variant with a custom RecyclerView id; unlike the other activity constructors it
    // uses the AlphaIn animation.
    public BaseRecyclerViewManager(Activity activity, int id) {
        //初始化adapter
        this.recyclerView = activity.findViewById(id);
        this.context = activity;
        adapter = initAdapter();
        openAnimation(BaseQuickAdapter.AnimationType.AlphaIn);
        if (getLayoutManager() != null) {
            this.recyclerView.setLayoutManager(getLayoutManager());
        }
        if (getItemDecoration() != null) {
            this.recyclerView.addItemDecoration(getItemDecoration());
        }
        this.recyclerView.setAdapter(this.adapter);
        this.recyclerView.setItemAnimator(null);

    }

    // Looks up R.id.recyclerView inside any given view and takes that view's context.
    public BaseRecyclerViewManager(View view) {
        //初始化adapter
        this.recyclerView = view.findViewById(R.id.recyclerView);
        this.context = view.getContext();
        adapter = initAdapter();
        openAnimation(BaseQuickAdapter.AnimationType.AlphaIn);
        if (getLayoutManager() != null) {
            this.recyclerView.setLayoutManager(getLayoutManager());
        }
        if (getItemDecoration() != null) {
            this.recyclerView.addItemDecoration(getItemDecoration());
        }
        this.recyclerView.setAdapter(this.adapter);
        this.recyclerView.setItemAnimator(null);

    }

    public BaseRecyclerViewManager(View view, int id) {
        //初始化adapter
        this.recyclerView = view.findViewById(id);
        this.context = view.getContext();
        adapter = initAdapter();
        openAnimation(BaseQuickAdapter.AnimationType.AlphaIn);
        if (getLayoutManager() != null) {
            this.recyclerView.setLayoutManager(getLayoutManager());
        }
        if (getItemDecoration() != null) {
            this.recyclerView.addItemDecoration(getItemDecoration());
        }
        this.recyclerView.setAdapter(this.adapter);
        this.recyclerView.setItemAnimator(null);

    }

    /**
     * 使用已有的recyclerView初始化
     *
     * @param recyclerView 已加载完成的recyclerView
     */
    public BaseRecyclerViewManager(Context context, RecyclerView recyclerView) {
        //初始化adapter
        this.context = context;
        // The given RecyclerView is used directly, and the context comes from the caller rather
        // than from the view.
        this.recyclerView = recyclerView;
        adapter = initAdapter();
        openAnimation(BaseQuickAdapter.AnimationType.AlphaIn);
        if (getLayoutManager() != null) {
            this.recyclerView.setLayoutManager(getLayoutManager());
        }
        if (getItemDecoration() != null) {
            this.recyclerView.addItemDecoration(getItemDecoration());
        }
        this.recyclerView.setAdapter(this.adapter);
        this.recyclerView.setItemAnimator(null);

    }

    /**
     * 动画
     */
    protected void openAnimation(BaseQuickAdapter.AnimationType type) {
        // 是否允许加载动画
        adapter.setAnimationEnable(true);
        // Applies one of the adapter's built-in item load animations.
        adapter.setAnimationWithDefault(type);
    }

    /**
     * 获取LayoutManager
     *
     * @return LayoutManager
     */
    protected RecyclerView.LayoutManager getLayoutManager() {
        // The default is a vertical list that is not reversed; override it for grids or horizontal
        // lists.
        return new LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false);
    }

    /**
     * 获取ItemDecoration
     *
     * @return ItemDecoration  分割线
     */
    protected RecyclerView.ItemDecoration getItemDecoration(){
        // No divider by default, so the constructors skip addItemDecoration.
        return null;
    }
    /**
     * 初始化adapter
     */
    public abstract BaseQuickAdapter<T, VH> initAdapter();

    /**
     * 添加数据
     *
     * @param list list数据
     */
    public void addData(List<T> list) {
        // Appends list to the adapter's data and then refreshes every row.
        adapter.addData(list);
        adapter.notifyDataSetChanged();
    }

    /**
     * 添加数据
     *
     * @param list list数据
     */
    public void addData(ArrayList list) {
        // Java picks this raw overload for any argument declared as ArrayList, so those calls skip
        // the full refresh that the List overload does.
        adapter.addData(list);
    }

    /**
     * 添加一条数据
     *
     * @param t 一条数据
     */
    public void additem(T t) {
        adapter.addData(t);
    }

    /**
     * 移除数据
     *
     * @param position 移除数据项的索引
     */
    public void removeItem(int position) {
        // position is an index into the adapter's data list.
        adapter.remove(position);
    }

    /**
     * 替换数据
     *
     * @param data new data
     */
    public void replaceData(List<T> data) {
        adapter.replaceData(data);
    }

    /**
     * item点击事件
     */
    public void setOnItemClick(OnItemClickListener onItemClickListener) {
        adapter.setOnItemClickListener(onItemClickListener);
    }

    /**
     * 获取 Adapter
     *
     * @return adapter
     */
    public BaseQuickAdapter getAdapter() {
        // Returned as a raw type, so callers lose the item and holder type parameters.
        return adapter;
    }

    /**
     * 获取数据
     *
     * @return List
     */
    public List<T> getData() {
        // This is the adapter's own list, so changing it changes what the adapter shows once
        // notified.
        return adapter.getData();
    }

    /**
     * 清空数据
     */
    public void clearData() {
        List<T> list = getData();
        if (list != null) {
            // Clears that list in place and refreshes all rows; the adapter keeps the same list
            // object.
            list.clear();
            adapter.notifyDataSetChanged();
        }
    }

    /**
     * 获取recyclerView
     *
     * @return recyclerView
     */
    public RecyclerView getRecyclerView() {
        return recyclerView;
    }

    // 设置空页面
    public void setEmptyView(View emptyView) {
        // The adapter shows this view when its data is empty.
        adapter.setEmptyView(emptyView);
    }

    // Running horizontal offset summed from every dx since registration and never reset, e.g. dx
    // 30 then -10 leaves 20.
    private int scrollX = 0;

    @Override
    public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
        // Only dx is counted; vertical scrolling does not change the reported value.
        scrollX += dx;
        if (onScrollListener != null) {
            onScrollListener.onScroll(scrollX);
        }
    }

    @Override
    public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {

    }

    // Single callback; a later addScrollListener call replaces it.
    private OnScrollListener onScrollListener;

    public void addScrollListener(OnScrollListener onScrollListener) {
        if (getRecyclerView() != null) {
            // Registers this manager with the RecyclerView, which then calls onScrolled on every
            // scroll.
            getRecyclerView().addOnScrollListener(this);
        }
        this.onScrollListener = onScrollListener;
    }

    // Receives the accumulated horizontal scroll offset in pixels.
    public interface OnScrollListener {
        void onScroll(int scrollX);
    }

}
