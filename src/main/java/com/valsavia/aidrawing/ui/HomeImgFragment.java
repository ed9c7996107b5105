/*
 * Shows a list of HomeDetailEntity items passed in the fragment arguments through HomeImgDelegate.
 * Tapping an item opens HomeDetailActivity for that item.
 */
package com.valsavia.aidrawing.ui;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.blankj.utilcode.util.ScreenUtils;
import com.valsavia.aidrawing.R;
import com.valsavia.aidrawing.base.BaseFragment;
import com.valsavia.aidrawing.databinding.FragmentHomeImgBinding;
import com.valsavia.aidrawing.delegate.HomeImgDelegate;
import com.valsavia.aidrawing.entity.HomeDetailEntity;

import java.util.ArrayList;
import java.util.List;

/**
 * 首页图片
 */
public class HomeImgFragment extends BaseFragment<FragmentHomeImgBinding> {

    public static Fragment getInstance(List<HomeDetailEntity> list) {
        HomeImgFragment fragment = new HomeImgFragment();
        Bundle bundle = new Bundle();
        // Copies into an ArrayList so the list can be stored as Serializable; a null list throws
        // when it is copied.
        bundle.putSerializable("data", new ArrayList<>(list));
        fragment.setArguments(bundle);
        return fragment;
    }

    public HomeImgFragment() {
        super(R.layout.fragment_home_img);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        Bundle bundle = getArguments();
        // Without the "data" argument the view stays empty and no delegate is created.
        if (null == bundle || !bundle.containsKey("data")) {
            return;
        }
        // Bottom padding is 12.5% of the screen width, e.g. 135px on a 1080px screen.
        addPaddingBottom(mBinding.recyclerView, (int) (ScreenUtils.getScreenWidth() * .125F));
        ArrayList<HomeDetailEntity> data = (ArrayList<HomeDetailEntity>) bundle.getSerializable("data");
        new HomeImgDelegate(this, new HomeImgDelegate.Callback() {
            @Override
            public void onItemClick(HomeDetailEntity item) {
                HomeDetailActivity.start(mContext, item);
            }
        }).addData(data);
    }
}
