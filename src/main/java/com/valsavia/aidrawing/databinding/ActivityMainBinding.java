/*
 * Binds the activity_main layout: a FrameLayout with ID container, a ShadeImageView, two
 * ImageViews and a BesselBgView, all under a root ConstraintLayout. inflate creates the tree and
 * passes it to bind. bind resolves all five IDs in order and throws, naming the first one that is
 * absent.
 */
package com.valsavia.aidrawing.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.valsavia.aidrawing.R;
import com.valsavia.aidrawing.customview.BesselBgView;
import com.valsavia.aidrawing.customview.ShadeImageView;

public final class ActivityMainBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Typed as FrameLayout, so if the container element in the layout has another type, the lookup
   * in bind throws ClassCastException.
   */
  @NonNull
  public final FrameLayout container;

  /**
   * Declared as ShadeImageView rather than ImageView; the element with ID iv_add must be that
   * class or a subclass for bind to succeed.
   */
  @NonNull
  public final ShadeImageView ivAdd;

  @NonNull
  public final ImageView ivHome;

  @NonNull
  public final ImageView ivMine;

  @NonNull
  public final BesselBgView navBg;

  private ActivityMainBinding(@NonNull ConstraintLayout rootView, @NonNull FrameLayout container,
      @NonNull ShadeImageView ivAdd, @NonNull ImageView ivHome, @NonNull ImageView ivMine,
      @NonNull BesselBgView navBg) {
    this.rootView = rootView;
    this.container = container;
    this.ivAdd = ivAdd;
    this.ivHome = ivHome;
    this.ivMine = ivMine;
    this.navBg = navBg;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent and no attachment; the caller places getRoot where it is needed.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps inflate returning the layout root; a given parent only provides LayoutParams for
    // it.
    View root = inflater.inflate(R.layout.activity_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMainBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first missing one is reported by its ID.
    int id;
    // A lookup that returns null breaks here and skips the constructor call.
    missingId: {
      id = R.id.container;
      FrameLayout container = rootView.findViewById(id);
      if (container == null) {
        break missingId;
      }

      id = R.id.iv_add;
      ShadeImageView ivAdd = rootView.findViewById(id);
      if (ivAdd == null) {
        break missingId;
      }

      id = R.id.iv_home;
      ImageView ivHome = rootView.findViewById(id);
      if (ivHome == null) {
        break missingId;
      }

      id = R.id.iv_mine;
      ImageView ivMine = rootView.findViewById(id);
      if (ivMine == null) {
        break missingId;
      }

      id = R.id.nav_bg;
      BesselBgView navBg = rootView.findViewById(id);
      if (navBg == null) {
        break missingId;
      }

      // Reached only when all five views were found; the cast still fails if the root element is
      // not a ConstraintLayout.
      return new ActivityMainBinding((ConstraintLayout) rootView, container, ivAdd, ivHome, ivMine,
          navBg);
    }
    // For example, a missing nav_bg leaves id equal to R.id.nav_bg, and getResourceName turns it
    // into the full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
