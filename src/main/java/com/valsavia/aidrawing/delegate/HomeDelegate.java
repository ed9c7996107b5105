/*
 * Drives the home screen's refreshable list, which holds two kinds of rows: a banner row, and a
 * row of tabs over a pager of image pages. The base manager gets its adapter from initAdapter. The
 * adapter's convert binds each row and keeps the latest banner view, so the host can start and
 * stop it through startBanner and stopBanner. It also reports the banner item the user lands on
 * through CallBack. The tab row turns each HomeTypeEntity into one HomeImgFragment page, titled by
 * that type's text.
 */
package com.valsavia.aidrawing.delegate;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.blankj.utilcode.util.SizeUtils;
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.flyco.tablayout.SlidingTabLayout;
import com.valsavia.aidrawing.R;
import com.valsavia.aidrawing.base.BaseRefreshRecyclerViewManager;
import com.valsavia.aidrawing.entity.HomeDetailEntity;
import com.valsavia.aidrawing.entity.HomeEntity;
import com.valsavia.aidrawing.entity.HomeTypeEntity;
import com.valsavia.aidrawing.ui.HomeImgFragment;
import com.youth.banner.Banner;
import com.youth.banner.listener.OnPageChangeListener;
import com.youth.banner.transformer.ScaleInTransformer;

import java.util.ArrayList;

public class HomeDelegate extends BaseRefreshRecyclerViewManager {
    private Fragment fragment;
    private SlidingTabLayout mTabLayout;
    /**
     * Receives the banner item now showing; when null, page changes are ignored.
     */
    private CallBack callBack;
    /**
     * Kept so startBanner and stopBanner can reach the banner view that the adapter bound.
     */
    private MyAdapter mAdapter;

    public HomeDelegate(Fragment fragment, CallBack callBack) {
        super(fragment);
        this.fragment = fragment;
        this.callBack = callBack;
    }

    @Override
    public BaseQuickAdapter initAdapter() {
        mAdapter = new MyAdapter(new ArrayList<>());
        return mAdapter;
    }

    /**
     * Rows of item type 0 use the banner layout and type 1 the tab layout; convert treats every
     * type other than 0 as a tab row.
     */
    private class MyAdapter extends BaseMultiItemQuickAdapter<HomeEntity, BaseViewHolder> {
        /**
         * The banner from the most recent banner-row bind; null until that row has been bound.
         */
        private Banner mBanner;

        public MyAdapter(ArrayList<HomeEntity> data) {
            super(data);
            addItemType(0, R.layout.layout_home_banner);
            addItemType(1, R.layout.layout_home_type);
        }

        @Override
        protected void convert(BaseViewHolder holder, HomeEntity homeEntity) {
            if (homeEntity.getItemType() == 0) {
                //banner
                mBanner = holder.getView(R.id.banner);
                mBanner.addOnPageChangeListener(new OnPageChangeListener() {
                    @Override
                    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

                    }

                    @Override
                    public void onPageSelected(int position) {
                        if (callBack != null) {
                            // Skips positions past the end of the list, e.g. position 3 with three
                            // banners, so get cannot throw.
                            if (homeEntity.getBannar().size() <= position) return;
                            callBack.onBannerChange(homeEntity.getBannar().get(position));
                        }
                    }

                    @Override
                    public void onPageScrollStateChanged(int state) {

                    }
                });
                // Side pages show 15dp on each side with a 5dp gap between pages, and the banner
                // is registered with the host fragment's lifecycle.
                mBanner.setAdapter(new BannerDelegate(context, homeEntity.getBannar()))
                        .setBannerGalleryEffect(SizeUtils.dp2px(15), SizeUtils.dp2px(15), SizeUtils.dp2px(5))
                        .setPageTransformer(new ScaleInTransformer())
                        .addBannerLifecycleObserver(fragment);
            } else {
                mTabLayout = holder.getView(R.id.tab_layout);
                ViewPager viewPager = holder.getView(R.id.viewPager);
                ArrayList<Fragment> fragments = new ArrayList<>();
                ArrayList<String> titles = new ArrayList<>();
                // Fragments and titles are filled in the same order, so tab i names page i.
                for (HomeTypeEntity type : homeEntity.getTypes()) {
                    fragments.add(HomeImgFragment.getInstance(type.getResult()));
                    titles.add(type.getText());
                }
                // Retains every page rather than only the neighbours of the current one, so
                // switching tabs does not rebuild them.
                viewPager.setOffscreenPageLimit(fragments.size());
                // Pages are placed in the host fragment's child manager because they live inside a
                // fragment; a rebind removes the old pages and shows the new ones.
                viewPager.setAdapter(new FragmentStatePagerAdapter(fragment.getChildFragmentManager()) {
                    @Override
                    public Fragment getItem(int position) {
                        return fragments.get(position);
                    }

                    @Override
                    public int getCount() {
                        return fragments.size();
                    }
                });
                mTabLayout.setViewPager(viewPager, titles.toArray(new String[0]));
            }
        }
    }

    /**
     * Does nothing until a banner row has been bound; both start and stop act only on the most
     * recently bound banner.
     */
    public void startBanner() {
        if (mAdapter != null && mAdapter.mBanner != null) mAdapter.mBanner.start();
    }

    public void stopBanner() {
        if (mAdapter != null && mAdapter.mBanner != null) mAdapter.mBanner.stop();
    }

    /**
     * Implemented by the host to learn which banner item is showing.
     */
    public interface CallBack {
        void onBannerChange(HomeDetailEntity homeDetailEntity);
    }
}
