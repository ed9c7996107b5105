/*
 * Binds reference images into a horizontal, single-choice strip where each card is 30% of the
 * screen wide. A type 0 entry is a hint card with no picture; every other entry shows its image
 * through GlideEngine and has a remove button. While OrderBeanV2.hasPayNoViP() is true, the hint
 * card carries a gradient pro badge, and tapping it asks the callback to open VIP instead of
 * selecting it. Selecting clears the choose flag on every entry before setting it on the tapped
 * one, so at most one card is outlined, and the callback is then told of the choice or removal.
 */
package com.valsavia.aidrawing.delegate;

import android.app.Activity;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.ScreenUtils;
import com.blankj.utilcode.util.SizeUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.valsavia.aidrawing.R;
import com.valsavia.aidrawing.base.BaseRecyclerViewManager;
import com.valsavia.aidrawing.engine.GlideEngine;
import com.valsavia.aidrawing.entity.UiAiArtReferEntity;
import com.valsavia.aidrawing.utils.BackgroundUtils;
import com.xvx.sdk.payment.vo.OrderBeanV2;

import java.util.ArrayList;

public class AiArtReferDelegate extends BaseRecyclerViewManager {
    /**
     * Receives choose, remove and VIP events; every call on it is null-checked, so it may be null.
     */
    private CallBack callBack;
    private int mItemWidth;

    public AiArtReferDelegate(Activity context, RecyclerView rv, CallBack callBack) {
        super(context, rv);
        this.callBack = callBack;
        // Computed once at construction; for example, a 1080 px wide screen gives 324 px per card.
        mItemWidth = (int) (ScreenUtils.getScreenWidth() * 0.3f);
    }

    @Override
    public BaseQuickAdapter initAdapter() {
        return new BaseQuickAdapter<UiAiArtReferEntity, BaseViewHolder>(R.layout.item_ai_art_refer, new ArrayList<>()) {
            @Override
            protected void convert(@NonNull BaseViewHolder helper, UiAiArtReferEntity item) {
                // Found by equals in the backing list when the row is bound; the remove listener
                // below uses this captured position.
                int index = getData().indexOf(item);

                // Read on each bind, so the badge and the click gate follow the value current at
                // the latest rebind.
                boolean noViP = OrderBeanV2.hasPayNoViP();

                View root = helper.getView(R.id.root);
                // The width is forced on every bind, so all cards share the same computed size
                // whatever the layout file says.
                ViewGroup.LayoutParams layoutParams = root.getLayoutParams();
                layoutParams.width = mItemWidth;
                root.setLayoutParams(layoutParams);

                helper.setVisible(R.id.iv_hint, item.getType() == 0);
                helper.setVisible(R.id.tv_hint, item.getType() == 0);
                helper.setVisible(R.id.iv_icon, item.getType() != 0);
                // The outline shows only on a chosen image card; the hint card never gets one.
                helper.setVisible(R.id.v_stroke, item.getType() != 0 && item.isChoose());
                helper.setVisible(R.id.iv_remove, item.getType() != 0);
                if (item.getType() == 0) {
                    if (noViP) {
                        helper.setVisible(R.id.v_cover, true);
                        helper.setVisible(R.id.tv_pro, true);
                        // The badge gets a three-stop gradient with a 6 dp corner radius, built
                        // anew on each bind.
                        helper.getView(R.id.tv_pro).setBackground(BackgroundUtils.getShapeCornersGradientBg(true, false, true, false, SizeUtils.dp2px(6), new int[]{Color.parseColor("#ebd2b0"), Color.parseColor("#d7b88f"), Color.parseColor("#c69d60")}));
                    } else {
                        helper.setVisible(R.id.v_cover, false);
                        helper.setVisible(R.id.tv_pro, false);
                    }
                } else {
                    // Image cards are dimmed while not chosen, which leaves the chosen one
                    // uncovered; they never show the pro badge.
                    helper.setVisible(R.id.v_cover, !item.isChoose());
                    helper.setVisible(R.id.tv_pro, false);
                }
                if (item.getType() != 0) {
                    // Only image cards load a picture; the hint card keeps its layout's own hint
                    // icon and text.
                    GlideEngine.getInstance().loadCorners(context, item.getPath(), helper.getView(R.id.iv_icon), SizeUtils.dp2px(12));
                }
                root.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // Uses the noViP value captured when this row was bound, not a fresh
                        // reading.
                        if (noViP && item.getType() == 0) {
                            if (callBack != null) {
                                callBack.openVip();
                            }
                            return;
                        }
                        // Clearing every flag first keeps the single-choice rule, and the full
                        // refresh redraws the old and new cards' outline and cover.
                        for (UiAiArtReferEntity entity : getData()) {
                            entity.setChoose(false);
                        }
                        item.setChoose(true);
                        notifyDataSetChanged();
                        if (callBack != null) {
                            callBack.onItemChoose(item);
                        }
                    }
                });
                helper.getView(R.id.iv_remove).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // Removes by the position captured at bind time, then refreshes the whole
                        // list before passing the removed entity to the callback.
                        removeItem(index);
                        notifyDataSetChanged();
                        if (callBack != null) {
                            callBack.onItemRemove(item);
                        }
                    }
                });
            }
        };
    }

    @Override
    protected RecyclerView.LayoutManager getLayoutManager() {
        // Scrolls left to right and is not reversed.
        return new LinearLayoutManager(context, RecyclerView.HORIZONTAL, false);
    }

    public interface CallBack {
        void onItemChoose(UiAiArtReferEntity entity);

        void onItemRemove(UiAiArtReferEntity entity);

        void openVip();
    }
}
