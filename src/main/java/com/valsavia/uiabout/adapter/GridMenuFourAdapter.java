/*
 * Binds each MenuEntity into the same item layout as the plain grid, but puts an oval in the
 * entity's colour behind the icon; the callback is fixed at construction.
 */
package com.valsavia.uiabout.adapter;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.valsavia.uiabout.R;
import com.valsavia.uiabout.entity.MenuEntity;

/**
 * Grid menu of style four: the icon sits on a round tile in the item's colour, above its name.
 */
public class GridMenuFourAdapter extends BaseQuickAdapter<MenuEntity, BaseViewHolder> {

    private final CallBack callBack;

    public GridMenuFourAdapter(Context context, CallBack callBack) {
        super(R.layout.uiabout_item_grid_menu);
        this.callBack = callBack;
    }

    @Override
    protected void convert(@NonNull BaseViewHolder holder, MenuEntity item) {
        // A fresh drawable on each bind lets every tile keep its own colour, since one shared
        // drawable would recolour every row at once.
        GradientDrawable tile = new GradientDrawable();
        tile.setShape(GradientDrawable.OVAL);
        tile.setColor(item.getColor());
        // The oval is the icon view's background and the icon is its image, so the icon is drawn
        // on top of it.
        holder.getView(R.id.iv_icon).setBackground(tile);
        holder.setImageResource(R.id.iv_icon, item.getIcon());
        holder.setText(R.id.tv_name, item.getName());
        holder.itemView.setOnClickListener(v -> {
            // A null callback given to the constructor makes taps do nothing.
            if (callBack != null) callBack.onItemClick(item);
        });
    }

    public interface CallBack {
        void onItemClick(MenuEntity entity);
    }
}
