/*
 * Wraps the item_ai_art_ratio layout and exposes a nested ConstraintLayout, an ImageView, two
 * TextViews and a plain View, along with the top view. bind requires five children, looked up in
 * the order cl_root, iv_icon, tv_name, tv_pro, v_cover. The first one absent is named in the
 * thrown exception. Unlike clRoot, which is found by id, the root field is the top view itself.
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

public final class ItemAiArtRatioBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Found by id, so it is a different object from root unless the top view itself carries cl_root,
   * because findViewById checks the view it is called on first.
   */
  @NonNull
  public final ConstraintLayout clRoot;

  @NonNull
  public final ImageView ivIcon;

  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvPro;

  @NonNull
  public final View vCover;

  private ItemAiArtRatioBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clRoot, @NonNull ImageView ivIcon, @NonNull ConstraintLayout root,
      @NonNull TextView tvName, @NonNull TextView tvPro, @NonNull View vCover) {
    this.rootView = rootView;
    this.clRoot = clRoot;
    this.ivIcon = ivIcon;
    this.root = root;
    this.tvName = tvName;
    this.tvPro = tvPro;
    this.vCover = vCover;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAiArtRatioBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAiArtRatioBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_ai_art_ratio, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAiArtRatioBinding bind(@NonNull View rootView) {
    // id always holds the view being looked up, so a missing view is reported by its own id.
    int id;
    missingId: {
      id = R.id.cl_root;
      ConstraintLayout clRoot = rootView.findViewById(id);
      if (clRoot == null) {
        break missingId;
      }

      id = R.id.iv_icon;
      ImageView ivIcon = rootView.findViewById(id);
      if (ivIcon == null) {
        break missingId;
      }

      // The cast sits between lookups. Example: if the layout lacks iv_icon, the exception names
      // iv_icon even when the top view has the wrong type, because that break happens before this
      // cast runs.
      ConstraintLayout root = (ConstraintLayout) rootView;

      id = R.id.tv_name;
      TextView tvName = rootView.findViewById(id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_pro;
      TextView tvPro = rootView.findViewById(id);
      if (tvPro == null) {
        break missingId;
      }

      id = R.id.v_cover;
      // Declared as plain View, so any widget class with the v_cover id passes.
      View vCover = rootView.findViewById(id);
      if (vCover == null) {
        break missingId;
      }

      // rootView and root are the same object passed twice, once for getRoot and once for the
      // public field.
      return new ItemAiArtRatioBinding((ConstraintLayout) rootView, clRoot, ivIcon, root, tvName,
          tvPro, vCover);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
