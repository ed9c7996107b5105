/*
 * Lists plain strings in a recycler view and hands the tapped string to a callback; the
 * constructor takes the context and recycler view directly.
 */
package com.valsavia.aidrawing.delegate;

import android.content.Context;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.valsavia.aidrawing.R;
import com.valsavia.aidrawing.base.BaseRecyclerViewManager;

import java.util.ArrayList;

public class TextDelegate extends BaseRecyclerViewManager {
    private CallBack callBack;

    public TextDelegate(Context context, RecyclerView recyclerView, CallBack callBack) {
        super(context, recyclerView);
        this.callBack = callBack;
    }

    @Override
    public BaseQuickAdapter initAdapter() {
        return new BaseQuickAdapter<String, BaseViewHolder>(R.layout.item_txt, new ArrayList<>()) {
            @Override
            protected void convert(BaseViewHolder holder, String s) {
                holder.setText(R.id.text_view, s);
                // Taps are caught on the text view, not the whole row; with a null callback they
                // do nothing.
                holder.getView(R.id.text_view).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (callBack == null) return;
                        callBack.onClick(s);
                    }
                });
            }
        };
    }

    /**
     * Receives the string of the tapped row.
     */
    public interface CallBack {
        void onClick(String desc);
    }
}
