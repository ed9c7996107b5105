/*
 * Shows a two-column staggered grid of generated images, each card sized from the screen width and
 * the image's resolution type. The constructor fixes the card width once. convert then sets each
 * card's height by aspect, loads the picture with rounded corners, shows the prompt and forwards
 * taps to Callback. The item decoration adds extra space under the last item only.
 */
package com.valsavia.aidrawing.delegate;

import android.graphics.Rect;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.blankj.utilcode.util.ScreenUtils;
import com.blankj.utilcode.util.SizeUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.valsavia.aidrawing.R;
import com.valsavia.aidrawing.base.BaseRecyclerViewManager;
import com.valsavia.aidrawing.engine.GlideEngine;
import com.valsavia.aidrawing.entity.HomeDetailEntity;

import java.util.ArrayList;

public class HomeImgDelegate extends BaseRecyclerViewManager {


    private Callback callBack;
    /**
     * Card width in pixels: the screen width minus three 10dp gaps, halved. On a 1080px screen at
     * density 3, (1080 - 90) * 0.5 = 495.
     */
    private final int mWidth;

    public HomeImgDelegate(Fragment fragment, Callback callBack) {
        super(fragment);
        this.callBack = callBack;
        int spaceH = SizeUtils.dp2px(10) * 3;
        mWidth = (int) ((ScreenUtils.getScreenWidth() - spaceH) * 0.5F);
    }

    @Override
    public BaseQuickAdapter initAdapter() {
        return new BaseQuickAdapter<HomeDetailEntity, BaseViewHolder>(R.layout.item_home_img, new ArrayList<>()) {
            @Override
            protected void convert(BaseViewHolder holder, HomeDetailEntity entity) {
                View clData = holder.getView(R.id.cl_data);
                ViewGroup.LayoutParams params = clData.getLayoutParams();
                params.width = mWidth;
                // Height follows the resolution type: "-1" gives 0.67 of the width (495 → 331),
                // "1" gives 1.5 of it (495 → 742), and any other value gives a square.
                switch (entity.getResolution_type()) {
                    case "-1":
                        //横版
                        params.height = (int) (mWidth * 0.67F);
                        break;
                    case "1":
                        //竖版
                        params.height = (int) (mWidth * 1.5F);
                        break;
                    default:
                        //方版
                        params.height = mWidth;
                        break;
                }
                // Margins apply only when the parent's layout params support them; each card gets
                // 10dp on the left and top.
                if (params instanceof ViewGroup.MarginLayoutParams) {
                    ((ViewGroup.MarginLayoutParams) params).setMargins(SizeUtils.dp2px(10), SizeUtils.dp2px(10), 0, 0);
                }
                // Reassigning the params makes the view lay out again with the new size.
                clData.setLayoutParams(params);
                GlideEngine.getInstance().loadCorners(context, entity.getImg_url(), holder.getView(R.id.iv_pic), SizeUtils.dp2px(12));
                // A null or empty prompt is shown as empty text.
                holder.setText(R.id.tv_desc, TextUtils.isEmpty(entity.getPrompt())?"":entity.getPrompt());
                // The listener is set on every bind so it captures this row's entity, not one left
                // over from a recycled view.
                holder.getView(R.id.root).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (callBack == null) return;
                        callBack.onItemClick(entity);
                    }
                });
            }
        };
    }

    @Override
    protected RecyclerView.LayoutManager getLayoutManager() {
        return new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL);
    }

    @Override
    protected RecyclerView.ItemDecoration getItemDecoration() {
        return new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
                super.getItemOffsets(outRect, view, parent, state);
                // Only the last adapter position gets extra bottom space: one eighth of the screen
                // width plus 25dp. On a 1080px screen at density 3 that is 135 + 75 = 210px.
                if (parent.getChildAdapterPosition(view) == getData().size() - 1) {
                    outRect.bottom = (int) (ScreenUtils.getScreenWidth() * 0.125F) + SizeUtils.dp2px(25);
                }
            }
        };
    }

    public interface Callback {
        void onItemClick(HomeDetailEntity entity);
    }

}
