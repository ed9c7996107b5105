/*
 * Shows an about screen whose menu entries are fixed rows in the layout, each with its own click
 * handler. onViewCreated first attaches the handlers, then calls uiStyle, which reads the
 * inherited fragmentStyle.builder to set the background, header, icon and version text and to show
 * or hide each row by its flag. topUiStyle picks one of three header views according to
 * curTopStyle, and a tap on the visible one calls switchTopUI.
 */
package com.valsavia.uiabout.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import com.valsavia.uiabout.R;
import com.valsavia.uiabout.base.BaseAboutFragment;
import com.valsavia.uiabout.databinding.FragmentAboutOneBinding;
import com.valsavia.uiabout.utils.GradientUtils;

public class AboutFragment_one extends BaseAboutFragment<FragmentAboutOneBinding> {

    public AboutFragment_one() {
        super(R.layout.fragment_about_one);
    }


    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        // Handlers are attached to every row before uiStyle decides which rows are shown, so
        // visibility alone controls which actions can be reached.
        initClick();
        uiStyle();

        mBinding.vImage.setOnClickListener(v -> switchTopUI());
        mBinding.vGradient.setOnClickListener(v -> switchTopUI());
        mBinding.vColorful.setOnClickListener(v -> switchTopUI());
    }

    private void initClick() {

        // Returning true consumes the long press so no ordinary click follows it.
        mBinding.tvVersion.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                if (clickListener != null) {
                    clickListener.onShowLogLongClick();
                }
                return true;
            }
        });

        // Each handler reads clickListener when the row is tapped rather than when it is
        // registered, so a listener assigned after the view is built still receives taps, and with
        // none set a tap does nothing.
        mBinding.clGrzx.setOnClickListener(v -> {
            if (clickListener != null) {
                clickListener.onPersonalCenterClick();
            }
        });

        mBinding.clKfqq.setOnClickListener(v -> {
            if (clickListener != null) {
                clickListener.onQQClick();
            }
        });

        mBinding.clKfwx.setOnClickListener(v -> {
            if (clickListener != null) {
                clickListener.onWechatClick();
            }
        });

        mBinding.clZbms.setOnClickListener(v -> {
            if (clickListener != null) {
                clickListener.onElderModelClick();
            }
        });

        mBinding.clYxfk.setOnClickListener(v -> {
            if (clickListener != null) {
                clickListener.onEmailFeedBackClick();
            }
        });

        mBinding.clYjfk.setOnClickListener(v -> {
            if (clickListener != null) {
                clickListener.onSuggestFeedBackClick();
            }
        });

        mBinding.clJqm.setOnClickListener(v -> {
            if (clickListener != null) {
                clickListener.onMachineCodeClick();
            }
        });

        mBinding.clJcgx.setOnClickListener(v -> {
            if (clickListener != null) {
                clickListener.onCheckForUpdatesClick();
            }
        });

        mBinding.clYszc.setOnClickListener(v -> {
            if (clickListener != null) {
                clickListener.onPrivacyPolicyClick();
            }
        });

        mBinding.clYhxy.setOnClickListener(v -> {
            if (clickListener != null) {
                clickListener.onUserAgreementClick();
            }
        });

        mBinding.clSjqd.setOnClickListener(v -> {
            if (clickListener != null) {
                clickListener.onInfoCollectionListClick();
            }
        });

        mBinding.clGxqd.setOnClickListener(v -> {
            if (clickListener != null) {
                clickListener.onThirdPartyDataSharingClick();
            }
        });

    }


    /**
     * 切换样式
     */
    @Override
    protected void uiStyle() {

        // Either guard returns before any view is touched, so calling uiStyle before a style is
        // set or after the binding is gone changes nothing.
        if (fragmentStyle == null) {
            return;
        }

        if (mBinding == null) {
            return;
        }

        // A non-null bgColors list takes precedence and becomes a gradient; bgColor is used only
        // when no list is given.
        if (fragmentStyle.builder.bgColors != null) {
            mBinding.scrollView.setBackground(GradientUtils.getGradientBackground(fragmentStyle.builder.bgColors));
        } else {
            mBinding.scrollView.setBackgroundColor(fragmentStyle.builder.bgColor);
        }

        // curTopStyle must be assigned before topUiStyle, which reads only that field to choose
        // the header.
        curTopStyle = fragmentStyle.builder.topStyle;
        topUiStyle();

        if (fragmentStyle.builder.appIconRes == 0) {
            mBinding.ivIcon.setVisibility(View.GONE);
        } else {
            mBinding.ivIcon.setImageDrawable(ContextCompat.getDrawable(mContext, fragmentStyle.builder.appIconRes));
            mBinding.ivIcon.setVisibility(View.VISIBLE);
        }

        // Null and "" both give an empty version line; any other value is shown after the prefix.
        mBinding.tvVersion.setText(TextUtils.isEmpty(fragmentStyle.builder.versionStr) ? "" : ("版本: " + fragmentStyle.builder.versionStr));
        if (fragmentStyle.builder.versionStrColor != 0) {
            mBinding.tvVersion.setTextColor(fragmentStyle.builder.versionStrColor);
        }

        // GONE removes a disabled row from the layout entirely, so the remaining rows close up and
        // a hidden row can never be tapped.
        mBinding.clGrzx.setVisibility(fragmentStyle.builder.isShowGRZX ? View.VISIBLE : View.GONE);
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

    @Override
    protected void topUiStyle() {

        // Cases 2 and 3 read fragmentStyle without a null check, so this must run only while
        // fragmentStyle is set, as it is when reached from uiStyle.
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
                if (fragmentStyle.builder.topBgRes != 0) {
                    mBinding.vImage.setImageDrawable(ContextCompat.getDrawable(mContext, fragmentStyle.builder.topBgRes));
                }
                break;
            case 3:
                mBinding.vGradient.setVisibility(View.INVISIBLE);
                mBinding.vColorful.setVisibility(View.INVISIBLE);
                mBinding.vImage.setVisibility(View.VISIBLE);
                // Clearing the drawable lets the topBgColor background show through instead of an
                // image left from case 2.
                mBinding.vImage.setImageDrawable(null);
                mBinding.vImage.setBackgroundColor(fragmentStyle.builder.topBgColor);
                break;
            // Any value other than 1, 2 or 3, including 0, shows the gradient header.
            default:
                mBinding.vGradient.setVisibility(View.VISIBLE);
                mBinding.vColorful.setVisibility(View.INVISIBLE);
                mBinding.vImage.setVisibility(View.INVISIBLE);
        }
    }
}
