/*
 * Gives each activity a bound content view before initView runs, plus one lazily created loading
 * dialog, white rounded alert dialogs for plain prompts and permission hints, and margin helpers.
 * On destroy it unregisters the activity from BusUtils and closes the dialog. Binding works only
 * when the subclass extends this class directly with a concrete binding type. Otherwise the
 * reflective lookup throws, the error is printed, mBinding stays null and the raw inflated view is
 * shown instead.
 */
package com.valsavia.aidrawing.base;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.provider.Settings;
import android.text.SpannableString;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.viewbinding.ViewBinding;

import com.blankj.utilcode.util.BusUtils;
import com.blankj.utilcode.util.SizeUtils;
import com.valsavia.aidrawing.dialog.LoadingDialog;

import java.lang.reflect.Method;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.List;
import java.util.Objects;

/**
 * Base activity that inflates getLayoutId() and binds it to the view binding type T named as
 * the direct superclass's type argument, then calls initView().
 */
@SuppressWarnings("unused")
public abstract class BaseActivity<T extends ViewBinding> extends AppCompatActivity {

    /**
     * Stays null if the reflective bind in onCreate fails.
     */
    protected T mBinding;
    protected Context context;
    /**
     * Created on the first showLoading and set back to null by dismissLoading and onDestroy, so
     * each dismissal makes the next showLoading build a new dialog.
     */
    protected LoadingDialog mLoadingDialog;

    protected abstract int getLayoutId();

    protected abstract void initView();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        context = this;
        // Inflated with no parent, so the XML root's layout params are not applied; the view must
        // exist before bind can run.
        View rootView = getLayoutInflater().inflate(getLayoutId(), null, false);
        try {
            // For class Foo extends BaseActivity<FooBinding> this is BaseActivity<FooBinding>, and
            // argument 0 is FooBinding; a superclass that is not parameterized makes the cast
            // throw ClassCastException, which the catch below prints.
            Type type = Objects.requireNonNull(getClass().getGenericSuperclass());
            Class<T> clazz = (Class<T>) ((ParameterizedType) type).getActualTypeArguments()[0];
            // The generated binding class's bind(View) is static, so invoke below passes null as
            // the receiver.
            Method method = clazz.getDeclaredMethod("bind", View.class);
            mBinding = (T) method.invoke(null, rootView);
        } catch (Exception e) {
            e.printStackTrace();
        }
        // The binding's root is the same inflated view, so the fallback shows the identical
        // layout, only without mBinding.
        setContentView(mBinding != null ? mBinding.getRoot() : rootView);
        // Runs last, after the content is set, so subclass setup sees the bound views.
        initView();
    }

    public Activity getActivity() {
        return this;
    }

    /**
     * 显示无文字加载dialog
     */
    protected void showLoading() {
        try {
            // Reuses the existing dialog across calls; being cancelable, the back key can close
            // it.
            if (mLoadingDialog == null) {
                mLoadingDialog = new LoadingDialog(context);
                mLoadingDialog.setCancelable(true);
            }
            // The isShowing guard stops repeated calls from showing the dialog again; 7 goes to
            // LoadingDialog unchanged.
            if (!mLoadingDialog.isShowing()) {
                mLoadingDialog.showLoading(7);
            }
            // Cleared on every call, so a reused dialog shows no leftover text.
            mLoadingDialog.setDesc("");
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 隐藏加载dialog
     */
    protected void dismissLoading() {
        if (mLoadingDialog != null) {
            mLoadingDialog.dismissLoading();
            // Dropping the reference makes the next showLoading create a fresh dialog instead of
            // reshowing this one.
            mLoadingDialog = null;
        }
    }

    /**
     * 软件内部默认 AlertDialog
     */
    protected void showDefaultAlert(CharSequence msg, String positiveText, DialogInterface.OnClickListener positive,
                                    String negativeText, DialogInterface.OnClickListener negative) {
        // The message is set as the dialog's custom title view rather than its message, so it
        // takes this padding, size and colour instead of the theme's.
        TextView textView = new TextView(context);
        textView.setText(msg);
        textView.setPadding(SizeUtils.dp2px(20), SizeUtils.dp2px(10), SizeUtils.dp2px(10), 0);
        textView.setGravity(Gravity.LEFT);
        textView.setTextSize(17);
        textView.setTextColor(Color.parseColor("#333333"));
        AlertDialog alertDialog = new AlertDialog.Builder(context)
                .setCustomTitle(textView)
                .setPositiveButton(positiveText, positive)
                .setNegativeButton(negativeText, negative)
                .create();
        showRounded(alertDialog);
    }

    /**
     * 提示打开权限
     */
    protected void popPermissionHint(String title, SpannableString msg) {
        LinearLayout linearLayout = new LinearLayout(context);
        linearLayout.setOrientation(LinearLayout.VERTICAL);
        // Converted once and reused for every padding below.
        int dp20 = SizeUtils.dp2px(20f);

        TextView tvTitle = new TextView(context);
        tvTitle.setText(title);
        tvTitle.setPadding(dp20, dp20, 0, 0);
        tvTitle.setGravity(Gravity.CENTER);
        tvTitle.setTextSize(18);
        tvTitle.setTextColor(Color.parseColor("#333333"));
        linearLayout.addView(tvTitle, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));

        TextView tvMessage = new TextView(context);
        tvMessage.setText(msg);
        tvMessage.setPadding(dp20, dp20, dp20, 0);
        tvMessage.setGravity(Gravity.LEFT);
        tvMessage.setTextSize(16);
        tvMessage.setTextColor(Color.parseColor("#666666"));
        linearLayout.addView(tvMessage, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        // The negative button has no listener, so it only closes the dialog.
        AlertDialog alertDialog = new AlertDialog.Builder(context)
                .setView(linearLayout)
                .setPositiveButton("前往", (dialog, which) -> {
                    // 打开本应用的系统详情设置页，由用户手动授权
                    Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                    // A package: URI carrying this app's package name selects this app's details
                    // page.
                    intent.setData(Uri.fromParts("package", getPackageName(), null));
                    startActivity(intent);
                })
                .setNegativeButton("取消", null)
                .create();
        showRounded(alertDialog);
    }

    private void showRounded(AlertDialog alertDialog) {
        // When the dialog has a window, its background becomes a white drawable with 5dp corners;
        // otherwise the dialog shows with its default background.
        Window window = alertDialog.getWindow();
        if (window != null) {
            GradientDrawable gradientDrawable = new GradientDrawable();
            gradientDrawable.setCornerRadius(SizeUtils.dp2px(5));
            gradientDrawable.setColor(Color.WHITE);
            window.setBackgroundDrawable(gradientDrawable);
        }
        // 按钮在 show 之后才存在
        alertDialog.show();
        // Both button colours are set on every call, replacing the theme's button colours.
        alertDialog.getButton(DialogInterface.BUTTON_POSITIVE).setTextColor(Color.parseColor("#1874CD"));
        alertDialog.getButton(DialogInterface.BUTTON_NEGATIVE).setTextColor(Color.parseColor("#999999"));
    }

    /**
     * 获取权限提示语
     */
    protected static SpannableString getPermissionsHint(List<String> permissions) {
        // Delegates to the fragment base, so activities and fragments build the same hint text.
        return BaseFragment.getPermissionsHint(permissions);
    }

    /**
     * 给控件增加上外边距
     */
    protected void addTopMargin(View view, int t) {
        ViewGroup.LayoutParams params = view.getLayoutParams();
        // Null params, or params without margins, fail the instanceof test, and the view is left
        // unchanged.
        if (params instanceof ViewGroup.MarginLayoutParams) {
            ((ViewGroup.MarginLayoutParams) params).topMargin += t;
            // setLayoutParams is called again so the new margin takes effect on the next layout;
            // the value is added, so two calls with 10 give 20 extra.
            view.setLayoutParams(params);
        }
    }

    /**
     * 给控件增加下外边距
     */
    protected void addBottomMargin(View view, int b) {
        ViewGroup.LayoutParams params = view.getLayoutParams();
        if (params instanceof ViewGroup.MarginLayoutParams) {
            ((ViewGroup.MarginLayoutParams) params).bottomMargin += b;
            // Accumulates the same way as addTopMargin, for the bottom edge.
            view.setLayoutParams(params);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops bus posts from reaching this activity after it is destroyed.
        BusUtils.unregister(this);
        if (mLoadingDialog != null) {
            // Closes the dialog with a plain dismiss as the activity goes away and drops the
            // reference.
            mLoadingDialog.dismiss();
            mLoadingDialog = null;
        }
    }
}
