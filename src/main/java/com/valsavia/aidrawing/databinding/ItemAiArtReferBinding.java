/*
 * Wraps the item_ai_art_refer layout and exposes a nested ConstraintLayout, three ImageViews, two
 * TextViews, two plain Views and the top view. bind requires eight children and looks them up in
 * the order cl_root, iv_hint, iv_icon, iv_remove, tv_hint, tv_pro, v_cover, v_stroke. The first
 * one absent stops the search, and its resource name goes into a NullPointerException. Later ids
 * are not checked, so one run reports at most one missing view.
 */
package com.valsavia.aidrawing.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.valsavia.aidrawing.R;

/**
 * Holds nine view references, all final, and every one is checked as non-null before the private
 * constructor runs.
 */
public final class ItemAiArtReferBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clRoot;

  @NonNull
  public final ImageView ivHint;

  @NonNull
  public final ImageView ivIcon;

  @NonNull
  public final ImageView ivRemove;

  /**
   * The top view under a second name; it is the same instance that getRoot returns.
   */
  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final TextView tvHint;

  @NonNull
  public final TextView tvPro;

  @NonNull
  public final View vCover;

  /**
   * Typed as plain View like vCover, so only the id is checked, not the widget class.
   */
  @NonNull
  public final View vStroke;

  private ItemAiArtReferBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clRoot, @NonNull ImageView ivHint, @NonNull ImageView ivIcon,
      @NonNull ImageView ivRemove, @NonNull ConstraintLayout root, @NonNull TextView tvHint,
      @NonNull TextView tvPro, @NonNull View vCover, @NonNull View vStroke) {
    this.rootView = rootView;
    this.clRoot = clRoot;
    this.ivHint = ivHint;
    this.ivIcon = ivIcon;
    this.ivRemove = ivRemove;
    this.root = root;
    this.tvHint = tvHint;
    this.tvPro = tvPro;
    this.vCover = vCover;
    this.vStroke = vStroke;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAiArtReferBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAiArtReferBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_ai_art_refer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAiArtReferBinding bind(@NonNull View rootView) {
    // id always holds the view being looked up, so a missing view is reported by its own id.
    int id;
    missingId: {
      id = R.id.cl_root;
      // Searched from rootView, so a view with the same id in a deeper nested layout can be
      // returned if it comes first in the traversal.
      ConstraintLayout clRoot = rootView.findViewById(id);
      if (clRoot == null) {
        break missingId;
      }

      id = R.id.iv_hint;
      ImageView ivHint = rootView.findViewById(id);
      if (ivHint == null) {
        break missingId;
      }

      id = R.id.iv_icon;
      ImageView ivIcon = rootView.findViewById(id);
      if (ivIcon == null) {
        break missingId;
      }

      id = R.id.iv_remove;
      ImageView ivRemove = rootView.findViewById(id);
      if (ivRemove == null) {
        break missingId;
      }

      // The ClassCastException from this cast can only surface once the four lookups above have
      // all succeeded.
      ConstraintLayout root = (ConstraintLayout) rootView;

      id = R.id.tv_hint;
      TextView tvHint = rootView.findViewById(id);
      if (tvHint == null) {
        break missingId;
      }

      id = R.id.tv_pro;
      TextView tvPro = rootView.findViewById(id);
      if (tvPro == null) {
        break missingId;
      }

      id = R.id.v_cover;
      View vCover = rootView.findViewById(id);
      if (vCover == null) {
        break missingId;
      }

      // This is the last lookup, so reaching the return below means all eight ids resolved.
      id = R.id.v_stroke;
      View vStroke = rootView.findViewById(id);
      if (vStroke == null) {
        break missingId;
      }

      // The argument order here must match the constructor's parameter order. Several parameters
      // share a type, so swapping two ImageViews or two Views would still compile but would wire
      // the wrong fields.
      return new ItemAiArtReferBinding((ConstraintLayout) rootView, clRoot, ivHint, ivIcon, ivRemove,
          root, tvHint, tvPro, vCover, vStroke);
    }
    // id holds whichever id broke out of the block. Example: if only iv_remove is absent, the name
    // for R.id.iv_remove is reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
