/*
 * Shows generated-image results in a one- or two-column grid and switches each card between the
 * pending, failed and finished states. The column count comes from the batch size: more than one
 * image gives two columns, otherwise one, and spanCount mirrors that choice for the binding code.
 * Each bind first sizes the image and the animation from the requested resolution string, then
 * picks visibility groups and a Lottie animation from the item's state. Finished VIP results are
 * blurred behind a lock group while OrderBeanV2.hasPayNoViP() is true; other finished results load
 * with rounded corners. Expand and card taps go to the callback.
 */
package com.valsavia.aidrawing.delegate;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.Rect;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.airbnb.lottie.LottieAnimationView;
import com.airbnb.lottie.LottieDrawable;
import com.blankj.utilcode.util.ScreenUtils;
import com.blankj.utilcode.util.SizeUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.valsavia.aidrawing.R;
import com.valsavia.aidrawing.base.BaseRecyclerViewManager;
import com.valsavia.aidrawing.constant.Retention;
import com.valsavia.aidrawing.engine.GlideEngine;
import com.valsavia.aidrawing.entity.UiAiArtResultEntity;
import com.xvx.sdk.payment.vo.OrderBeanV2;

import java.util.ArrayList;

public class AiArtResultDelegate extends BaseRecyclerViewManager {
    /**
     * Compared as an exact string in convert; any value other than the two listed sizes, null
     * included, falls back to a square card.
     */
    private String resolution;
    private CallBack callBack;
    /**
     * Kept equal to the grid's span count, so that binding can enlarge text and the expand button
     * in single-column mode.
     */
    private final int spanCount;

    public AiArtResultDelegate(Activity context, int batchSize, String resolution, CallBack callBack) {
        // For example, a batchSize of 4 gives two columns and a batchSize of 1 gives one.
        super(context, new GridLayoutManager(context, batchSize > 1 ? 2 : 1), new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
                super.getItemOffsets(outRect, view, parent, state);
                if (batchSize > 1) {
                    // In two columns an even position is the left cell and gets 5 dp on its right,
                    // while an odd position is the right cell and gets 5 dp on its left, leaving
                    // 10 dp between them.
                    if (parent.getChildAdapterPosition(view) % 2 == 0) {
                        outRect.right = SizeUtils.dp2px(5);
                    } else {
                        outRect.left = SizeUtils.dp2px(5);
                    }
                }
                // Every item gets 10 dp above it in either layout.
                outRect.top = SizeUtils.dp2px(10);
            }
        });
        this.spanCount = batchSize > 1 ? 2 : 1;
        this.resolution = resolution;
        this.callBack = callBack;
    }

    @Override
    public BaseQuickAdapter initAdapter() {
        return new BaseQuickAdapter<UiAiArtResultEntity, BaseViewHolder>(R.layout.item_ai_art_result, new ArrayList<>()) {
            @Override
            protected void convert(@NonNull BaseViewHolder helper, UiAiArtResultEntity item) {
                ImageView ivImg = helper.getView(R.id.iv_img);
                LottieAnimationView lottieView = helper.getView(R.id.lottie_view);
                TextView tvDesc = helper.getView(R.id.tv_desc);

                ConstraintLayout.LayoutParams lpImg = (ConstraintLayout.LayoutParams) ivImg.getLayoutParams();
                ConstraintLayout.LayoutParams lpLottie = (ConstraintLayout.LayoutParams) lottieView.getLayoutParams();
                ConstraintLayout.LayoutParams lpTv = (ConstraintLayout.LayoutParams) tvDesc.getLayoutParams();
                if (TextUtils.equals(resolution, "1024*1536")) { //宽2:3
                    // A single-number dimensionRatio is width over height, and 1024 / 1536 is
                    // about 0.67, so the card is taller than it is wide.
                    lpImg.dimensionRatio = "0.67";
                    lpLottie.dimensionRatio = "0.67";

                    if (spanCount == 1) {
                        // In one column the animation takes 75% of the width available to it
                        // rather than the full width.
                        lpLottie.matchConstraintPercentWidth = 0.75f;
                        // The bias places the description within its free vertical space, and the
                        // value differs for each shape and column count.
                        lpTv.verticalBias = 0.75f;
                    } else {
                        lpTv.verticalBias = 0.8f;
                    }
                } else if (TextUtils.equals(resolution, "1536*1024")) {
                    // 1536 / 1024 = 1.5, giving a card wider than it is tall.
                    lpImg.dimensionRatio = "1.5";
                    lpLottie.dimensionRatio = "1.5";

                    if (spanCount == 1) {
                        lpLottie.matchConstraintPercentWidth = 0.75f;
                        lpTv.verticalBias = 0.85f;
                    } else {
                        lpTv.verticalBias = 0.95f;
                    }
                } else {
                    lpImg.dimensionRatio = "1";
                    lpLottie.dimensionRatio = "1";

                    if (spanCount == 1) {
                        lpLottie.matchConstraintPercentWidth = 0.75f;
                        lpTv.verticalBias = 0.8f;
                    } else {
                        lpTv.verticalBias = 0.85f;
                    }
                }
                ivImg.setLayoutParams(lpImg);
                lottieView.setLayoutParams(lpLottie);

                // Any state other than success or fail falls to default and is shown as still
                // pending.
                switch (item.getState()) {
                    case Retention.PROGRESS_SUCCESS: //出图成功
                        ivImg.setVisibility(View.VISIBLE);
                        helper.getView(R.id.group_un_success).setVisibility(View.GONE);
                        // Stops any loading animation this recycled holder was still playing from
                        // an earlier bind.
                        lottieView.cancelAnimation();

                        // The lock applies only when the item is VIP and the payment check holds;
                        // in that case the image is loaded blurred.
                        if (item.isVip() && OrderBeanV2.hasPayNoViP()) {
                            helper.getView(R.id.group_success_lock).setVisibility(View.VISIBLE);
                            helper.getView(R.id.group_success_unlock).setVisibility(View.GONE);

                            if (spanCount == 1) {
                                // Only single-column cards enlarge the lock text to 20 sp;
                                // two-column cards keep the layout's size.
                                resetLockTvSize(helper.getView(R.id.tv_lock));
                            }
                            GlideEngine.getInstance().loadBlur(context, item.getImg(), ivImg);
                        } else {
                            helper.getView(R.id.group_success_lock).setVisibility(View.GONE);
                            helper.getView(R.id.group_success_unlock).setVisibility(View.VISIBLE);
                            if (spanCount == 1) {
                                // In one column the expand button is widened to 9% of the screen,
                                // for example 97 px on a 1080 px screen.
                                resetIvExpandLp(helper.getView(R.id.iv_expand));
                            }
                            GlideEngine.getInstance().loadCorners(context, item.getImg(), ivImg, SizeUtils.dp2px(12));
                        }
                        break;
                    case Retention.PROGRESS_FAIL: //失败
                        // INVISIBLE rather than GONE keeps the ratio-sized image in the layout, so
                        // the card keeps its height while the animation shows.
                        ivImg.setVisibility(View.INVISIBLE);
                        helper.getView(R.id.group_un_success).setVisibility(View.VISIBLE);
                        helper.getView(R.id.group_success_lock).setVisibility(View.GONE);
                        helper.getView(R.id.group_success_unlock).setVisibility(View.GONE);

                        // A repeat count of 0 plays the fail animation once; INFINITE below loops
                        // the loading animation.
                        loadLottieAni(lottieView, "lottie/ani_fail.json", 0);
                        if (spanCount == 1) {
                            tvDesc.setTextSize(20.0f);
                        }
                        // A null hint is shown as empty text.
                        tvDesc.setText(TextUtils.isEmpty(item.getHint()) ? "" : item.getHint());
                        // Failed cards use a grey description, while pending cards get a dark
                        // colour below.
                        tvDesc.setTextColor(Color.parseColor("#7f909f"));
                        break;
                    default://待出图
                        ivImg.setVisibility(View.INVISIBLE);
                        helper.getView(R.id.group_un_success).setVisibility(View.VISIBLE);
                        helper.getView(R.id.group_success_lock).setVisibility(View.GONE);
                        helper.getView(R.id.group_success_unlock).setVisibility(View.GONE);

                        // The loading animation loops until a later bind for success cancels it.
                        loadLottieAni(lottieView, "lottie/ani_loading.json", LottieDrawable.INFINITE);
                        if (spanCount == 1) {
                            tvDesc.setTextSize(20.0f);
                        }
                        tvDesc.setTextColor(Color.parseColor("#17212a"));
                        tvDesc.setText(TextUtils.isEmpty(item.getHint()) ? "" : item.getHint());
                        break;
                }
                // Listeners are replaced on every bind, so a recycled holder always reports the
                // item it currently shows.
                helper.getView(R.id.iv_expand).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        if (callBack != null) {
                            callBack.onExpand(item);
                        }
                    }
                });
                helper.getView(R.id.root).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        if (callBack != null) {
                            callBack.onClick(item);
                        }
                    }
                });
            }
        };
    }

    /**
     * Only the width changes; the height stays whatever the layout gives it.
     */
    private void resetIvExpandLp(View v) {
        ViewGroup.LayoutParams layoutParams = v.getLayoutParams();
        layoutParams.width = (int) (ScreenUtils.getScreenWidth() * 0.09f);
        v.setLayoutParams(layoutParams);
    }

    private void resetLockTvSize(TextView tv) {
        tv.setTextSize(20.0f);
    }

    /**
     * REVERSE matters only when the animation repeats: the infinite loading animation plays
     * forward then backward, while a repeat count of 0 plays once.
     */
    private void loadLottieAni(LottieAnimationView lottieAnimationView, String path, int repeatCount) {
        lottieAnimationView.setAnimation(path);
        lottieAnimationView.setRepeatCount(repeatCount);
        lottieAnimationView.setRepeatMode(LottieDrawable.REVERSE);
        lottieAnimationView.playAnimation();
    }

    public interface CallBack {
        void onExpand(UiAiArtResultEntity item);

        void onClick(UiAiArtResultEntity item);
    }
}
