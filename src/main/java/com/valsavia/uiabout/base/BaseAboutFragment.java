package com.valsavia.uiabout.base;

import androidx.viewbinding.ViewBinding;

import com.valsavia.uiabout.entity.AboutFragmentStyle;
import com.valsavia.uiabout.face.AboutFragmentClickFunction;
import com.valsavia.uiabout.face.AboutFragmentConstructor;

/**
 * Base of the about-page styles: holds the style and the click functions given by the host, and
 * the top style currently shown.
 */
public abstract class BaseAboutFragment<T extends ViewBinding> extends ViewBingBaseFragment<T> {

    protected AboutFragmentStyle fragmentStyle;

    protected AboutFragmentClickFunction clickListener;

    //0 渐变色块 1彩虹动态 2图片 3 纯色
    protected int curTopStyle;

    public BaseAboutFragment(int layoutRes) {
        super(layoutRes);
    }

    /**
     * Takes the fragment, its style and its click functions from the constructor; the style is
     * applied by the fragment itself once its view exists.
     */
    public static BaseAboutFragment createAboutFragment(AboutFragmentConstructor constructor) {
        // Configures the fragment that the constructor returns; no new fragment is created here.
        BaseAboutFragment fragment = constructor.getFragment();
        fragment.fragmentStyle = constructor.getFragmentStyle();
        fragment.clickListener = constructor.getFragmentFunction();
        return fragment;
    }

    protected abstract void uiStyle();

    protected abstract void topUiStyle();

    /**
     * 切换顶部样式: steps to the next of the four top styles; the builder keeps its own value.
     */
    protected void switchTopUI() {
        // Does nothing before the view exists or without a style, and the index then stays
        // unchanged.
        if (fragmentStyle == null || mBinding == null) return;
        // Cycles 0, 1, 2, 3 and then back to 0.
        curTopStyle = (curTopStyle + 1) % 4;
        topUiStyle();
    }
}
