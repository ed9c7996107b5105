package com.valsavia.uiabout.face;

import com.valsavia.uiabout.base.BaseAboutFragment;
import com.valsavia.uiabout.entity.AboutFragmentStyle;

/**
 * What the host hands to BaseAboutFragment.createAboutFragment: the style fragment to show, its
 * style and its click functions.
 */
public interface AboutFragmentConstructor {

    /**
     * The style and click functions returned below are the ones used with this fragment.
     */
    BaseAboutFragment getFragment();

    AboutFragmentStyle getFragmentStyle();

    AboutFragmentClickFunction getFragmentFunction();
}
