/*
 * Shows one fragment from a list in a container and hides the rest in a single transaction, adding
 * it under the tag "tag" plus its index the first time; nextDelivery.onNext runs after the commit.
 */
package com.valsavia.aidrawing.utils;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.valsavia.aidrawing.face.NextDelivery;

import java.util.ArrayList;

public class FragmentSwitchUtils {

    public static void switchFragment(FragmentManager manager, int containerId,
                                      ArrayList<Fragment> fragments, int position, NextDelivery nextDelivery) {

        try {
            FragmentTransaction ft = manager.beginTransaction();
            for (Fragment fragment : fragments) {
                if (fragment != null) {
                    ft.hide(fragment);
                }
            }
            // An index past the end returns before committing, so the hides are dropped and onNext
            // is not called; a negative index matches nothing and commits with every fragment
            // hidden.
            if (position >= fragments.size()) {
                return;
            }
            for (int i = 0; i < fragments.size(); i++) {
                if (position == i) {
                    Fragment fragment = fragments.get(i);
                    // Only showing needs the fragment to be both added and findable by its tag;
                    // otherwise it is added now, e.g. position 2 is added as "tag2".
                    if (fragment.isAdded() && manager.findFragmentByTag("tag" + i) != null) {
                        ft.show(fragment);
                    } else {
                        manager.executePendingTransactions();
                        ft.add(containerId, fragment, "tag" + i);
                        ft.show(fragment);
                    }
                }
            }
            ft.commitAllowingStateLoss();
            nextDelivery.onNext();
        } catch (Exception exception) {
            exception.printStackTrace();
        }
    }
}
