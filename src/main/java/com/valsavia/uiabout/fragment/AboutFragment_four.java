/*
 * Shows an about screen whose menu is a three-column grid built from a list rather than fixed
 * rows. onViewCreated wires the version long-press and the adapter callback, then calls uiStyle,
 * which reads the inherited fragmentStyle.builder to set the background, header, icon and version
 * text and to fill the grid with one MenuEntity per enabled flag. A grid tap comes back to the
 * callback as a MenuEntity and is routed by its label string to one method of the inherited
 * clickListener. topUiStyle shows exactly one of three header views according to curTopStyle, and
 * a tap on the visible one calls switchTopUI.
 */
package com.valsavia.uiabout.fragment;

import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.GridLayoutManager;

import com.valsavia.uiabout.R;
import com.valsavia.uiabout.adapter.GridMenuFourAdapter;
import com.valsavia.uiabout.base.BaseAboutFragment;
import com.valsavia.uiabout.databinding.FragmentAboutFourBinding;
import com.valsavia.uiabout.entity.MenuEntity;
import com.valsavia.uiabout.utils.GradientUtils;

import java.util.ArrayList;

public class AboutFragment_four extends BaseAboutFragment<FragmentAboutFourBinding> {

    /**
     * Created in onViewCreated and refilled by every uiStyle run; it stays null until the view
     * exists, which the mBinding check in uiStyle also covers.
     */
    private GridMenuFourAdapter mAdapter;

    public AboutFragment_four() {
        super(R.layout.fragment_about_four);
    }


    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        // Returning true consumes the long press, so no ordinary click is delivered afterwards;
        // the listener is looked up at press time, so one set after the view is built still gets
        // the event.
        mBinding.tvVersion.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                if (clickListener != null) {
                    clickListener.onShowLogLongClick();
                }
                return true;
            }
        });

        // The callback receives the tapped MenuEntity, and each branch checks clickListener at tap
        // time so that a tap with no listener set does nothing.
        mAdapter = new GridMenuFourAdapter(mContext, new GridMenuFourAdapter.CallBack() {
            @Override
            public void onItemClick(MenuEntity entity) {
                // Routing depends on exact string equality with the labels built in uiStyle, and
                // there is no default case, so a label changed in only one of the two places makes
                // that tile do nothing without any error.
                switch (entity.getName()) {
                    case "个人中心":
                        if (clickListener != null) {
                            clickListener.onPersonalCenterClick();
                        }
                        break;
                    case "QQ客服":
                        if (clickListener != null) {
                            clickListener.onQQClick();
                        }
                        break;
                    case "微信客服":
                        if (clickListener != null) {
                            clickListener.onWechatClick();
                        }
                        break;
                    case "长辈模式":
                        if (clickListener != null) {
                            clickListener.onElderModelClick();
                        }
                        break;
                    case "邮件反馈":
                        if (clickListener != null) {
                            clickListener.onEmailFeedBackClick();
                        }
                        break;
                    case "意见反馈":
                        if (clickListener != null) {
                            clickListener.onSuggestFeedBackClick();
                        }
                        break;
                    case "机器码":
                        if (clickListener != null) {
                            clickListener.onMachineCodeClick();
                        }
                        break;

                    case "检查更新":
                        if (clickListener != null) {
                            clickListener.onCheckForUpdatesClick();
                        }
                        break;
                    case "隐私政策":
                        if (clickListener != null) {
                            clickListener.onPrivacyPolicyClick();
                        }
                        break;
                    case "用户协议":
                        if (clickListener != null) {
                            clickListener.onUserAgreementClick();
                        }
                        break;
                    // The embedded newline is part of the label and must match the string used in
                    // uiStyle character for character, or this case never fires.
                    case "用户信息\n收集清单":
                        if (clickListener != null) {
                            clickListener.onInfoCollectionListClick();
                        }
                        break;
                    case "三方信息\n共享清单":
                        if (clickListener != null) {
                            clickListener.onThirdPartyDataSharingClick();
                        }
                        break;
                }
            }
        });
        // The adapter must exist before uiStyle runs, because uiStyle ends by calling
        // mAdapter.setList.
        mBinding.recyclerView.setAdapter(mAdapter);
        // Three tiles per row: with all twelve flags on the grid has four full rows, and with
        // seven tiles it has three rows, the last holding one tile.
        mBinding.recyclerView.setLayoutManager(new GridLayoutManager(mContext, 3));

        // Applies the current style once the adapter and layout manager are in place; later style
        // changes can call uiStyle again to rebuild the same views.
        uiStyle();

        // Only the header view that topUiStyle made VISIBLE receives touches, so one listener on
        // each of the three means whichever is showing reacts to a tap.
        mBinding.vImage.setOnClickListener(v -> switchTopUI());
        mBinding.vGradient.setOnClickListener(v -> switchTopUI());
        mBinding.vColorful.setOnClickListener(v -> switchTopUI());
    }


    /**
     * 切换样式
     */
    @Override
    protected void uiStyle() {

        // Both guards let uiStyle be called before a style is set or before the binding exists; in
        // that case nothing on screen changes and the grid keeps its previous items.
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

        // topUiStyle reads curTopStyle rather than the builder, so the field must be assigned
        // first or the header would keep the previous style.
        curTopStyle = fragmentStyle.builder.topStyle;
        topUiStyle();


        // A resource id of 0 means no icon; GONE removes the view from the layout so it leaves no
        // empty space.
        if (fragmentStyle.builder.appIconRes == 0) {
            mBinding.ivIcon.setVisibility(View.GONE);
        } else {
            mBinding.ivIcon.setImageDrawable(ContextCompat.getDrawable(mContext, fragmentStyle.builder.appIconRes));
            mBinding.ivIcon.setVisibility(View.VISIBLE);
        }

        // TextUtils.isEmpty treats null and "" alike, so either yields an empty line; a versionStr
        // of "1.2" is shown with the prefix in front of "1.2".
        mBinding.tvVersion.setText(TextUtils.isEmpty(fragmentStyle.builder.versionStr) ? "" : ("版本: " + fragmentStyle.builder.versionStr));
        // A colour of 0 keeps whatever colour the layout gave the text.
        if (fragmentStyle.builder.versionStrColor != 0) {
            mBinding.tvVersion.setTextColor(fragmentStyle.builder.versionStrColor);
        }

        // Tiles appear in the order of these checks, not in any order chosen by the builder; with
        // every flag off the list is empty and the grid shows nothing.
        ArrayList<MenuEntity> data = new ArrayList<>();

        if (fragmentStyle.builder.isShowGRZX) {
            data.add(new MenuEntity("个人中心", R.drawable.svg_grzx, Color.parseColor("#9dc5ff")));
        }

        if (fragmentStyle.builder.isShowKFQQ) {
            data.add(new MenuEntity("QQ客服", R.drawable.svg_qq, Color.parseColor("#ffd88d")));
        }

        if (fragmentStyle.builder.isShowKFWX) {
            data.add(new MenuEntity("微信客服", R.drawable.svg_wechat, Color.parseColor("#74cbbf")));
        }

        if (fragmentStyle.builder.isShowZBMS) {
            data.add(new MenuEntity("长辈模式", R.drawable.svg_yanjing, Color.parseColor("#cec1ea")));
        }

        if (fragmentStyle.builder.isShowYXFK) {
            data.add(new MenuEntity("邮件反馈", R.drawable.svg_yxfk, Color.parseColor("#A7C4BC")));
        }

        if (fragmentStyle.builder.isShowYJFK) {
            data.add(new MenuEntity("意见反馈", R.drawable.svg_yjfk, Color.parseColor("#A7C4BC")));
        }

        if (fragmentStyle.builder.isShowJQM) {
            data.add(new MenuEntity("机器码", R.drawable.svg_jqm, Color.parseColor("#c8ca34")));
        }

        if (fragmentStyle.builder.isShowJCGX) {
            data.add(new MenuEntity("检查更新", R.drawable.svg_jcgx, Color.parseColor("#ff99bd")));
        }

        if (fragmentStyle.builder.isShowYSZC) {
            data.add(new MenuEntity("隐私政策", R.drawable.svg_yszc, Color.parseColor("#fccab0")));
        }

        if (fragmentStyle.builder.isShowYHXY) {
            data.add(new MenuEntity("用户协议", R.drawable.svg_yhxy, Color.parseColor("#F99689")));
        }

        if (fragmentStyle.builder.isShowSJQD) {
            data.add(new MenuEntity("用户信息\n收集清单", R.drawable.svg_sjqd, Color.parseColor("#9dc5ff")));
        }

        if (fragmentStyle.builder.isShowGXQD) {
            data.add(new MenuEntity("三方信息\n共享清单", R.drawable.svg_gxqd, Color.parseColor("#74cbbf")));
        }

        // The items replace those of an earlier uiStyle run.
        mAdapter.setList(data);

    }

    @Override
    protected void topUiStyle() {

        // Exactly one of the three header views is VISIBLE after each case; INVISIBLE keeps the
        // others' layout space.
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
                // With topBgRes 0 the image view keeps whatever drawable it already had, and a
                // background colour from an earlier case 3 also remains behind it.
                if (fragmentStyle.builder.topBgRes != 0) {
                    mBinding.vImage.setImageDrawable(ContextCompat.getDrawable(mContext, fragmentStyle.builder.topBgRes));
                }
                break;
            case 3:
                mBinding.vGradient.setVisibility(View.INVISIBLE);
                mBinding.vColorful.setVisibility(View.INVISIBLE);
                mBinding.vImage.setVisibility(View.VISIBLE);
                // The drawable is cleared so that the plain topBgColor background is not covered
                // by an image left from case 2.
                mBinding.vImage.setImageDrawable(null);
                mBinding.vImage.setBackgroundColor(fragmentStyle.builder.topBgColor);
                break;
            // Covers 0 and any value other than 1, 2 or 3, so an unknown style such as 5 falls
            // back to the gradient header.
            default:
                mBinding.vGradient.setVisibility(View.VISIBLE);
                mBinding.vColorful.setVisibility(View.INVISIBLE);
                mBinding.vImage.setVisibility(View.INVISIBLE);
        }
    }
}
