/*
 * Renders one about-screen layout from a style object held by the base class and forwards taps on
 * its rows to a click callback. onViewCreated first wires the row listeners, then applies the
 * style through uiStyle. uiStyle also sets curTopStyle and calls topUiStyle, which makes one of
 * three header views visible. Taps on any of those header views go to the base class's
 * switchTopUI, and each row calls clickListener only when it is non-null.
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
import com.valsavia.uiabout.databinding.FragmentAboutTowBinding;
import com.valsavia.uiabout.utils.GradientUtils;

public class AboutFragment_tow extends BaseAboutFragment<FragmentAboutTowBinding> {

    public AboutFragment_tow() {
        super(R.layout.fragment_about_tow);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        // Listeners are attached before styling, so the rows stay wired even when uiStyle returns
        // early on a null style.
        initClick();
        uiStyle();

        // All three header views share one handler, so tapping whichever is visible hands off to
        // the base class's switchTopUI.
        mBinding.vImage.setOnClickListener(v -> switchTopUI());
        mBinding.vGradient.setOnClickListener(v -> switchTopUI());
        mBinding.vColorful.setOnClickListener(v -> switchTopUI());
    }

    private void initClick() {
        mBinding.tvVersion.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                if (clickListener != null) {
                    clickListener.onShowLogLongClick();
                }
                return true;
            }
        });

        // Each row below follows this pattern: clickListener is read at tap time, so one assigned
        // after onViewCreated still receives taps, and a null one turns the tap into a no-op.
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

    @Override
    protected void uiStyle() {
        // topUiStyle has no null check of its own, so it is only reached from here once both the
        // style and the binding are known non-null.
        if (fragmentStyle == null || mBinding == null) return;

        // A non-null gradient colour array wins over the single bgColor, which is used only when
        // bgColors is null.
        if (fragmentStyle.builder.bgColors != null) {
            mBinding.scrollView.setBackground(GradientUtils.getGradientBackground(fragmentStyle.builder.bgColors));
        } else {
            mBinding.scrollView.setBackgroundColor(fragmentStyle.builder.bgColor);
        }

        // curTopStyle is overwritten from the builder each time uiStyle runs, so any earlier value
        // is replaced by the configured topStyle.
        curTopStyle = fragmentStyle.builder.topStyle;
        topUiStyle();
        // A resource id of 0 means no icon, and the view is removed from layout (GONE) rather than
        // shown empty.
        if (fragmentStyle.builder.appIconRes == 0) {
            mBinding.ivIcon.setVisibility(View.GONE);
        } else {
            mBinding.ivIcon.setImageDrawable(ContextCompat.getDrawable(mContext, fragmentStyle.builder.appIconRes));
            mBinding.ivIcon.setVisibility(View.VISIBLE);
        }
        // A null or empty versionStr yields empty text rather than a bare prefix; for example,
        // "2.1" is shown with the prefix in front of it.
        mBinding.tvVersion.setText(TextUtils.isEmpty(fragmentStyle.builder.versionStr) ? "" : ("版本: " + fragmentStyle.builder.versionStr));
        // 0 is treated as unset and leaves the layout's own text colour, so a colour whose int
        // value is 0 cannot be applied here.
        if (fragmentStyle.builder.versionStrColor != 0) {
            mBinding.tvVersion.setTextColor(fragmentStyle.builder.versionStrColor);
        }

        // Each row is shown or removed from layout by its own flag, and GONE lets the remaining
        // rows close the gap.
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
        // One header view ends up VISIBLE and the others INVISIBLE, which hides them but keeps
        // their space. Values 1, 2 and 3 pick the colourful, image and solid-colour headers, and 0
        // or any other value falls to the gradient.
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
                // With topBgRes 0 the image view keeps whatever drawable it already had.
                if (fragmentStyle.builder.topBgRes != 0) {
                    mBinding.vImage.setImageDrawable(ContextCompat.getDrawable(mContext, fragmentStyle.builder.topBgRes));
                }
                break;
            case 3:
                mBinding.vGradient.setVisibility(View.INVISIBLE);
                mBinding.vColorful.setVisibility(View.INVISIBLE);
                mBinding.vImage.setVisibility(View.VISIBLE);
                // The drawable is cleared so that no image covers the solid topBgColor set as the
                // view's background.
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
