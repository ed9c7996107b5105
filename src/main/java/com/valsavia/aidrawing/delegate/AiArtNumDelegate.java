/*
 * Shows a horizontal single-choice list of UiAiArtNumEntity options. mCurIndex marks the selected
 * position, and every bind styles its row from that value. When OrderBeanV2.hasPayNoViP reports
 * true, entries flagged as vip show a badge. Tapping a flagged entry calls openVip instead of
 * selecting it. Any other tap moves the selection, redraws all rows and reports the entity through
 * onItemClick. choose sets the selection from a numeric value without firing the callback.
 */
package com.valsavia.aidrawing.delegate;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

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
import com.valsavia.aidrawing.entity.UiAiArtNumEntity;
import com.valsavia.aidrawing.utils.BackgroundUtils;
import com.xvx.sdk.payment.vo.OrderBeanV2;

import java.util.ArrayList;

public class AiArtNumDelegate extends BaseRecyclerViewManager {

    private CallBack callBack;
    /**
     * Index into the adapter data of the highlighted row. It starts at 0, so the first entry looks
     * selected before any choice is made.
     */
    private int mCurIndex=0;//默认

    private int mItemWidth;
    private Drawable mNormalBg;
    private Drawable mSelectBg;
    private Drawable mProBg;

    public AiArtNumDelegate(Activity activity, RecyclerView recyclerView, CallBack callBack) {
        super(activity, recyclerView);
        this.callBack = callBack;

        // Each item is 20% of the screen width. For example, on a 1080 px wide screen every item
        // is 216 px, so about five fit across.
        mItemWidth = (int) (ScreenUtils.getScreenWidth() * 0.2f);
        mNormalBg=BackgroundUtils.getShapeBg(ContextCompat.getColor(context,R.color.create_num_un_choose_color),SizeUtils.dp2px( 8));
        mSelectBg=BackgroundUtils.getShapeBg(ContextCompat.getColor(context,R.color.create_num_choose_color), SizeUtils.dp2px( 8));
        // The badge background has rounded corners only where the flags are true and is filled
        // with a three-stop gradient. It is built once here and reused on every bind.
        mProBg = BackgroundUtils.getShapeCornersGradientBg(true,false,true,false,SizeUtils.dp2px(6f),new int[]{Color.parseColor("#ebd2b0"),Color.parseColor("#d7b88f"),Color.parseColor("#c69d60")});
    }

    @Override
    public BaseQuickAdapter initAdapter() {
        return new BaseQuickAdapter<UiAiArtNumEntity, BaseViewHolder>(R.layout.item_ai_art_num, new ArrayList<>()) {
            @Override
            protected void convert(@NonNull BaseViewHolder holder, UiAiArtNumEntity entity) {
                // indexOf returns the first position whose element equals entity, which is then
                // compared with mCurIndex.
                final int index = getData().indexOf(entity);
                // The payment state is read on every bind, so badges and locks follow the current
                // value after each refresh.
                final boolean noViP = OrderBeanV2.hasPayNoViP();

                View root = holder.getView(R.id.root);

                ViewGroup.LayoutParams layoutParams = root.getLayoutParams();
                layoutParams.width = mItemWidth;
                root.setLayoutParams(layoutParams);

                // The selected row gets mSelectBg and white text. All other rows get mNormalBg,
                // gray text and the v_cover overlay.
                holder.getView(R.id.tv_name).setBackground(mCurIndex == index?mSelectBg:mNormalBg);
                holder.setText(R.id.tv_name, entity.getName());
                holder.setTextColor(R.id.tv_name, mCurIndex == index?Color.WHITE:Color.GRAY);
                holder.setVisible(R.id.v_cover, mCurIndex != index);
                // The badge shows only when hasPayNoViP is true and the entity is flagged vip.
                // Otherwise it is hidden.
                if(noViP){
                    holder.setVisible(R.id.tv_pro, entity.isVip());
                    holder.getView(R.id.tv_pro).setBackground(mProBg);
                }else{
                    holder.setVisible(R.id.tv_pro, false);
                }

                root.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // noViP is the value captured when the row was bound, not when it is
                        // tapped.
                        if (noViP){
                            if (entity.isVip()){
                                if (callBack != null){
                                    callBack.openVip();
                                }
                                return;
                            }
                        }

                        // Only an unlocked tap reaches this line. Full notifyDataSetChanged
                        // rebinds every row so the previous selection loses its highlight.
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
     * Selects the first entry whose param string equals the decimal form of num. For example, num
     * 4 matches param "4". If nothing matches, index 0 is selected. Items that are not
     * UiAiArtNumEntity are skipped.
     */
    public void choose(int num){
        mCurIndex=0;
        for (int i = 0; i < getData().size(); i++) {
            Object entity = getData().get(i);
            if(entity instanceof UiAiArtNumEntity){
                if(TextUtils.equals(((UiAiArtNumEntity) entity).getParam(),String.valueOf(num))){
                    mCurIndex=i;
                    break;
                }
            }
        }
        // Unlike a tap, choose redraws without calling onItemClick.
        getAdapter().notifyDataSetChanged();
    }

    public interface CallBack{
        void onItemClick(UiAiArtNumEntity item);

        void openVip();
    }
}
