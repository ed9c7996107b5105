/*
 * Builds the home list through a HomeDelegate. It reads home data from
 * AiArtHomeDataHelper.getLocalData and turns it into two rows: a banner row of type 0 and a
 * category row of type 1. loadData clears the old rows first, so each load replaces the list. The
 * banner runs only between onResume and onPause.
 */
package com.valsavia.aidrawing.ui;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.blankj.utilcode.util.ThreadUtils;
import com.bumptech.glide.Glide;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;
import com.valsavia.aidrawing.R;
import com.valsavia.aidrawing.base.BaseFragment;
import com.valsavia.aidrawing.databinding.FragmentHomeBinding;
import com.valsavia.aidrawing.delegate.HomeDelegate;
import com.valsavia.aidrawing.entity.AiArtHomeDataEntity;
import com.valsavia.aidrawing.entity.HomeDetailEntity;
import com.valsavia.aidrawing.entity.HomeEntity;
import com.valsavia.aidrawing.face.ObjectDelivery;
import com.valsavia.aidrawing.helper.AiArtHomeDataHelper;
import com.valsavia.aidrawing.helper.EmptyViewHelper;
import com.valsavia.aidrawing.utils.BitmapColorUtil;
import com.zackratos.ultimatebarx.ultimatebarx.java.UltimateBarX;

/**
 * 首页
 */
public class HomeFragment extends BaseFragment<FragmentHomeBinding> {

    public HomeFragment() {
        super(R.layout.fragment_home);
    }

    public static Fragment getInstance() {
        return new HomeFragment();
    }

    /**
     * Created in onViewCreated, which runs before onResume and onPause use it.
     */
    private HomeDelegate mDelegate = null;

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        addMarginTop(mBinding.recyclerView, UltimateBarX.getStatusBarHeight());
        mDelegate = new HomeDelegate(this, new HomeDelegate.CallBack() {
            @Override
            public void onBannerChange(HomeDetailEntity entity) {
                // Glide's submit().get() blocks, so the banner image is fetched on the cached pool
                // rather than the main thread.
                ThreadUtils.executeByCached(new ThreadUtils.SimpleTask<Integer>() {
                    @Override
                    public Integer doInBackground() throws Throwable {
                        Bitmap bitmap = Glide.with(mContext).asBitmap().load(entity.getImg_url()).submit().get();
                        return BitmapColorUtil.getColor(bitmap);
                    }

                    @Override
                    public void onSuccess(Integer result) {
                        dismissLoading();
                    }
                });
            }
        });
        mDelegate.addRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // Passes false because a pull already shows the refresh animation, so startRefresh
                // is not called a second time.
                loadData(false);
            }
        });
        mDelegate.setRefreshEnable(false);
        mDelegate.setLoadMoreEnable(false);
        // The first load passes true so the refresh animation starts from code.
        loadData(true);
    }

    // 加载数据
    private void loadData(boolean isReNew) {
        if (isReNew) {
            mDelegate.startRefresh();
        }
        AiArtHomeDataHelper.getLocalData(new ObjectDelivery<AiArtHomeDataEntity>() {
            @Override
            public void onNext(AiArtHomeDataEntity response) {
                // Ends the refresh and clears rows before adding, so a reload replaces content; a
                // null response shows the empty view instead of rows.
                mDelegate.refreshEnd();
                mDelegate.clearData();
                if (response == null) {
                    mDelegate.setEmptyView(EmptyViewHelper.getEmptyView(mContext));
                } else {
                    // Each row fills only its own slot: type 0 carries the banner list and type 1
                    // carries the type list, with the other slot null.
                    mDelegate.additem(new HomeEntity(0,
                            response.getBannar(),
                            null
                    ));
                    mDelegate.additem(new HomeEntity(1,
                            null,
                            response.getTypes()));
                }
            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        // Starts the banner while the fragment is visible; onPause stops it again.
        mDelegate.startBanner();
    }

    @Override
    public void onPause() {
        super.onPause();
        mDelegate.stopBanner();
    }
}
