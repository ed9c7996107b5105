/*
 * Base for sheets that rise from the bottom of the screen. The constructor inflates the given
 * layout into a full-width, wrap-height dialog with slide animations, then hands the root view to
 * the subclass's initView. Because initView runs inside this constructor, subclass fields assigned
 * after super are still unset at that point.
 */
package com.valsavia.aidrawing.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import com.blankj.utilcode.util.ScreenUtils;
import com.valsavia.aidrawing.R;

public abstract class BaseBottomDialog {
    protected Context mContext;
    protected Dialog dialog;
    protected long mUserId;

    public BaseBottomDialog(Context context, int layId) {
        this.mContext = context;
        initDialog(layId);
    }

    void initDialog(int layId) {
        View view = LayoutInflater.from(mContext).inflate(layId, null, false);
        dialog = new Dialog(mContext, R.style.dialog_bottom_in_out);
        dialog.setContentView(view, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        Window window = dialog.getWindow();
        window.setWindowAnimations(R.style.animate_bottom_in_out);
        WindowManager.LayoutParams layoutParams = window.getAttributes();
        layoutParams.x = 0;
        layoutParams.y = ScreenUtils.getAppScreenHeight();
        layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
        layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        // Applies the changed attributes to the window before the dialog is ever shown.
        dialog.onWindowAttributesChanged(layoutParams);
        dialog.setCanceledOnTouchOutside(true);
        initView(view);
    }

    /**
     * Lets a subclass give the sheet a fixed height in pixels; does nothing when there is no
     * dialog or window.
     */
    protected void setHeight(int height) {
        if (dialog == null) return;
        Window window = dialog.getWindow();
        if (window == null) return;
        WindowManager.LayoutParams layoutParams = window.getAttributes();
        layoutParams.height = height;
        dialog.onWindowAttributesChanged(layoutParams);
    }

    protected abstract void initView(View view);

    public boolean isShowing() {
        return dialog.isShowing();
    }

    /**
     * Calling show on a sheet already on screen does nothing.
     */
    public void show() {
        if (!isShowing()) {
            dialog.show();
        }
    }

    public void dismiss() {
        dialog.dismiss();
    }
}
