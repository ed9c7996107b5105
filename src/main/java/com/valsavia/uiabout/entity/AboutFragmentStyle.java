package com.valsavia.uiabout.entity;

import android.graphics.Color;

/**
 * Holds the settings the about page reads when it draws itself. It can only be created through
 * Builder.build(), because the constructor is package-private.
 */
public class AboutFragmentStyle {

	/**
	 * The page reads every setting straight from this builder. Any change made to the builder
	 * after build() is therefore seen on the next redraw.
	 */
	public Builder builder;

	//=============== 构造函数 ===============================

	AboutFragmentStyle(Builder builder) {
		this.builder = builder;
	}

	public static class Builder{
		//日夜模式
		public int dayNightMode;

		//页面颜色
		public int bgColor = Color.parseColor("#f8fafb");
		/**
		 * When this is non-null it takes priority over bgColor and the page background becomes a
		 * gradient. When it is null, the solid bgColor is used.
		 */
		public int[] bgColors;

		//顶部UI
		public int topStyle;      //0 渐变色块 1彩虹动态 2图片 3 纯色
		/**
		 * Only used when topStyle is 2. A value of 0 leaves the image view as it already was.
		 */
		public int topBgRes;      //背景图
		/**
		 * Only used when topStyle is 3. The default of 0 is a fully transparent colour.
		 */
		public int topBgColor;    //背景色

		//软件图标
		public int appIconRes;
		//软件内部版本号
		public String versionStr;
		/**
		 * A value of 0 keeps the text colour from the layout. This also means a fully transparent
		 * colour cannot be chosen.
		 */
		public int versionStrColor;
		//显示的项
		public boolean isShowGRZX = true;
		public boolean isShowKFQQ = true;
		public boolean isShowKFWX = true;
		public boolean isShowZBMS = true;
		public boolean isShowYXFK = true;
		public boolean isShowYJFK = true;
		public boolean isShowJQM = true;
		public boolean isShowJCGX = true;
		public boolean isShowYSZC = true;
		public boolean isShowYHXY = true;
		public boolean isShowSJQD = true;
		public boolean isShowGXQD = true;

		public AboutFragmentStyle build(){
			// No values are copied or checked here. The new style keeps a reference to this same
			// builder.
			return new AboutFragmentStyle(this);
		}

		/**
		 * 设置页面背景色
		 */
		public Builder setBgColor(int bgColor){
			this.bgColor = bgColor;
			return this;
		}

		/**
		 * 设置页面渐变背景色
		 */
		public Builder setBgColors(int[] bgColors){
			this.bgColors = bgColors;
			return this;
		}

		/**
		 * 设置日夜模式
		 * @param mode 模式
		 */
		public Builder setDayNightMode(int mode){
			this.dayNightMode = mode;
			return this;
		}

		/**
		 * 设置顶部样式
		 * @param style 0 渐变色块 1彩虹动态 2图片 3 纯色
		 */
		public Builder setTopStyle(int style){
			this.topStyle = style;
			return this;
		}

		/**
		 * 设置背景图片
		 * @param topBgRes
		 */
		public Builder setTopBgRes(int topBgRes){
			this.topBgRes = topBgRes;
			return this;
		}

		/**
		 * 设置背景颜色
		 * @param topBgColor
		 */
		public Builder setTopBgColor(int topBgColor){
			this.topBgColor = topBgColor;
			return this;
		}

		/**
		 * 设置软件图标
		 * @param appIconRes 图标ID
		 */
		public Builder setAppIconRes(int appIconRes){
			this.appIconRes = appIconRes;
			return this;
		}

		/**
		 * 设置版本
		 * @param versionStr
		 */
		public Builder setVersionStr(String versionStr){
			this.versionStr = versionStr;
			return this;
		}

		/**
		 * 版本字体颜色
		 * @param versionStrColor
		 */
		public Builder setVersionStrColor(int versionStrColor){
			this.versionStrColor = versionStrColor;
			return this;
		}

		/**
		 * 是否显示个人中心项
		 * @param showGRZX true显示 false不显示
		 */
		public Builder showGRZX(boolean showGRZX){
			this.isShowGRZX = showGRZX;
			return this;
		}

		/**
		 * 是否显示客服QQ项
		 * @param showKFQQ true显示 false不显示
		 */
		public Builder showKFQQ(boolean showKFQQ){
			this.isShowKFQQ = showKFQQ;
			return this;
		}

		/**
		 * 是否显示客服微信项
		 * @param showKFWX true显示 false不显示
		 */
		public Builder showKFWX(boolean showKFWX){
			this.isShowKFWX = showKFWX;
			return this;
		}

		/**
		 * 是否显示长辈模式项
		 * @param showZBMS true显示 false不显示
		 */
		public Builder showZBMS(boolean showZBMS){
			this.isShowZBMS = showZBMS;
			return this;
		}

		/**
		 * 是否显示邮箱反馈项
		 * @param showYXFK true显示 false不显示
		 */
		public Builder showYXFK(boolean showYXFK){
			this.isShowYXFK = showYXFK;
			return this;
		}

		/**
		 * 是否显示建议反馈项
		 * @param showYJFK true显示 false不显示
		 */
		public Builder showYJFK(boolean showYJFK){
			this.isShowYJFK = showYJFK;
			return this;
		}

		/**
		 * 是否显示机器码项
		 * @param showJQM true显示 false不显示
		 */
		public Builder showJQM(boolean showJQM){
			this.isShowJQM = showJQM;
			return this;
		}

		/**
		 * 是否显示检查更新项
		 * @param showJCGX true显示 false不显示
		 */
		public Builder showJCGX(boolean showJCGX){
			this.isShowJCGX = showJCGX;
			return this;
		}

		/**
		 * 是否显示隐私政策项
		 * @param showYSZC true显示 false不显示
		 */
		public Builder showYSZC(boolean showYSZC){
			this.isShowYSZC = showYSZC;
			return this;
		}

		/**
		 * 是否显示用户协议项
		 * @param showYHXY true显示 false不显示
		 */
		public Builder showYHXY(boolean showYHXY){
			this.isShowYHXY = showYHXY;
			return this;
		}

		/**
		 * 是否显示SDK信息收集项
		 * @param showSJQD true显示 false不显示
		 */
		public Builder showSJQD(boolean showSJQD){
			this.isShowSJQD = showSJQD;
			return this;
		}

		/**
		 * 是否显示SDK共享清单项
		 * @param showGXQD true显示 false不显示
		 */
		public Builder showGXQD(boolean showGXQD){
			this.isShowGXQD = showGXQD;
			return this;
		}

	}

}
