/*
 * Binds the layout_home_type layout, which pairs a SlidingTabLayout with a ViewPagerCatchException
 * pager. inflate builds the view detached, attaches it only on request, and delegates to bind.
 * bind resolves both children in a fixed order and fails on the first one it cannot find.
 */
package com.valsavia.aidrawing.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.flyco.tablayout.SlidingTabLayout;
import com.valsavia.aidrawing.R;
import com.valsavia.aidrawing.customview.ViewPagerCatchException;

public final class LayoutHomeTypeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final SlidingTabLayout tabLayout;

  @NonNull
  public final ViewPagerCatchException viewPager;

  private LayoutHomeTypeBinding(@NonNull ConstraintLayout rootView,
      @NonNull SlidingTabLayout tabLayout, @NonNull ViewPagerCatchException viewPager) {
    this.rootView = rootView;
    this.tabLayout = tabLayout;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutHomeTypeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutHomeTypeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching keeps the returned view as the layout root, which bind expects.
    // Calling with attachToParent true and a null parent throws at addView.
    View root = inflater.inflate(R.layout.layout_home_type, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutHomeTypeBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    missingId: {
      id = R.id.tab_layout;
      // The tab strip is looked up first. If it is missing, id stays R.id.tab_layout and the pager
      // is never checked.
      SlidingTabLayout tabLayout = rootView.findViewById(id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.viewPager;
      // The pager field is typed as the app's own ViewPagerCatchException, so the view under
      // R.id.viewPager must be that class or a ClassCastException follows.
      ViewPagerCatchException viewPager = rootView.findViewById(id);
      if (viewPager == null) {
        break missingId;
      }

      return new LayoutHomeTypeBinding((ConstraintLayout) rootView, tabLayout, viewPager);
    }
    // id holds whichever lookup failed last before the break, so the message names exactly one
    // missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
