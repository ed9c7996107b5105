/*
 * Shows saved generation history in a two-column staggered grid, building each card from the first
 * result of its entry. The card width is fixed to half the screen minus margins, and the height
 * follows the result's orientation value, so portrait, landscape and square cards keep their
 * shape. The image is requested at exactly those dimensions with rounded corners, the prompt is
 * shown below it, and a tap passes the whole history entry to the callback.
 */
package com.valsavia.aidrawing.delegate;

import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.blankj.utilcode.util.ScreenUtils;
import com.blankj.utilcode.util.SizeUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.valsavia.aidrawing.R;
import com.valsavia.aidrawing.base.BaseRefreshRecyclerViewManager;
import com.valsavia.aidrawing.engine.GlideEngine;
import com.valsavia.aidrawing.entity.HistoryEntity;
import com.valsavia.aidrawing.entity.UiAiArtResultEntity;

import java.util.ArrayList;

public class HistroyDelegate extends BaseRefreshRecyclerViewManager {
    private CallBack callBack;
    /**
     * For example, on a 1080 px screen at density 3 this is (1080 − 90) × 0.5 − 30 = 465 px.
     */
    private int mWidth;

    public HistroyDelegate(Fragment fragment, CallBack callBack) {
        super(fragment);
        this.callBack = callBack;
        this.mWidth = (int) ((ScreenUtils.getScreenWidth() - SizeUtils.dp2px(15) * 2) * 0.5f) - SizeUtils.dp2px(10);
    }

    @Override
    public BaseQuickAdapter initAdapter() {
        return new BaseQuickAdapter<HistoryEntity, BaseViewHolder>(R.layout.item_history, new ArrayList<>()) {
            @Override
            protected void convert(@NonNull BaseViewHolder helper, HistoryEntity item) {
                // Entries with no first result show an empty card that opens nothing, so a recycled
                // holder keeps nothing of what it showed before.
                if(item.getResults().size()<1|| item.getResults().get(0)==null){
                    helper.setText(R.id.tv_desc,"").setImageDrawable(R.id.iv_pic,null);
                    helper.getView(R.id.root).setOnClickListener(null);
                    return;
                }
                // Only the first result decides the card's image, size and text; any other results
                // are ignored here.
                UiAiArtResultEntity entity = item.getResults().get(0);

                View view = helper.getView(R.id.cl_data);

                ViewGroup.LayoutParams layoutParams = view.getLayoutParams();
                layoutParams.width = mWidth;

                // With a width of 465, orientation 1 gives a height of 697 and -1 gives 311; any
                // other value gives a square.
                switch (entity.getOrientation()){
                    case 1: //宽:高=2:3
                        layoutParams.height = (int) (mWidth * 1.5f);
                        break;
                    case -1: //宽:高=3:2
                        layoutParams.height = (int) (mWidth * 0.67f);
                        break;
                    default: //宽:高=1:1
                        layoutParams.height = mWidth;
                        break;
                }

                // The size is applied before loading, and the same width and height are passed on
                // so the image request matches the card.
                view.setLayoutParams(layoutParams);
                GlideEngine.getInstance().loadCornersWH(context, entity.getImg(), helper.getView(R.id.iv_pic), SizeUtils.dp2px(12), layoutParams.width, layoutParams.height);
                // A null prompt is shown as empty text, so a recycled card drops its old
                // description.
                helper.setText(R.id.tv_desc,TextUtils.isEmpty(entity.getPrompt())?"":entity.getPrompt());

                helper.getView(R.id.root).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if(callBack!=null){
                            callBack.onItemClick(item);
                        }
                    }
                });
            }
        };
    }

    @Override
    protected RecyclerView.LayoutManager getLayoutManager() {
        // Two vertical columns; the staggered layout packs cards of different heights without
        // leaving gaps between rows.
        return new StaggeredGridLayoutManager(2, RecyclerView.VERTICAL);
    }

    public interface CallBack {
        void onItemClick(HistoryEntity entity);
    }
}
