/*
 * Manages a horizontal RecyclerView of text chips, one per string. Each call to addData replaces
 * the current list rather than appending to it. Tapping a chip passes its string to the CallBack
 * given to the constructor. Item spacing and orientation come from the overridden hooks of
 * BaseRecyclerViewManager.
 */
package com.valsavia.aidrawing.delegate;

import android.content.Context;
import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.SizeUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.valsavia.aidrawing.R;
import com.valsavia.aidrawing.base.BaseRecyclerViewManager;

import java.util.ArrayList;
import java.util.List;

public class AiArtDescDelegate extends BaseRecyclerViewManager {

    private CallBack callBack;

    @Override
    public void addData(List data) {
        // Clearing first makes every addData call a full replacement. Passing an empty list leaves
        // no chips.
        clearData();
        super.addData(data);
    }

    public AiArtDescDelegate(Context context, RecyclerView recyclerView, CallBack callBack) {
        super(context, recyclerView);
        this.callBack = callBack;
    }

    @Override
    public BaseQuickAdapter initAdapter() {
        return new BaseQuickAdapter<String, BaseViewHolder>(R.layout.item_ai_art_desc, new ArrayList<>()) {
            @Override
            protected void convert(@NonNull BaseViewHolder holder, String item) {
                holder.setText(R.id.text_view, item);
                // The listener is set again on every bind, so a recycled holder always reports the
                // string it currently shows.
                holder.getView(R.id.text_view).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // callBack may be null, in which case taps do nothing.
                        if (callBack != null){
                            callBack.onClick(item);
                        }
                    }
                });
            }
        };
    }

    @Override
    protected RecyclerView.LayoutManager getLayoutManager() {
        return new LinearLayoutManager(context, RecyclerView.HORIZONTAL, false);
    }

    @Override
    protected RecyclerView.ItemDecoration getItemDecoration() {
        return new RecyclerView.ItemDecoration(){
            @Override
            public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
                super.getItemOffsets(outRect, view, parent, state);
                // Each chip gets a 5dp gap on its right, converted to pixels, including the last
                // chip in the row.
                outRect.right = SizeUtils.dp2px(5f);
            }
        };
    }

    public interface CallBack{
        void onClick(String desc);
    }
}
