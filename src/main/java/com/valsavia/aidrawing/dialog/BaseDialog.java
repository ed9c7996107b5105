/*
 * Base for centred dialogs that fill the screen. The constructor inflates the layout, makes both
 * window and content match the parent, allows dismissal by tapping outside, and calls the
 * subclass's initView before the subclass constructor continues. The setters adjust the window
 * afterwards, each doing nothing when there is no dialog or window.
 */
package com.valsavia.aidrawing.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import com.valsavia.aidrawing.R;

public abstract class BaseDialog {
    protected Context mContext;
    protected Dialog dialog;

    public BaseDialog(Context context, int layId) {
        this.mContext = context;
        initDialog(layId);
    }

    void initDialog(int layId) {
        View view = LayoutInflater.from(mContext).inflate(layId, null, false);
        dialog = new Dialog(mContext, R.style.base_dialog);
        dialog.setContentView(view, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        Window window = dialog.getWindow();
        window.setGravity(Gravity.CENTER);
        WindowManager.LayoutParams layoutParams = window.getAttributes();
        layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
        layoutParams.height = ViewGroup.LayoutParams.MATCH_PARENT;
        dialog.onWindowAttributesChanged(layoutParams);
        dialog.setCanceledOnTouchOutside(true);
        initView(view);
    }


    /**
     * Narrows the window to the given width in pixels and lets its height wrap the content instead
     * of filling the screen.
     */
    public void setWidth(int width) {
        if (dialog == null || dialog.getWindow() == null) return;
        Window window = dialog.getWindow();
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.width = width;
        lp.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        window.setAttributes(lp);
    }

    /**
     * Moves the window vertically by y pixels from where its gravity places it.
     */
    public void setY(int y) {
        if (dialog == null || dialog.getWindow() == null) return;
        Window window = dialog.getWindow();
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.y = y;
        window.setAttributes(lp);
    }

    /**
     * Changes where the window sits, e.g. Gravity.BOTTOM, replacing the centre gravity set at
     * creation.
     */
    public void setGravity(int gravity) {
        if (dialog == null || dialog.getWindow() == null) return;
        dialog.getWindow().setGravity(gravity);
    }

    protected abstract void initView(View view);

    /**
     * Returns false rather than throwing when no dialog exists.
     */
    public boolean isShowing() {
        if (dialog == null){
            return false;
        }
        return dialog.isShowing();
    }

    /**
     * Does nothing when already on screen, so repeated calls show the dialog once.
     */
    public void show() {
        if (!isShowing()) {
            if (dialog != null)
                dialog.show();
        }
    }

    public void dismiss() {
        if (dialog != null)
            dialog.dismiss();
    }
}
