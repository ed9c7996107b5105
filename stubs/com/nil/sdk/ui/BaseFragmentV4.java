/*
 * Stand-in for the maker's fragment base (com.nil.sdk.ui.BaseFragmentV4): the app's BaseFragment
 * needs only an androidx Fragment under it.
 */
package com.nil.sdk.ui;

import androidx.fragment.app.Fragment;

public class BaseFragmentV4 extends Fragment {
}
