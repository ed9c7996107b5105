/*
 * Binds style choices into a two-row grid that scrolls horizontally, with one highlighted entry
 * tracked by its position in mCurIndex. Each card is 28.5% of the screen wide and shows an icon
 * and a name. The card whose position equals mCurIndex is outlined and its name recoloured, while
 * the others are dimmed. While OrderBeanV2.hasPayNoViP() is true, VIP styles show a shared pro
 * badge, and tapping one asks the callback to open VIP without moving the highlight. choose(name)
 * lets callers set the highlight from a style name.
 */
package com.valsavia.aidrawing.delegate;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.ScreenUtils;
import com.blankj.utilcode.util.SizeUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.valsavia.aidrawing.R;
import com.valsavia.aidrawing.base.BaseRecyclerViewManager;
import com.valsavia.aidrawing.engine.GlideEngine;
import com.valsavia.aidrawing.entity.UiAiArtStyleEntity;
import com.valsavia.aidrawing.utils.BackgroundUtils;
import com.xvx.sdk.payment.vo.OrderBeanV2;

import java.util.ArrayList;

public class AiArtStyleDelegate extends BaseRecyclerViewManager {
    private CallBack callBack;
    /**
     * Starts at 0, so the first entry is highlighted before any tap or choose call.
     */
    private int mCurIndex;
    /**
     * One drawable is built once and shared by every badge that is shown.
     */
    private Drawable mProBg;
    private int mItemWidth;

    public AiArtStyleDelegate(Activity context, RecyclerView rv, CallBack callBack) {
        super(context, rv);
        this.callBack = callBack;
        // For example, a 1080 px screen gives 307 px per card.
        mItemWidth = (int) (ScreenUtils.getScreenWidth() * 0.285f);
        mProBg = BackgroundUtils.getShapeCornersGradientBg(true, false, true, false, SizeUtils.dp2px(8), new int[]{Color.parseColor("#ebd2b0"), Color.parseColor("#d7b88f"), Color.parseColor("#c69d60")});
    }

    @Override
    public BaseQuickAdapter initAdapter() {
        return new BaseQuickAdapter<UiAiArtStyleEntity, BaseViewHolder>(R.layout.item_ai_art_style, new ArrayList<>()) {
            @Override
            protected void convert(@NonNull BaseViewHolder helper, UiAiArtStyleEntity item) {
                // Found by equals in the backing list and compared with mCurIndex to decide the
                // highlight.
                int index = getData().indexOf(item);

                boolean noViP = OrderBeanV2.hasPayNoViP();

                View root = helper.getView(R.id.root);

                ViewGroup.LayoutParams layoutParams = root.getLayoutParams();
                layoutParams.width = mItemWidth;
                root.setLayoutParams(layoutParams);

                GlideEngine.getInstance().loadCorners(context, item.getIcon(), helper.getView(R.id.iv_icon), SizeUtils.dp2px(12));
                helper.setText(R.id.tv_name, item.getName());
                helper.setTextColor(R.id.tv_name, ContextCompat.getColor(context, mCurIndex == index ? R.color.secondly : R.color.color_9));
                helper.setVisible(R.id.v_stroke, mCurIndex == index);
                helper.setVisible(R.id.v_cover, mCurIndex != index);
                if (noViP) {
                    // The badge appears only on VIP items while the check holds, and is hidden
                    // otherwise so a recycled holder does not keep it.
                    helper.setVisible(R.id.tv_pro, item.isVip());
                    helper.getView(R.id.tv_pro).setBackground(mProBg);
                } else {
                    helper.setVisible(R.id.tv_pro, false);
                }
                root.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        if (noViP && item.isVip()) {
                            if (callBack != null) {
                                callBack.openVip();
                            }
                            return;
                        }
                        // Stores the tapped position and redraws every row, so the previous
                        // highlight clears.
                        mCurIndex = index;
                        notifyDataSetChanged();
                        if (callBack != null) {
                            callBack.onItemClick(item);
                        }
                    }
                });
            }
        };
    }

    @Override
    protected RecyclerView.LayoutManager getLayoutManager() {
        // A span count of 2 in horizontal orientation gives two rows that scroll sideways.
        return new GridLayoutManager(context, 2, RecyclerView.HORIZONTAL, false);
    }

    public void choose(String styleName) {
        // Falls back to the first entry when no name matches, for example for an unknown style
        // name.
        mCurIndex = 0;
        for (int i = 0; i < getData().size(); i++) {
            Object entity = getData().get(i);
            // Entries of another type are skipped but still count toward the positions.
            if(entity instanceof UiAiArtStyleEntity){
                if (TextUtils.equals(((UiAiArtStyleEntity)entity).getName(), styleName)) {
                    mCurIndex = i;
                    break;
                }
            }
        }
        // Only redraws the list; it does not call onItemClick.
        getAdapter().notifyDataSetChanged();
    }

    public interface CallBack {
        void onItemClick(UiAiArtStyleEntity entity);

        void openVip();
    }
}
