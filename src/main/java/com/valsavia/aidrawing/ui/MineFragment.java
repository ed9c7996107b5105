/*
 * Shows the user's drawing history as a pull-to-refresh list under a profile header. onViewCreated
 * registers for the history-update bus event, builds the list delegate and the header, then calls
 * loadData. loadData reads HistoryHelper on a background thread and refills the list and header
 * when the read completes. Pull-to-refresh and the bus event both run this same full reload.
 */
package com.valsavia.aidrawing.ui;

import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.Fragment;

import com.blankj.utilcode.util.BusUtils;
import com.blankj.utilcode.util.ScreenUtils;
import com.blankj.utilcode.util.ThreadUtils;
import com.valsavia.aidrawing.R;
import com.valsavia.aidrawing.constant.BusKey;
import com.valsavia.aidrawing.base.BaseFragment;
import com.valsavia.aidrawing.databinding.FragmentMineBinding;
import com.valsavia.aidrawing.delegate.HistroyDelegate;
import com.valsavia.aidrawing.entity.HistoryEntity;
import com.valsavia.aidrawing.helper.HistoryHelper;
import com.valsavia.aidrawing.viewholder.MineHeaderViewHolder;

import java.util.List;

public class MineFragment extends BaseFragment<FragmentMineBinding> {

    private HistroyDelegate mDelegate;
    private MineHeaderViewHolder mViewHolder;

    public MineFragment() {
        super(R.layout.fragment_mine);
    }

    public static Fragment getInstance() {
        return new MineFragment();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        BusUtils.register(this);
        // The bottom padding is one eighth of the screen width; for example, a 1080 px wide screen
        // gives 135 px.
        addPaddingBottom(mBinding.recyclerView, (int) (0.125f * ScreenUtils.getScreenWidth()));

        mDelegate = new HistroyDelegate(this, entity -> HistoryDetailActivity.start(mContext, entity));
        // Paging is off, so every load replaces the whole list.
        mDelegate.setLoadMoreEnable(false);
        mDelegate.addRefreshListener(refreshLayout -> {
            loadData();
        });
        mViewHolder = new MineHeaderViewHolder(new MineHeaderViewHolder.CallBack() {
            @Override
            public void onProfileClick() {
                UserProfileActivity.start(mContext);
            }

            @Override
            public void onSettingClick() {
                // Both header actions open the same profile screen.
                UserProfileActivity.start(mContext);
            }
        });

        mDelegate.getAdapter().addHeaderView(mViewHolder.getView());
        loadData();
    }

    @BusUtils.Bus(tag = BusKey.TAG_UPDATE_HISTORY, threadMode = BusUtils.ThreadMode.MAIN)
    public void loadData() {
        // Ignores bus events or refreshes that arrive before onViewCreated has built the delegate.
        if (mDelegate == null) return;
        mDelegate.startRefresh();

        ThreadUtils.executeByCached(new ThreadUtils.SimpleTask<List<HistoryEntity>>() {
            @Override
            public List<HistoryEntity> doInBackground() throws Throwable {
                return HistoryHelper.getData();
            }

            @Override
            public void onSuccess(List<HistoryEntity> data) {
                // Checked again because the result arrives later on the main thread.
                if (mDelegate == null) return;
                mDelegate.refreshEnd();
                if (mViewHolder != null) mViewHolder.update();

                // The list is cleared before adding, so a reload never duplicates rows. Null and
                // empty results both switch the header to its empty state.
                mDelegate.clearData();
                if (data == null || data.size() == 0) {
                    if (mViewHolder != null) mViewHolder.showEmpty(true);
                } else {
                    mDelegate.addData(data);
                    if (mViewHolder != null) mViewHolder.showEmpty(false);
                }
            }
        });
    }
}
