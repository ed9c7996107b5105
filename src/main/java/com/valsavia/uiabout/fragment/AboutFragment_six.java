/*
 * Shows an about screen made of a header, an app icon, a version line and a column of tappable
 * rows, all set from the inherited fragmentStyle builder. onViewCreated attaches row listeners
 * that forward to the shared clickListener, then runs uiStyle. uiStyle applies background, icon,
 * version text and row visibility, and stores the builder's top style in curTopStyle before
 * calling topUiStyle, which picks one of three header views. Tapping any header view calls the
 * inherited switchTopUI.
 */
package com.valsavia.uiabout.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.core.content.ContextCompat;

import com.valsavia.uiabout.R;
import com.valsavia.uiabout.base.BaseAboutFragment;
import com.valsavia.uiabout.databinding.FragmentAboutSixBinding;
import com.valsavia.uiabout.utils.GradientUtils;

/**
 * Binds the fragment_about_six layout through FragmentAboutSixBinding; mBinding, fragmentStyle,
 * clickListener, mContext and curTopStyle are inherited from BaseAboutFragment.
 */
public class AboutFragment_six extends BaseAboutFragment<FragmentAboutSixBinding> {

    public AboutFragment_six() {
        super(R.layout.fragment_about_six);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        // Listeners are attached before uiStyle runs, and uiStyle only changes visibility and
        // content, so a row hidden now and shown later already has its listener.
        initClick();
        uiStyle();

        // All three header views share one handler, so a tap reaches switchTopUI whichever of them
        // is currently showing.
        mBinding.vImage.setOnClickListener(v -> switchTopUI());
        mBinding.vGradient.setOnClickListener(v -> switchTopUI());
        mBinding.vColorful.setOnClickListener(v -> switchTopUI());
    }

    private void initClick() {
        // Returning true consumes the long press, so no ordinary click is delivered after it.
        mBinding.tvVersion.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                if (clickListener != null) clickListener.onShowLogLongClick();
                return true;
            }
        });
        // Each row only forwards to clickListener; with no listener set, the tap is ignored
        // instead of throwing.
        mBinding.clGrzx.setOnClickListener(v -> {
            if (clickListener != null) clickListener.onPersonalCenterClick();
        });
        mBinding.clKfqq.setOnClickListener(v -> {
            if (clickListener != null) clickListener.onQQClick();
        });
        mBinding.clKfwx.setOnClickListener(v -> {
            if (clickListener != null) clickListener.onWechatClick();
        });
        mBinding.clZbms.setOnClickListener(v -> {
            if (clickListener != null) clickListener.onElderModelClick();
        });
        mBinding.clYxfk.setOnClickListener(v -> {
            if (clickListener != null) clickListener.onEmailFeedBackClick();
        });
        mBinding.clYjfk.setOnClickListener(v -> {
            if (clickListener != null) clickListener.onSuggestFeedBackClick();
        });
        mBinding.clJqm.setOnClickListener(v -> {
            if (clickListener != null) clickListener.onMachineCodeClick();
        });
        mBinding.clJcgx.setOnClickListener(v -> {
            if (clickListener != null) clickListener.onCheckForUpdatesClick();
        });
        mBinding.clYszc.setOnClickListener(v -> {
            if (clickListener != null) clickListener.onPrivacyPolicyClick();
        });
        mBinding.clYhxy.setOnClickListener(v -> {
            if (clickListener != null) clickListener.onUserAgreementClick();
        });
        mBinding.clSjqd.setOnClickListener(v -> {
            if (clickListener != null) clickListener.onInfoCollectionListClick();
        });
        mBinding.clGxqd.setOnClickListener(v -> {
            if (clickListener != null) clickListener.onThirdPartyDataSharingClick();
        });
    }

    @Override
    protected void uiStyle() {
        // Does nothing until both the style and the binding exist, so an early call is a no-op.
        if (fragmentStyle != null && mBinding != null) {
            // 背景
            if (fragmentStyle.builder.bgColors != null) {
                // A non-null bgColors array takes priority over the single bgColor; GradientUtils
                // builds the gradient drawable.
                mBinding.scrollView.setBackground(GradientUtils.getGradientBackground(fragmentStyle.builder.bgColors));
            } else {
                mBinding.scrollView.setBackgroundColor(fragmentStyle.builder.bgColor);
            }
            // 顶部颜色
            curTopStyle = fragmentStyle.builder.topStyle;
            // curTopStyle must be assigned first because topUiStyle reads the field, not a
            // parameter; this also overwrites any value switchTopUI left there.
            topUiStyle();
            // app图标
            if (fragmentStyle.builder.appIconRes == 0) {
                // A resource id of 0 means no icon, and GONE removes its space from the layout.
                mBinding.ivIcon.setVisibility(View.GONE);
            } else {
                mBinding.ivIcon.setImageDrawable(ContextCompat.getDrawable(mContext, fragmentStyle.builder.appIconRes));
                mBinding.ivIcon.setVisibility(View.VISIBLE);
            }
            // 版本
            mBinding.tvVersion.setText(TextUtils.isEmpty(fragmentStyle.builder.versionStr) ? "" : "版本: " + fragmentStyle.builder.versionStr);
            // TextUtils.isEmpty covers both null and "", which leaves the text blank instead of a
            // bare prefix; a colour of 0 is treated as unset, so the layout's text colour stays.
            if (fragmentStyle.builder.versionStrColor != 0) {
                mBinding.tvVersion.setTextColor(fragmentStyle.builder.versionStrColor);
            }
            // 各种布局显隐
            mBinding.clGrzx.setVisibility(fragmentStyle.builder.isShowGRZX ? View.VISIBLE : View.GONE);
            // GONE rather than INVISIBLE lets the remaining rows close up with no gaps.
            mBinding.clKfqq.setVisibility(fragmentStyle.builder.isShowKFQQ ? View.VISIBLE : View.GONE);
            mBinding.clKfwx.setVisibility(fragmentStyle.builder.isShowKFWX ? View.VISIBLE : View.GONE);
            mBinding.clZbms.setVisibility(fragmentStyle.builder.isShowZBMS ? View.VISIBLE : View.GONE);
            mBinding.clYxfk.setVisibility(fragmentStyle.builder.isShowYXFK ? View.VISIBLE : View.GONE);
            mBinding.clYjfk.setVisibility(fragmentStyle.builder.isShowYJFK ? View.VISIBLE : View.GONE);
            mBinding.clJqm.setVisibility(fragmentStyle.builder.isShowJQM ? View.VISIBLE : View.GONE);
            mBinding.clJcgx.setVisibility(fragmentStyle.builder.isShowJCGX ? View.VISIBLE : View.GONE);
            mBinding.clYszc.setVisibility(fragmentStyle.builder.isShowYSZC ? View.VISIBLE : View.GONE);
            mBinding.clYhxy.setVisibility(fragmentStyle.builder.isShowYHXY ? View.VISIBLE : View.GONE);
            mBinding.clSjqd.setVisibility(fragmentStyle.builder.isShowSJQD ? View.VISIBLE : View.GONE);
            mBinding.clGxqd.setVisibility(fragmentStyle.builder.isShowGXQD ? View.VISIBLE : View.GONE);
        }
    }

    @Override
    protected void topUiStyle() {
        // Each branch leaves exactly one header view VISIBLE; the others are INVISIBLE so they
        // keep their size and the header height stays the same across styles. Any value other than
        // 1, 2 or 3, including 0, selects the gradient.
        switch (curTopStyle) {
            case 1:
                mBinding.vGradient.setVisibility(View.INVISIBLE);
                mBinding.vColorful.setVisibility(View.VISIBLE);
                mBinding.vImage.setVisibility(View.INVISIBLE);
                break;
            case 2:
                mBinding.vGradient.setVisibility(View.INVISIBLE);
                mBinding.vColorful.setVisibility(View.INVISIBLE);
                mBinding.vImage.setVisibility(View.VISIBLE);
                // With topBgRes 0, the image view keeps whatever drawable it already had.
                if (fragmentStyle.builder.topBgRes != 0) {
                    mBinding.vImage.setImageDrawable(ContextCompat.getDrawable(mContext, fragmentStyle.builder.topBgRes));
                }
                break;
            case 3:
                mBinding.vGradient.setVisibility(View.INVISIBLE);
                mBinding.vColorful.setVisibility(View.INVISIBLE);
                mBinding.vImage.setVisibility(View.VISIBLE);
                // Clearing the drawable lets the plain topBgColor background show through.
                mBinding.vImage.setImageDrawable(null);
                mBinding.vImage.setBackgroundColor(fragmentStyle.builder.topBgColor);
                break;
            default:
                mBinding.vGradient.setVisibility(View.VISIBLE);
                mBinding.vColorful.setVisibility(View.INVISIBLE);
                mBinding.vImage.setVisibility(View.INVISIBLE);
                break;
        }
    }

}
