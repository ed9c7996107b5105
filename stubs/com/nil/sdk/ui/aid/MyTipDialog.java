/*
 * Stand-in for the maker's tip dialogs (com.nil.sdk.ui.aid.MyTipDialog): a plain text dialog.
 */
package com.nil.sdk.ui.aid;

import android.app.Activity;
import android.app.AlertDialog;

public class MyTipDialog {
    public static void popNilDialog(Activity activity, String text) {
        new AlertDialog.Builder(activity)
                .setMessage(text)
                .setPositiveButton("确定", null)
                .show();
    }
}
