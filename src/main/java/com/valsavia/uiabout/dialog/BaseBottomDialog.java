package com.valsavia.uiabout.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import com.valsavia.uiabout.R;

/**
 * Base for dialogs that slide in from the bottom, full width. initView is called from inside the
 * constructor, so subclass field initializers have not yet run at that point.
 */
public abstract class BaseBottomDialog {
    protected Context mContext;
    protected Dialog dialog;

    public BaseBottomDialog(Context context, int layId) {
        this.mContext = context;
        // No parent here; width and height come from the params given to setContentView below.
        View view = LayoutInflater.from(mContext).inflate(layId, null, false);
        dialog = new Dialog(mContext, R.style.dialog_bottom_in_out);
        dialog.setContentView(view, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        Window window = dialog.getWindow();
        window.setWindowAnimations(R.style.animate_bottom_in_out);
        WindowManager.LayoutParams layoutParams = window.getAttributes();
        layoutParams.x = 0;
        // y at the screen height, with the bottom style, puts the window at the bottom edge.
        layoutParams.y = mContext.getResources().getDisplayMetrics().heightPixels;
        layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
        layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        // Pushes the edited attributes to the window; editing the params object alone would not
        // apply them.
        dialog.onWindowAttributesChanged(layoutParams);
        dialog.setCanceledOnTouchOutside(true);
        // Called last, so subclasses see a fully configured dialog and window.
        initView(view);
    }

    protected abstract void initView(View view);

    public void show() {
        // Repeated show calls while visible do nothing.
        if (!dialog.isShowing()) {
            dialog.show();
        }
    }

    public void dismiss() {
        dialog.dismiss();
    }
}
