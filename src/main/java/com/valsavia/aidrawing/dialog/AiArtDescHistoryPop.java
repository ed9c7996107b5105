/*
 * Bottom sheet that lists earlier prompt texts; tapping one passes it to CallBack and closes the
 * sheet, and Cancel only closes it.
 */
package com.valsavia.aidrawing.dialog;

import android.content.Context;
import android.view.View;

import com.valsavia.aidrawing.R;
import com.valsavia.aidrawing.delegate.TextDelegate;

import java.util.List;

public class AiArtDescHistoryPop extends BaseBottomDialog {

    private TextDelegate mTextDelegate;
    private CallBack callBack;

    public static class Builder {
        public AiArtDescHistoryPop create(Context context, List<String> descHistoryList, CallBack callBack) {
            return new AiArtDescHistoryPop(context, descHistoryList, callBack);
        }
    }

    public AiArtDescHistoryPop(Context context, List<String> list, CallBack callBack) {
        super(context, R.layout.dialog_ai_art_desc_history);
        this.callBack = callBack;
        // The base constructor has already run initView, so the delegate exists here. It stays set
        // because the field has no initializer that would run after super. The given list replaces
        // any earlier rows.
        if (mTextDelegate != null) {
            mTextDelegate.clearData();
            mTextDelegate.addData(list);
        }
    }

    @Override
    protected void initView(View view) {
        // callBack is still null while this runs; the listener reads it only when a row is tapped,
        // after the constructor has set it.
        mTextDelegate = new TextDelegate(mContext, view.findViewById(R.id.recyclerView), new TextDelegate.CallBack() {
            @Override
            public void onClick(String desc) {
                if (callBack != null) {
                    callBack.onClick(desc);
                }
                dismiss();
            }
        });
        view.findViewById(R.id.tv_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
    }

    public interface CallBack {
        void onClick(String desc);
    }
}
