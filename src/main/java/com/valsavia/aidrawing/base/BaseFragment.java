/*
 * Gives fragments a typed view binding plus shared helpers for loading dialogs, alert and
 * permission dialogs, snackbars, gradient text, media scanning and margin or padding changes.
 * onCreateView inflates the layout id passed to the constructor. It then reflects on the
 * subclass's generic argument to call its static bind(View), stores the result in mBinding and
 * hands the root view to initViews. onAttach stores the context that the permission dialog and
 * gradient helpers read, so those helpers must run while the fragment is attached. One
 * LoadingDialog is created lazily and reused while showing; dismissLoading or onDestroy drops it,
 * and onDestroy also clears the binding and unregisters from BusUtils.
 */
package com.valsavia.aidrawing.base;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Shader;
import android.graphics.drawable.GradientDrawable;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.os.Bundle;
import android.provider.Settings;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.content.ContextCompat;
import androidx.viewbinding.ViewBinding;

import com.blankj.utilcode.util.BusUtils;
import com.blankj.utilcode.util.SizeUtils;
import com.blankj.utilcode.util.Utils;
import com.google.android.material.snackbar.Snackbar;
import com.nil.sdk.ui.BaseFragmentV4;
import com.valsavia.aidrawing.R;
import com.valsavia.aidrawing.dialog.LoadingDialog;
import com.valsavia.aidrawing.face.ISnackBarClickEvent;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.List;
import java.util.Objects;

@SuppressWarnings("unused")
public abstract class BaseFragment<T extends ViewBinding> extends BaseFragmentV4 {

    /**
     * Set by onCreateView through reflection; stays null if the binding class has no bind(View) or
     * the call throws, and is cleared again in onDestroy.
     */
    protected T mBinding;
    /**
     * Layout resource id that onCreateView inflates.
     */
    protected int res;
    /**
     * Single loading dialog shared by the showLoading overloads; null means none is alive, and the
     * next three-argument showLoading builds a new one.
     */
    protected LoadingDialog mLoadingDialog;

    /**
     * Assigned in onAttach and never cleared here; popPermissionHint and setTextViewGradient build
     * views and read colors from it.
     */
    @SuppressLint("StaticFieldLeak")
    protected Context mContext;

    public BaseFragment(int res) {
        this.res = res;
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflated with no parent so the view can be passed to bind before it is returned; the
        // container attaches it afterwards.
        View rootView = inflater.inflate(res, null, false);
        try {
            // The direct superclass must be written as BaseFragment<SomeBinding>; its first type
            // argument is the binding class, e.g. a fragment declared as extends
            // BaseFragment<FooBinding> resolves to FooBinding.
            Type type = Objects.requireNonNull(this.getClass().getGenericSuperclass());
            Class<T> clazz = (Class<T>) ((ParameterizedType) type).getActualTypeArguments()[0];
            // Generated view bindings expose a static bind(View), which is why the invoke below
            // passes null as the receiver.
            Method method = clazz.getDeclaredMethod("bind", View.class);
            mBinding = (T) method.invoke(null, rootView);
            // Runs only after binding succeeded, so overrides can use mBinding; if one of the
            // caught reflection exceptions is thrown, initViews is skipped.
            initViews(rootView);
        } catch (NoSuchMethodException | IllegalAccessException | InvocationTargetException e) {
            e.printStackTrace();
        }
        // The binding's root is the same view that bind received, so both branches return the
        // inflated layout; the fallback covers the failure path.
        return mBinding != null ? mBinding.getRoot() : rootView;
    }

    /**
     * Hook for subclasses, called once per onCreateView with the inflated root after mBinding is
     * set; empty by default.
     */
    protected void initViews(View rootView) {

    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        this.mContext = context;
    }

    /**
     * 展示无文字空载loading
     */
    protected void showLoading() {
        // Style 7 with empty text and a cancelable dialog; the cancelable flag only takes effect
        // if this call is the one that creates the dialog.
        showLoading(7, "", true);
    }

    /**
     * 更新正在显示的加载dialog的文字
     *
     * @param desc 展示文字
     */
    protected void showLoading(String desc) {
        // Only changes the text of a dialog already on screen; it never creates or shows one, so
        // the three-argument overload must run first.
        try {
            if (mLoadingDialog != null && mLoadingDialog.isShowing()) {
                mLoadingDialog.setDesc(desc);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * 显示加载dialog
     *
     * @param matStyle       style
     * @param desc           展示文字
     * @param cancelableFlag 是否可取消
     */
    protected void showLoading(int matStyle, String desc, boolean cancelableFlag) {
        try {
            // Cancelability is fixed when the dialog is built, so a later call with a different
            // flag keeps the first value until dismissLoading discards the instance.
            if (mLoadingDialog == null) {
                mLoadingDialog = new LoadingDialog(requireContext());
                mLoadingDialog.setCancelable(cancelableFlag);
            }
            // Skipping showLoading while already visible lets repeated calls just swap the text
            // below without showing the dialog again.
            if (!mLoadingDialog.isShowing()) {
                mLoadingDialog.showLoading(matStyle);
            }
            mLoadingDialog.setDesc(desc);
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
            // Dropping the reference makes the next showLoading build a fresh dialog, which also
            // picks up a new cancelable flag.
            mLoadingDialog = null;
        }
    }


    /**
     * 软件内部默认 AlertDialog
     *
     * @param msg      消息
     * @param tips     确定按钮提示
     * @param listener 监听
     */
    protected void showDefaultAlert(CharSequence msg, String tips, DialogInterface.OnClickListener listener) {
        // The message is shown as a custom title view rather than a message body, with dp-based
        // padding converted through SizeUtils.
        TextView textView = new TextView(requireContext());
        textView.setText(msg);
        textView.setPadding(SizeUtils.dp2px(20), SizeUtils.dp2px(10), SizeUtils.dp2px(10), 0);
        textView.setGravity(Gravity.LEFT);
        textView.setTextSize(17);
        textView.setTextColor(Color.parseColor("#333333"));
        AlertDialog alertDialog = new AlertDialog.Builder(requireContext())
                .setCustomTitle(textView)
                .setPositiveButton(tips, listener)
                .setNegativeButton("取消", null)
                .create();
        // The window exists once create() has run, so the rounded white background replaces the
        // default one before show().
        Window window = alertDialog.getWindow();
        if (window != null) {
            GradientDrawable gradientDrawable = new GradientDrawable();
            gradientDrawable.setCornerRadius(SizeUtils.dp2px(5));
            gradientDrawable.setColor(Color.WHITE);
            window.setBackgroundDrawable(gradientDrawable);
        }
        alertDialog.show();
        // The buttons can be looked up only once the dialog is shown, which is why their colors
        // are set after show().
        alertDialog.getButton(DialogInterface.BUTTON_POSITIVE).setTextColor(Color.parseColor("#1874CD"));
        alertDialog.getButton(DialogInterface.BUTTON_NEGATIVE).setTextColor(Color.parseColor("#999999"));

    }

    /**
     * 提示打开权限
     *
     * @param title 弹窗标题
     * @param msg   信息
     */
    protected void popPermissionHint(String title, SpannableString msg) {
        //弹窗提示用户打开权限
        LinearLayout linearLayout = new LinearLayout(mContext);
        linearLayout.setOrientation(LinearLayout.VERTICAL);

        // One 20dp pixel value is reused for the title and message padding.
        int dp20 = SizeUtils.dp2px(20f);

        TextView tvTitle = new TextView(mContext);
        tvTitle.setText(title);
        tvTitle.setPadding(dp20, dp20, 0, 0);
        tvTitle.setGravity(Gravity.CENTER);
        tvTitle.setTextSize(18);
        tvTitle.setTextColor(Color.parseColor("#333333"));
        linearLayout.addView(tvTitle, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));

        TextView tvMessage = new TextView(mContext);
        tvMessage.setText(msg);
        tvMessage.setPadding(dp20, dp20, dp20, 0);
        tvMessage.setGravity(Gravity.LEFT);
        tvMessage.setTextSize(16);
        tvMessage.setTextColor(Color.parseColor("#666666"));
        linearLayout.addView(tvMessage, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        // The positive button opens this app's system details settings screen, where the user can
        // grant the permissions named in msg.
        AlertDialog alertDialog = new AlertDialog.Builder(mContext)
                .setView(linearLayout)
                .setPositiveButton("前往", (dialog, which) -> {

                    Intent intent = new Intent();
                    intent.setAction(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                    // A package URI carrying this app's package name tells the settings screen
                    // which app to open.
                    Uri uri = Uri.fromParts("package", mContext.getPackageName(), null);
                    intent.setData(uri);
                    startActivity(intent);

                })
                .setNegativeButton("取消", null)
                .create();
        Window window = alertDialog.getWindow();
        if (window != null) {
            GradientDrawable gradientDrawable = new GradientDrawable();
            gradientDrawable.setCornerRadius(SizeUtils.dp2px(5));
            gradientDrawable.setColor(Color.WHITE);
            window.setBackgroundDrawable(gradientDrawable);
        }
        alertDialog.show();
        // Colors are applied after show() for the same reason as in showDefaultAlert.
        alertDialog.getButton(DialogInterface.BUTTON_POSITIVE).setTextColor(Color.parseColor("#1874CD"));
        alertDialog.getButton(DialogInterface.BUTTON_NEGATIVE).setTextColor(Color.parseColor("#999999"));
    }


    /**
     * 设置textView文字为渐变色文字
     *
     * @param textView 控件
     */
    protected void setTextViewGradient(TextView textView) {
        // The gradient runs vertically from y=0 to the text size in pixels, e.g. 0 to 48 for 48px
        // text, going from color_9 to color_0; CLAMP repeats the end colors outside that range.
        Shader mShader = new LinearGradient(0, 0, 0, textView.getPaint().getTextSize(),
                ContextCompat.getColor(mContext, R.color.color_9),
                ContextCompat.getColor(mContext, R.color.color_0),
                Shader.TileMode.CLAMP);
        textView.getPaint().setShader(mShader);
        // Forces a redraw so the new shader is used.
        textView.invalidate();
    }

    /**
     * 展示一个带有操作按钮的通知栏
     *
     * @param view          控件
     * @param msg           提示信息
     * @param showAll       提示时长
     * @param buttonText    按钮文字
     * @param iSnackBarClickEvent 点击事件
     */
    protected void showSnackBar(View view, String msg, boolean showAll, String buttonText,
                                ISnackBarClickEvent iSnackBarClickEvent) {
        // showAll true gives LENGTH_LONG; false keeps the bar up until it is dismissed or the
        // action is tapped.
        Snackbar snackbar = Snackbar
                .make(view, msg, showAll ? Snackbar.LENGTH_LONG : Snackbar.LENGTH_INDEFINITE)
                .setAction(buttonText, v -> {
                    // A null callback still lets the action button close the bar, with nothing
                    // else done.
                    if (iSnackBarClickEvent != null) {
                        iSnackBarClickEvent.clickEvent();
                    }
                });

        // The bar background and action text take their colors from app color resources.
        snackbar.getView().setBackgroundColor(getResources().getColor(R.color.primary_light));

        snackbar.setActionTextColor(getResources().getColor(R.color.white));

        snackbar.show();
    }


    /**
     * 刷新媒体系统变化 将文件展示到相册
     *
     * @param filePath 新文件路径
     */
    protected void refreshMediaSystem(String filePath) {
        try {
            // Scans through the application context from Utils.getApp(), so the fragment does not
            // need to be attached; any exception is only printed.
            MediaScannerConnection.scanFile(Utils.getApp(), new String[]{filePath}, null, null);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 给UI页面一个提示--底部snackBar提示
     */
    protected void notifySnackBar(String notifyMsg, CoordinatorLayout coordinatorLayout) {
        // A long-duration bar with an empty action label and no callback, so it works as a plain
        // notice.
        showSnackBar(coordinatorLayout, notifyMsg, true, "", null);
    }

    /**
     * 获取权限提示语
     *
     * @param permissions 权限
     * @return 提示语
     */
    protected static SpannableString getPermissionsHint(List<String> permissions) {
        StringBuilder stringBuilder = new StringBuilder("请开启：");
        for (String permission : permissions) {
            // The prefix "请开启：" is 4 characters, so a length above 4 means at least one permission
            // is already appended and a separator is needed.
            if (stringBuilder.length() > 4) {
                stringBuilder.append("、");
            }
            stringBuilder.append(permission);
        }

        SpannableString spannableString = new SpannableString(stringBuilder);
        // The span starts after the 4-character prefix, so only the names are colored: for [A, B]
        // the text is 请开启：A、B and indices 4 to 7 get the primary color; an empty list gives a
        // zero-length span.
        spannableString.setSpan(new ForegroundColorSpan(ContextCompat.getColor(Utils.getApp(), R.color.primary)),
                4,
                spannableString.length(),
                Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        return spannableString;
    }


    /**
     * 给控件添加外边距
     *
     * @param view 控件
     * @param t    增加上边距
     */
    protected void addMarginTop(View view, int t) {
        ViewGroup.LayoutParams params = view.getLayoutParams();
        // Only views whose layout params support margins are changed; others, including a view
        // with no params, are left as they are.
        if (params instanceof ViewGroup.MarginLayoutParams) {
            ViewGroup.MarginLayoutParams marginLayoutParams = (ViewGroup.MarginLayoutParams) params;
            // Adds to the current top margin instead of replacing it, so two calls with 10 add 20
            // in total.
            marginLayoutParams.setMargins(marginLayoutParams.leftMargin,
                    marginLayoutParams.topMargin + t,
                    marginLayoutParams.rightMargin,
                    marginLayoutParams.bottomMargin);
            // Setting the params again makes the view request a new layout with the changed
            // margin.
            view.setLayoutParams(marginLayoutParams);
        }
    }

    /**
     * 给控件添加外边距
     *
     * @param view 控件
     * @param b    增加下边距
     */
    protected void addMarginBottom(View view, int b) {
        ViewGroup.LayoutParams params = view.getLayoutParams();
        if (params instanceof ViewGroup.MarginLayoutParams) {
            ViewGroup.MarginLayoutParams marginLayoutParams = (ViewGroup.MarginLayoutParams) params;
            // Same rule as addMarginTop, applied to the bottom margin.
            marginLayoutParams.setMargins(marginLayoutParams.leftMargin,
                    marginLayoutParams.topMargin,
                    marginLayoutParams.rightMargin,
                    marginLayoutParams.bottomMargin + b);
            view.setLayoutParams(marginLayoutParams);
        }
    }

    /**
     * 给控件添加padding
     *
     * @param view 控件
     * @param t    增加的距离
     */
    protected void addPaddingTop(View view, int t) {
        // Adds t to the current top padding and keeps the other three sides; repeated calls
        // accumulate.
        view.setPadding(view.getPaddingLeft(),
                view.getPaddingTop() + t,
                view.getPaddingRight(),
                view.getPaddingBottom());
    }

    /**
     * 给控件添加padding
     *
     * @param view 控件
     * @param b    增加的距离
     */
    protected void addPaddingBottom(View view, int b) {
        // Bottom-side counterpart of addPaddingTop; a negative b shrinks the padding.
        view.setPadding(view.getPaddingLeft(),
                view.getPaddingTop(),
                view.getPaddingRight(),
                view.getPaddingBottom() + b);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Removes this fragment from BusUtils so it receives no bus events after destruction.
        BusUtils.unregister(this);
        if (mBinding != null) {
            mBinding = null;
        }
        if (mLoadingDialog != null) {
            // Dismisses the dialog directly and drops the reference so the dialog does not outlive
            // the fragment.
            mLoadingDialog.dismiss();
            mLoadingDialog = null;
        }
    }


}
