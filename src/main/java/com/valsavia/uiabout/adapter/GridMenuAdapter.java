/*
 * Binds each MenuEntity's icon and name into the grid item layout and forwards taps to an optional
 * callback set after construction.
 */
package com.valsavia.uiabout.adapter;

import android.content.Context;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.valsavia.uiabout.R;
import com.valsavia.uiabout.entity.MenuEntity;

/**
 * Grid menu of style three: an icon above its name; a tap hands the item to the callback.
 */
public class GridMenuAdapter extends BaseQuickAdapter<MenuEntity, BaseViewHolder> {

    /**
     * Read at tap time, so a callback set after binding still applies; while it is null, taps are
     * ignored.
     */
    private CallBack callBack;

    public GridMenuAdapter(Context context) {
        super(R.layout.uiabout_item_grid_menu);
    }

    public void setCallBack(CallBack callBack) {
        this.callBack = callBack;
    }

    @Override
    protected void convert(@NonNull BaseViewHolder holder, MenuEntity item) {
        holder.setImageResource(R.id.iv_icon, item.getIcon());
        holder.setText(R.id.tv_name, item.getName());
        // A new listener is set on every bind, replacing the one left from a recycled row's
        // earlier item.
        holder.itemView.setOnClickListener(v -> {
            if (callBack != null) callBack.onItemClick(item);
        });
    }

    public interface CallBack {
        void onItemClick(MenuEntity entity);
    }
}
