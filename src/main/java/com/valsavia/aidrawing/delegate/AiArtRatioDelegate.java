/*
 * Shows a horizontal single-choice list of UiAiArtRatioEntity options, each with an icon and a
 * name. The selected position lives in mCurIndex, and each bind styles its row from it. When
 * OrderBeanV2.hasPayNoViP is true, entries flagged as vip show a badge. Tapping a flagged entry
 * calls openVip and leaves the selection unchanged. Other taps move the selection, refresh all
 * rows and report the entity through onItemClick. choose sets the selection from a ratio string
 * without calling back.
 */
package com.valsavia.aidrawing.delegate;

import android.app.Activity;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.ScreenUtils;
import com.blankj.utilcode.util.SizeUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.valsavia.aidrawing.R;
import com.valsavia.aidrawing.base.BaseRecyclerViewManager;
import com.valsavia.aidrawing.engine.GlideEngine;
import com.valsavia.aidrawing.entity.UiAiArtRatioEntity;
import com.valsavia.aidrawing.utils.BackgroundUtils;
import com.xvx.sdk.payment.vo.OrderBeanV2;

import java.util.ArrayList;

public class AiArtRatioDelegate extends BaseRecyclerViewManager {

    private CallBack callBack;
    /**
     * Position in the adapter data of the highlighted row. It defaults to 0, so the first entry
     * appears selected until a choice is made.
     */
    private int mCurIndex=0;

    private int mItemWidth;
    private Drawable mNormalBg;
    private Drawable mSelectBg;
    private Drawable mProBg;

    public AiArtRatioDelegate(Activity activity, RecyclerView recyclerView, CallBack callBack) {
        super(activity, recyclerView);
        this.callBack = callBack;

        // Each item is 30% of the screen width. For example, 1080 px gives 324 px per item, so
        // about three fit on screen.
        mItemWidth = (int) (ScreenUtils.getScreenWidth() * 0.3f);
        mNormalBg=BackgroundUtils.getShapeBg(ContextCompat.getColor(context,R.color.create_ratio_un_choose_color),SizeUtils.dp2px( 8));
        mSelectBg=BackgroundUtils.getShapeBg(ContextCompat.getColor(context,R.color.create_ratio_choose_color), SizeUtils.dp2px( 8));
        // The badge drawable is built once with rounded corners only where the flags are true and
        // a three-color gradient. It is reused on every bind.
        mProBg = BackgroundUtils.getShapeCornersGradientBg(true,false,true,false,SizeUtils.dp2px(6f),new int[]{Color.parseColor("#ebd2b0"),Color.parseColor("#d7b88f"),Color.parseColor("#c69d60")});
    }

    @Override
    public BaseQuickAdapter initAdapter() {
        return new BaseQuickAdapter<UiAiArtRatioEntity, BaseViewHolder>(R.layout.item_ai_art_ratio, new ArrayList<>()) {
            @Override
            protected void convert(@NonNull BaseViewHolder holder, UiAiArtRatioEntity entity) {
                // indexOf yields the first position whose element equals entity. That position
                // decides whether this row is drawn as selected.
                final int index = getData().indexOf(entity);
                // The payment state is read on each bind, so a refresh picks up any change in it.
                final boolean noViP = OrderBeanV2.hasPayNoViP();

                View root = holder.getView(R.id.root);

                ViewGroup.LayoutParams layoutParams = root.getLayoutParams();
                layoutParams.width = mItemWidth;
                root.setLayoutParams(layoutParams);

                // The selection background goes on cl_root, while the width set above applies to
                // root.
                holder.getView(R.id.cl_root).setBackground(mCurIndex == index?mSelectBg:mNormalBg);
                ImageView imageView = holder.getView(R.id.iv_icon);
                // The icon is loaded through GlideEngine.loadOrigin on every bind and then tinted.
                // The tint is lighter for the selected row and light gray for the others.
                GlideEngine.getInstance().loadOrigin(context, entity.getIcon(), imageView);
                imageView.setImageTintList(ColorStateList.valueOf(mCurIndex == index?Color.parseColor("#eaeaea"):Color.LTGRAY));
                holder.setText(R.id.tv_name, entity.getName());
                holder.setTextColor(R.id.tv_name, mCurIndex == index?Color.WHITE:Color.GRAY);
                holder.setVisible(R.id.v_cover, mCurIndex != index);

                // The badge shows only when hasPayNoViP is true and the entity is flagged vip. In
                // all other cases it is hidden.
                if(noViP){
                    holder.setVisible(R.id.tv_pro, entity.isVip());
                    holder.getView(R.id.tv_pro).setBackground(mProBg);
                }else{
                    holder.setVisible(R.id.tv_pro, false);
                }

                root.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // noViP was captured at bind time, so a tap uses the payment state from
                        // the last refresh.
                        if (noViP){
                            if (entity.isVip()){
                                if (callBack != null){
                                    callBack.openVip();
                                }
                                return;
                            }
                        }

                        // Only unlocked taps reach this line. notifyDataSetChanged rebinds every
                        // row so the old selection is redrawn as unselected.
                        mCurIndex = index;
                        notifyDataSetChanged();
                        if (callBack != null){
                            callBack.onItemClick(entity);
                        }
                    }
                });
            }
        };
    }

    @Override
    protected RecyclerView.LayoutManager getLayoutManager() {
        return new LinearLayoutManager(context, RecyclerView.HORIZONTAL, false);
    }

    /**
     * Selects the first UiAiArtRatioEntity whose param equals ratio under TextUtils.equals. Two
     * nulls also count as equal. If there is no match, the selection falls back to index 0.
     */
    public void choose(String ratio){
        mCurIndex=0;
        for (int i = 0; i < getData().size(); i++) {
            Object entity = getData().get(i);
            if(entity instanceof UiAiArtRatioEntity){
                if(TextUtils.equals(((UiAiArtRatioEntity) entity).getParam(),ratio)){
                    mCurIndex=i;
                    break;
                }
            }
        }
        // The redraw shows the new selection but does not call onItemClick.
        getAdapter().notifyDataSetChanged();
    }

    public interface CallBack {
        void onItemClick(UiAiArtRatioEntity item);

        void openVip();
    }
}
