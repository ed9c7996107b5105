/*
 * Builds the header view for the "mine" screen from layout_mine_header and forwards its profile
 * and settings clicks to a CallBack. The constructor does all the wiring, including a one-time
 * size pass for the empty-state text after the first layout. The host attaches the view from
 * getView, then calls update to refresh the avatar and name from UserLoginDb and showEmpty to
 * toggle the empty state.
 */
package com.valsavia.aidrawing.viewholder;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;

import com.blankj.utilcode.util.ScreenUtils;
import com.blankj.utilcode.util.SizeUtils;
import com.blankj.utilcode.util.Utils;
import com.valsavia.aidrawing.R;
import com.valsavia.aidrawing.engine.GlideEngine;
import com.xvx.sdk.payment.db.UserLoginDb;
import com.zackratos.ultimatebarx.ultimatebarx.java.UltimateBarX;

public class MineHeaderViewHolder {
    private View mInflate;
    private ImageView mIvMode;
    private ImageView mIvUser;
    private TextView mTvUser;
    private TextView mTvEmpty;

    /**
     * Inflates with the application context and no parent, so the host must attach the returned
     * root itself.
     */
    public MineHeaderViewHolder(CallBack callBack) {
        mInflate = LayoutInflater.from(Utils.getApp()).inflate(R.layout.layout_mine_header, null, false);
        mIvMode = mInflate.findViewById(R.id.iv_mode);
        mIvUser = mInflate.findViewById(R.id.iv_user);
        mTvUser = mInflate.findViewById(R.id.tv_user);
        ConstraintLayout clSetting = mInflate.findViewById(R.id.cl_setting);
        mTvEmpty = mInflate.findViewById(R.id.tv_empty);

        // Moves the settings row down by the status bar height so it sits below the status bar.
        addMarginTop(clSetting, UltimateBarX.getStatusBarHeight());
        // 用户登录
        mIvUser.setOnClickListener(v -> callBack.onProfileClick());
        mTvUser.setOnClickListener(v -> callBack.onProfileClick());
        // 系统设置
        clSetting.setOnClickListener(view -> callBack.onSettingClick());
        // 设置页面（模式）
        mInflate.findViewById(R.id.cl_mode).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The tag stores the mode. On the first click it is absent, so it becomes true
                // with the sun icon. Each later click flips it: null → true/sun → false/moon →
                // true/sun. No callback fires.
                Object tag = mIvMode.getTag();
                if (tag instanceof Boolean) {
                    mIvMode.setTag(!(Boolean) tag);
                    mIvMode.setImageDrawable(ContextCompat.getDrawable(Utils.getApp(), !(Boolean) tag ? R.drawable.svg_sun : R.drawable.svg_moon));
                } else {
                    mIvMode.setTag(true);
                    mIvMode.setImageDrawable(ContextCompat.getDrawable(Utils.getApp(), R.drawable.svg_sun));
                }
            }
        });

        mTvUser.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                // Estimates the header height and gives the empty text 80% of what remains.
                // Example: 1080x2400 screen, density 3, status bar 72, name height 60. Top margin
                // 72+21+30=123, avatar 237, header 123+237+60+60=480, so
                // height=(2400-480)*0.8=1536.
                int mineMargin = SizeUtils.dp2px(10) * 2;
                int editCardTopMargin = UltimateBarX.getStatusBarHeight() + SizeUtils.dp2px(7) + SizeUtils.dp2px(10);
                int userH = (int) (ScreenUtils.getScreenWidth() * 0.22f);
                int hHeader = editCardTopMargin + userH + mTvUser.getHeight();
                hHeader += mineMargin;

                ViewGroup.LayoutParams params = mTvEmpty.getLayoutParams();
                params.height = (int) ((ScreenUtils.getScreenHeight() - hHeader) * 0.8f);
                mTvEmpty.setLayoutParams(params);
                // Removing the listener makes this run only after the first layout, so later name
                // changes from update do not resize the empty view.
                mTvUser.getViewTreeObserver().removeOnGlobalLayoutListener(this);
            }
        });
    }

    /**
     * Adds to the existing top margin rather than replacing it, and does nothing when the view's
     * params are not MarginLayoutParams.
     */
    protected void addMarginTop(View view, int topMargin) {
        ViewGroup.LayoutParams layoutParams = view.getLayoutParams();
        if (layoutParams instanceof ViewGroup.MarginLayoutParams) {
            ViewGroup.MarginLayoutParams marginLayoutParams = (ViewGroup.MarginLayoutParams) layoutParams;
            marginLayoutParams.setMargins(marginLayoutParams.leftMargin, marginLayoutParams.topMargin + topMargin,
                    marginLayoutParams.rightMargin, marginLayoutParams.bottomMargin);
            view.setLayoutParams(marginLayoutParams);
        }
    }

    public View getView() {
        return mInflate;
    }

    /**
     * The avatar is always the fixed login drawable drawn as an oval; the name is read from
     * UserLoginDb each time this runs.
     */
    public void update() {
        if (mIvUser != null)
            GlideEngine.getInstance().loadOval(Utils.getApp(), R.drawable.xuser_icon_user_login, mIvUser);
        if (mTvUser != null) mTvUser.setText(UserLoginDb.getUserName());
    }

    /**
     * false uses GONE rather than INVISIBLE, so the empty text also gives up its layout space.
     */
    public void showEmpty(boolean show) {
        if (mTvUser != null) mTvEmpty.setVisibility(show ? View.VISIBLE : View.GONE);
    }

    /**
     * Implemented by the host; tapping the avatar or the name both call onProfileClick.
     */
    public interface CallBack {
        void onSettingClick();

        void onProfileClick();
    }
}
