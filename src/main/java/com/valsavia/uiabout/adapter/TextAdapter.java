/*
 * Shows a list of strings, one per row, and passes a tapped row's string to an optional callback.
 */
package com.valsavia.uiabout.adapter;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.valsavia.uiabout.R;

/**
 * A plain list of texts; tapping a row hands its text to the callback.
 */
public class TextAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

    private CallBack callBack;

    public TextAdapter() {
        super(R.layout.uiabout_item_text);
    }

    public void setCallBack(CallBack callBack) {
        this.callBack = callBack;
    }

    @Override
    protected void convert(@NonNull BaseViewHolder holder, String item) {
        holder.setText(R.id.text_view, item);
        // Rebinding replaces the listener, so a recycled row reports its current string; with no
        // callback set, a tap does nothing.
        holder.itemView.setOnClickListener(v -> {
            if (callBack != null) callBack.onItemClick(item);
        });
    }

    public interface CallBack {
        void onItemClick(String data);
    }
}
