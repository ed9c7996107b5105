/*
 * Shows an about page styled from fragmentStyle and forwards taps on its rows, and a long press on
 * the version text, to clickListener. onViewCreated wires the listeners and then calls uiStyle,
 * which applies background, icon, version text and row visibility, copies topStyle into
 * curTopStyle and calls topUiStyle. topUiStyle uses curTopStyle to pick which of three header
 * views is visible, and tapping any of them calls switchTopUI.
 */
package com.valsavia.uiabout.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.core.content.ContextCompat;

import com.valsavia.uiabout.R;
import com.valsavia.uiabout.base.BaseAboutFragment;
import com.valsavia.uiabout.databinding.FragmentAboutFiveBinding;
import com.valsavia.uiabout.utils.GradientUtils;

/**
 * @des 关于页面
 */
public class AboutFragment_five extends BaseAboutFragment<FragmentAboutFiveBinding> {

	public AboutFragment_five() {
		super(R.layout.fragment_about_five);

	}

	@Override
	public void onViewCreated(View view, Bundle savedInstanceState) {
		//点击事件
		initClick();

		//UI显示
		uiStyle();

		// The same handler is set on all three views, so tapping the header calls switchTopUI
		// whichever style is showing.
		mBinding.vImage.setOnClickListener(v -> switchTopUI());
		mBinding.vGradient.setOnClickListener(v -> switchTopUI());
		mBinding.vColorful.setOnClickListener(v -> switchTopUI());
	}

	/**
	 * 点击事件
	 */
	private void initClick() {
		mBinding.tvVersion.setOnLongClickListener(new View.OnLongClickListener() {
			@Override
			public boolean onLongClick(View view) {
				if(clickListener != null) clickListener.onShowLogLongClick();
				// Returning true consumes the long press, so no ordinary click is also delivered
				// for it.
				return true;
			}
		});

		// Each handler checks clickListener at tap time, so taps before a listener is set do
		// nothing and a listener set later takes effect.
		mBinding.clGrzx.setOnClickListener(view -> {
			if(clickListener != null) clickListener.onPersonalCenterClick();
		});

		mBinding.clKfqq.setOnClickListener(view -> {
			if(clickListener != null) clickListener.onQQClick();
		});

		mBinding.clKfwx.setOnClickListener(view -> {
			if(clickListener != null) clickListener.onWechatClick();
		});

		mBinding.clZbms.setOnClickListener(view -> {
			if(clickListener != null) clickListener.onElderModelClick();
		});

		mBinding.clYxfk.setOnClickListener(view -> {
			if(clickListener != null) clickListener.onEmailFeedBackClick();
		});

		mBinding.clYjfk.setOnClickListener(view -> {
			if(clickListener != null) clickListener.onSuggestFeedBackClick();
		});

		mBinding.clJqm.setOnClickListener(view -> {
			if(clickListener != null) clickListener.onMachineCodeClick();
		});

		mBinding.clJcgx.setOnClickListener(view -> {
			if(clickListener != null) clickListener.onCheckForUpdatesClick();
		});

		mBinding.clYszc.setOnClickListener(view -> {
			if(clickListener != null) clickListener.onPrivacyPolicyClick();
		});

		mBinding.clYhxy.setOnClickListener(view -> {
			if(clickListener != null) clickListener.onUserAgreementClick();
		});

		mBinding.clSjqd.setOnClickListener(view -> {
			if(clickListener != null) clickListener.onInfoCollectionListClick();
		});

		mBinding.clGxqd.setOnClickListener(view -> {
			if(clickListener != null) clickListener.onThirdPartyDataSharingClick();
		});
	}

	/**
	 * UI操作
	 */
	@Override
	protected void uiStyle(){
		// Without a style or a binding nothing is applied, and the layout's own defaults stay.
		if(fragmentStyle == null || mBinding == null) return;

		//页面背景色
		if(fragmentStyle.builder.bgColors != null){
			// A non-null gradient array takes precedence over bgColor, which the builder presets
			// to a fixed color.
			mBinding.scrollView.setBackground(GradientUtils.getGradientBackground(fragmentStyle.builder.bgColors));
		}else{
			mBinding.scrollView.setBackgroundColor(fragmentStyle.builder.bgColor);
		}

		//顶部UI
		curTopStyle = fragmentStyle.builder.topStyle;
		// topUiStyle reads curTopStyle rather than the builder, so the copy above must come first.
		topUiStyle();

		//软件图标
		if(fragmentStyle.builder.appIconRes == 0){
			// The icon is hidden rather than set to resource 0; a non-zero icon shows it again.
			mBinding.ivIcon.setVisibility(View.GONE);
		}else{
			// Setting VISIBLE again undoes a GONE left by an earlier call with icon 0.
			mBinding.ivIcon.setImageDrawable(ContextCompat.getDrawable(mContext,fragmentStyle.builder.appIconRes));
			mBinding.ivIcon.setVisibility(View.VISIBLE);
		}

		//软件内部版本号
		mBinding.tvVersion.setText(TextUtils.isEmpty(fragmentStyle.builder.versionStr) ? "" : "版本: " + fragmentStyle.builder.versionStr);
		// For versionStr "1.2" the text above becomes "版本: 1.2", and null or empty gives blank
		// text; a color of 0 counts as unset, leaving the layout's color.
		if(fragmentStyle.builder.versionStrColor != 0){
			mBinding.tvVersion.setTextColor(fragmentStyle.builder.versionStrColor);
		}

		//显示的项
		mBinding.clGrzx.setVisibility(fragmentStyle.builder.isShowGRZX ? View.VISIBLE : View.GONE);
		// Each flag maps to GONE, not INVISIBLE, so a hidden row leaves no gap; the builder
		// defaults every flag to true.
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

	/**
	 * 顶部UI操作
	 */
	@Override
	protected void topUiStyle(){
		//顶部显示
		switch (curTopStyle){
			case 0://渐变色块
				mBinding.vGradient.setVisibility(View.VISIBLE);
				// Hidden header views use INVISIBLE, so they keep their layout space.
				mBinding.vColorful.setVisibility(View.INVISIBLE);
				mBinding.vImage.setVisibility(View.INVISIBLE);
				break;
			case 1://彩虹动态
				mBinding.vGradient.setVisibility(View.INVISIBLE);
				mBinding.vColorful.setVisibility(View.VISIBLE);
				mBinding.vImage.setVisibility(View.INVISIBLE);
				break;
			case 2://图片
				mBinding.vGradient.setVisibility(View.INVISIBLE);
				mBinding.vColorful.setVisibility(View.INVISIBLE);
				mBinding.vImage.setVisibility(View.VISIBLE);
				// With topBgRes 0 the image view keeps whatever drawable it already had.
				if(fragmentStyle.builder.topBgRes != 0){
					mBinding.vImage.setImageDrawable(ContextCompat.getDrawable(mContext,fragmentStyle.builder.topBgRes));
				}
				break;
			case 3://色块
				mBinding.vGradient.setVisibility(View.INVISIBLE);
				mBinding.vColorful.setVisibility(View.INVISIBLE);
				mBinding.vImage.setVisibility(View.VISIBLE);
				// Clearing the drawable lets the background color show through the same image
				// view.
				mBinding.vImage.setImageDrawable(null);
				mBinding.vImage.setBackgroundColor(fragmentStyle.builder.topBgColor);
				break;
			default:
				// Any other value, such as 4, falls back to the gradient view, the same as case 0.
				mBinding.vGradient.setVisibility(View.VISIBLE);
				mBinding.vColorful.setVisibility(View.INVISIBLE);
				mBinding.vImage.setVisibility(View.INVISIBLE);
				break;
		}
	}
}
