/*
 * Builds "no data" placeholder views in code. getEmptyView returns a ConstraintLayout holding a
 * grey, padded, letter-spaced label centred in the parent. getEmptyViewWithImg puts the same label
 * under a square image, and the two views form a vertically packed chain centred in the parent. A
 * null context falls back to the application context from Utils.getApp, so neither method needs a
 * live screen.
 */
package com.valsavia.aidrawing.helper;

import android.content.Context;
import android.graphics.Color;
import android.util.TypedValue;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.ConstraintSet;
import androidx.core.content.ContextCompat;

import com.blankj.utilcode.util.ScreenUtils;
import com.blankj.utilcode.util.SizeUtils;
import com.blankj.utilcode.util.Utils;
import com.valsavia.aidrawing.R;

public class EmptyViewHelper {

    public static View getEmptyView(Context context) {
        if (context == null) {
            context = Utils.getApp();
        }
        ConstraintLayout emptyView = new ConstraintLayout(context);
        TextView emptyTip = new TextView(context);
        emptyTip.setTextColor(Color.parseColor("#999999"));
        // The size is converted from sp to pixels first and then applied with COMPLEX_UNIT_PX, so
        // 17 sp is scaled by the font setting only once.
        emptyTip.setTextSize(TypedValue.COMPLEX_UNIT_PX, SizeUtils.sp2px(17));
        int padding = SizeUtils.dp2px(15);
        emptyTip.setPadding(padding, padding, padding, padding);
        emptyTip.setLetterSpacing(0.1f);
        emptyTip.setText("暂无数据 !");
        emptyTip.setId(View.generateViewId());
        ConstraintLayout.LayoutParams emptyTipLp = new ConstraintLayout.LayoutParams(ConstraintLayout.LayoutParams.WRAP_CONTENT, ConstraintLayout.LayoutParams.WRAP_CONTENT);
        // Tying all four sides to the parent centres the wrap-content label both horizontally and
        // vertically.
        emptyTipLp.topToTop = ConstraintSet.PARENT_ID;
        emptyTipLp.leftToLeft = ConstraintSet.PARENT_ID;
        emptyTipLp.rightToRight = ConstraintSet.PARENT_ID;
        emptyTipLp.bottomToBottom = ConstraintSet.PARENT_ID;
        emptyView.addView(emptyTip, emptyTipLp);
        return emptyView;
    }


    public static View getEmptyViewWithImg(Context context) {
        if (context == null) {
            context = Utils.getApp();
        }
        ConstraintLayout emptyView = new ConstraintLayout(context);
        ImageView emptyImg = new ImageView(context);
        emptyImg.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.svg_empty));
        // Both views get generated ids because each view's constraints refer to the other one's
        // id.
        emptyImg.setId(View.generateViewId());
        TextView emptyTip = new TextView(context);
        emptyTip.setTextColor(Color.parseColor("#999999"));
        emptyTip.setTextSize(TypedValue.COMPLEX_UNIT_PX, SizeUtils.sp2px(17));
        // Padding is set only on the left (5 dp) and top (15 dp). The top padding adds to the 10
        // dp margin set below, which widens the gap under the image.
        emptyTip.setPadding(SizeUtils.dp2px(5), SizeUtils.dp2px(15), 0, 0);
        emptyTip.setLetterSpacing(0.1f);
        emptyTip.setText("暂无数据 !");
        emptyTip.setId(View.generateViewId());
        // The image is a square one quarter of the screen width. On a 1080 px wide screen that is
        // 270 by 270 px.
        int imgSize = ScreenUtils.getScreenWidth() / 4;
        ConstraintLayout.LayoutParams emptyImgLp = new ConstraintLayout.LayoutParams(imgSize, imgSize);
        emptyImgLp.topToTop = ConstraintSet.PARENT_ID;
        emptyImgLp.leftToLeft = ConstraintSet.PARENT_ID;
        emptyImgLp.rightToRight = ConstraintSet.PARENT_ID;
        // Image bottom to label top, together with label top to image bottom, forms a two-view
        // vertical chain. CHAIN_PACKED on its head view keeps the pair together and centres them
        // as a block.
        emptyImgLp.bottomToTop = emptyTip.getId();
        emptyImgLp.verticalChainStyle = ConstraintLayout.LayoutParams.CHAIN_PACKED;
        emptyView.addView(emptyImg, emptyImgLp);
        ConstraintLayout.LayoutParams emptyTipLp = new ConstraintLayout.LayoutParams(ConstraintLayout.LayoutParams.WRAP_CONTENT, ConstraintLayout.LayoutParams.WRAP_CONTENT);
        emptyTipLp.topMargin = SizeUtils.dp2px(10);
        emptyTipLp.topToBottom = emptyImg.getId();
        emptyTipLp.leftToLeft = ConstraintSet.PARENT_ID;
        emptyTipLp.rightToRight = ConstraintSet.PARENT_ID;
        emptyTipLp.bottomToBottom = ConstraintSet.PARENT_ID;
        emptyView.addView(emptyTip, emptyTipLp);
        return emptyView;
    }
}
