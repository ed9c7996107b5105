/*
 * Hosts the two-tab home screen: a home tab, a mine tab that needs login, and a breathing center
 * button that opens the creation screen for logged-in users. initView first lifts the center
 * button, then asks AppConfigHelper whether the app config is available. Only a non-null config
 * builds the tabs and wires the button; otherwise a toast asks the user to restart. initNav shares
 * one fragment list between both tab listeners and ends by clicking the home tab so a page shows
 * at start.
 */
package com.valsavia.aidrawing.ui;

import android.view.View;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;

import com.blankj.utilcode.util.ScreenUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.nil.sdk.ui.BaseUtils;
import com.valsavia.aidrawing.R;
import com.valsavia.aidrawing.base.BaseFullScreenActivity;
import com.valsavia.aidrawing.databinding.ActivityMainBinding;
import com.valsavia.aidrawing.entity.AppConfigEntity;
import com.valsavia.aidrawing.face.ObjectDelivery;
import com.valsavia.aidrawing.helper.AppConfigHelper;
import com.valsavia.aidrawing.utils.AnimatorUtils;
import com.valsavia.aidrawing.utils.FragmentSwitchUtils;
import com.valsavia.aidrawing.utils.ViewClickUtils;
import com.xvx.sdk.payment.db.UserLoginDb;
import com.xvx.sdk.payment.utils.PayUtils;

import java.util.ArrayList;

public class MainActivity extends BaseFullScreenActivity<ActivityMainBinding> {

    @Override
    protected void initView() {
        // The margin is half of one eighth of the screen width; for example, a 1080 px wide screen
        // gives 0.125 × 1080 × 0.5 = 67 px after the int cast.
        addBottomMargin(mBinding.ivAdd, (int) (0.125f * ScreenUtils.getScreenWidth() * 0.5f));
        mBinding.navBg.setColor(ContextCompat.getColor(context, R.color.home_tab_bar_color));

        AppConfigHelper.getInstance().CheckAvailable(new ObjectDelivery<AppConfigEntity>() {
            @Override
            public void onNext(AppConfigEntity entity) {
                // A null config leaves the bottom bar with no tab listeners and the add button
                // with no click handler.
                if (entity != null) {
                    initNav();

                    AnimatorUtils.doBreathAnim(mBinding.ivAdd);
                    mBinding.ivAdd.setOnClickListener(view -> {
                        // Users who are not logged in get the login prompt and never reach the
                        // creation screen.
                        if (!UserLoginDb.isLogin()) {
                            PayUtils.popLoginTip(MainActivity.this);
                            return;
                        }
                        ViewClickUtils.astrict(view);
                        AiArtCreateActivity.start(context);
                    });


                } else {
                    ToastUtils.showShort("应用数据初始化失败，请重新启动！");
                }
            }
        });
    }

    private void initNav() {
        // Index 0 is home and index 1 is mine. Both listeners capture this same list, so the
        // indices passed to switchFragment must match this order.
        ArrayList<Fragment> fragments = new ArrayList<>();
        fragments.add(HomeFragment.getInstance());
        fragments.add(MineFragment.getInstance());

        mBinding.ivHome.setOnClickListener(view -> {
            FragmentSwitchUtils.switchFragment(getSupportFragmentManager(), R.id.container, fragments, 0, () -> {
                // The underscore-suffixed drawables mark the selected tab, so each switch swaps
                // both icons.
                mBinding.ivHome.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.svg_home_));
                mBinding.ivMine.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.svg_mine));
            });
        });
        mBinding.ivMine.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Guests see the login prompt instead, and the current tab and its icons stay
                // unchanged.
                if (!UserLoginDb.isLogin()) {
                    PayUtils.popLoginTip(MainActivity.this);
                    return;
                }

                FragmentSwitchUtils.switchFragment(getSupportFragmentManager(), R.id.container, fragments, 1, () -> {
                    mBinding.ivHome.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.svg_home));
                    mBinding.ivMine.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.svg_mine_));
                });
            }
        });
        // Selects the home tab once so the container shows a page before any tap.
        mBinding.ivHome.performClick();
    }

    @Override
    public void onBackPressed() {
        BaseUtils.onExit(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_main;
    }
}
