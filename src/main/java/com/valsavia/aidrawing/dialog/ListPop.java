/*
 * Bottom sheet listing the given strings; tapping one passes it to CallBack and closes the sheet,
 * and Cancel only closes it.
 */
package com.valsavia.aidrawing.dialog;

import android.content.Context;
import android.view.View;

import com.valsavia.aidrawing.R;
import com.valsavia.aidrawing.delegate.TextDelegate;

import java.util.List;

public class ListPop extends BaseBottomDialog {

    private TextDelegate mTextDelegate;
    private CallBack callBack;

    public static class Builder {
        public ListPop create(Context context, List<String> list, CallBack callBack) {
            return new ListPop(context, list, callBack);
        }
    }

    public ListPop(Context context, List<String> list, CallBack callBack) {
        super(context, R.layout.dialog_rv);
        this.callBack = callBack;
        // initView ran inside the base constructor, so the delegate is already set. Because the
        // field has no initializer, it is not reset after super, and the given list replaces any
        // existing rows.
        if (mTextDelegate != null) {
            mTextDelegate.clearData();
            mTextDelegate.addData(list);
        }
    }

    @Override
    protected void initView(View view) {
        // Closes the sheet after every pick, whether or not a callback was given.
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
        void onClick(String item);
    }
}
