/*
 * Shows an about screen with a header, an app icon, a version line, four fixed rows and a
 * three-column grid holding the remaining entries, all set from the inherited fragmentStyle
 * builder. onViewCreated creates the grid adapter, wires the fixed rows and the adapter callback
 * to the shared clickListener, then runs uiStyle. uiStyle applies background, icon and version,
 * shows or hides the fixed rows, and stores the configured top style in curTopStyle for
 * topUiStyle. It then rebuilds the grid list from the builder's flags. Grid taps are routed by
 * each entry's label text, so the labels built in uiStyle and those matched in initClick must stay
 * identical.
 */
package com.valsavia.uiabout.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.GridLayoutManager;

import com.valsavia.uiabout.R;
import com.valsavia.uiabout.adapter.GridMenuAdapter;
import com.valsavia.uiabout.base.BaseAboutFragment;
import com.valsavia.uiabout.databinding.FragmentAboutThreeBinding;
import com.valsavia.uiabout.entity.MenuEntity;
import com.valsavia.uiabout.utils.GradientUtils;

import java.util.ArrayList;

/**
 * Binds the fragment_about_three layout through FragmentAboutThreeBinding; mBinding,
 * fragmentStyle, clickListener, mContext and curTopStyle are inherited from BaseAboutFragment.
 */
public class AboutFragment_three extends BaseAboutFragment<FragmentAboutThreeBinding> {
    /**
     * Created in onViewCreated and then used by initClick for its callback and by uiStyle for its
     * items; it is null before that.
     */
    private GridMenuAdapter mAdapter;

    public AboutFragment_three() {
        super(R.layout.fragment_about_three);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        // The adapter has to exist before initClick and uiStyle, which call setCallBack and
        // setList on it; moving these lines later would throw a NullPointerException.
        mAdapter = new GridMenuAdapter(mContext);
        mBinding.recyclerView.setAdapter(mAdapter);
        // Three columns: with all eight grid flags set, the entries fill rows of 3, 3 and 2.
        mBinding.recyclerView.setLayoutManager(new GridLayoutManager(mContext, 3));
        initClick();

        uiStyle();

        // All three header views share one handler, so a tap reaches switchTopUI whichever of them
        // is currently showing.
        mBinding.vImage.setOnClickListener(v -> switchTopUI());
        mBinding.vGradient.setOnClickListener(v -> switchTopUI());
        mBinding.vColorful.setOnClickListener(v -> switchTopUI());
    }

    private void initClick() {
        // Returning true consumes the long press, so no ordinary click follows it.
        mBinding.tvVersion.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                if (clickListener != null) clickListener.onShowLogLongClick();
                return true;
            }
        });
        // The fixed rows forward straight to clickListener; with no listener set, a tap is ignored
        // instead of throwing.
        mBinding.clGrzx.setOnClickListener(v -> {
            if (clickListener != null) clickListener.onPersonalCenterClick();
        });
        mBinding.clZbms.setOnClickListener(v -> {
            if (clickListener != null) clickListener.onElderModelClick();
        });
        mBinding.clYjfk.setOnClickListener(v -> {
            if (clickListener != null) clickListener.onSuggestFeedBackClick();
        });
        mBinding.clJcgx.setOnClickListener(v -> {
            if (clickListener != null) clickListener.onCheckForUpdatesClick();
        });
        // The entity is matched on its name string, including the embedded line breaks; a label
        // changed in only one of the two places falls to default and the tap does nothing.
        mAdapter.setCallBack(entity -> {
            switch (entity.getName()) {
                case "QQ客服":
                    if (clickListener != null) clickListener.onQQClick();
                    break;
                case "微信客服":
                    if (clickListener != null) clickListener.onWechatClick();
                    break;
                case "邮件反馈":
                    if (clickListener != null) clickListener.onEmailFeedBackClick();
                    break;
                case "机器码":
                    if (clickListener != null) clickListener.onMachineCodeClick();
                    break;
                case "隐私政策":
                    if (clickListener != null) clickListener.onPrivacyPolicyClick();
                    break;
                case "用户协议":
                    if (clickListener != null) clickListener.onUserAgreementClick();
                    break;
                case "用户信息\n收集清单":
                    if (clickListener != null) clickListener.onInfoCollectionListClick();
                    break;
                case "三方信息\n共享清单":
                    if (clickListener != null) clickListener.onThirdPartyDataSharingClick();
                    break;
                default:
                    break;
            }
        });
    }

    @Override
    protected void uiStyle() {
        // Does nothing until both the style and the binding exist, so an early call is a no-op.
        if (fragmentStyle != null && mBinding != null) {
            // 背景
            if (fragmentStyle.builder.bgColors != null) {
                // A non-null bgColors array takes priority over the single bgColor.
                mBinding.scrollView.setBackground(GradientUtils.getGradientBackground(fragmentStyle.builder.bgColors));
            } else {
                mBinding.scrollView.setBackgroundColor(fragmentStyle.builder.bgColor);
            }
            // 顶部颜色
            curTopStyle = fragmentStyle.builder.topStyle;
            // curTopStyle must be assigned first because topUiStyle reads the field; this
            // overwrites any value switchTopUI left there.
            topUiStyle();
            // app图标
            if (fragmentStyle.builder.appIconRes == 0) {
                // A resource id of 0 means no icon, and GONE removes its space.
                mBinding.ivIcon.setVisibility(View.GONE);
            } else {
                mBinding.ivIcon.setImageDrawable(ContextCompat.getDrawable(mContext, fragmentStyle.builder.appIconRes));
                mBinding.ivIcon.setVisibility(View.VISIBLE);
            }
            // 版本
            mBinding.tvVersion.setText(TextUtils.isEmpty(fragmentStyle.builder.versionStr) ? "" : "版本: " + fragmentStyle.builder.versionStr);
            // TextUtils.isEmpty covers null and "", so no bare prefix is shown; a colour of 0 is
            // treated as unset and the layout's text colour stays.
            if (fragmentStyle.builder.versionStrColor != 0) {
                mBinding.tvVersion.setTextColor(fragmentStyle.builder.versionStrColor);
            }
            // 各种布局显隐
            mBinding.clGrzx.setVisibility(fragmentStyle.builder.isShowGRZX ? View.VISIBLE : View.GONE);
            // Only these four rows are fixed views; the other eight flags feed the grid below
            // instead of toggling views.
            mBinding.clZbms.setVisibility(fragmentStyle.builder.isShowZBMS ? View.VISIBLE : View.GONE);
            mBinding.clYjfk.setVisibility(fragmentStyle.builder.isShowYJFK ? View.VISIBLE : View.GONE);
            mBinding.clJcgx.setVisibility(fragmentStyle.builder.isShowJCGX ? View.VISIBLE : View.GONE);
            // adapter
            ArrayList<MenuEntity> list = new ArrayList<>();
            // Entries are appended in this fixed order and only when their flag is set, so cells
            // close up: with only isShowKFQQ and isShowYSZC true, the list holds two entries,
            // shown as the first two cells of one row.
            if (fragmentStyle.builder.isShowKFQQ) list.add(new MenuEntity("QQ客服", R.drawable.svg_qq));
            if (fragmentStyle.builder.isShowKFWX) list.add(new MenuEntity("微信客服", R.drawable.svg_wechat));
            if (fragmentStyle.builder.isShowYXFK) list.add(new MenuEntity("邮件反馈", R.drawable.svg_yxfk));
            if (fragmentStyle.builder.isShowJQM) list.add(new MenuEntity("机器码", R.drawable.svg_jqm));
            if (fragmentStyle.builder.isShowYSZC) list.add(new MenuEntity("隐私政策", R.drawable.svg_yszc));
            if (fragmentStyle.builder.isShowYHXY) list.add(new MenuEntity("用户协议", R.drawable.svg_yhxy));
            if (fragmentStyle.builder.isShowSJQD) list.add(new MenuEntity("用户信息\n收集清单", R.drawable.svg_sjqd));
            if (fragmentStyle.builder.isShowGXQD) list.add(new MenuEntity("三方信息\n共享清单", R.drawable.svg_gxqd));

            // The items replace those of an earlier run; with every flag false the list is empty.
            mAdapter.setList(list);
        }
    }

    @Override
    protected void topUiStyle() {
        // Each branch leaves exactly one header view VISIBLE and the others INVISIBLE, so the
        // header keeps its height; any value other than 1, 2 or 3, including 0, selects the
        // gradient.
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
