/*
 * Wraps the item_ai_art_style layout and exposes an ImageView, two TextViews, two plain Views and
 * the top view. inflate builds the tree and hands it to bind. bind requires five children, looked
 * up in the order iv_icon, tv_name, tv_pro, v_cover, v_stroke. The first one absent ends the
 * search and is named in a NullPointerException.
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
 * Instances come only from bind, through the static factories, so each field refers to a view
 * inside one inflated tree.
 */
public final class ItemAiArtStyleBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivIcon;

  /**
   * The same instance as rootView, kept under a field name for callers.
   */
  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvPro;

  @NonNull
  public final View vCover;

  /**
   * Plain View type, so the lookup succeeds for any widget class that carries v_stroke.
   */
  @NonNull
  public final View vStroke;

  private ItemAiArtStyleBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivIcon,
      @NonNull ConstraintLayout root, @NonNull TextView tvName, @NonNull TextView tvPro,
      @NonNull View vCover, @NonNull View vStroke) {
    this.rootView = rootView;
    this.ivIcon = ivIcon;
    this.root = root;
    this.tvName = tvName;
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
  public static ItemAiArtStyleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAiArtStyleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_ai_art_style, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAiArtStyleBinding bind(@NonNull View rootView) {
    // id always holds the view being looked up, so a missing view is reported by its own id.
    int id;
    missingId: {
      id = R.id.iv_icon;
      ImageView ivIcon = rootView.findViewById(id);
      if (ivIcon == null) {
        break missingId;
      }

      // This cast follows the iv_icon check. A missing iv_icon is therefore reported before a
      // wrong top-view type, while every later missing child is reported after it.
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
      View vCover = rootView.findViewById(id);
      if (vCover == null) {
        break missingId;
      }

      id = R.id.v_stroke;
      // Last of five lookups; when it succeeds, the return below receives five non-null children.
      View vStroke = rootView.findViewById(id);
      if (vStroke == null) {
        break missingId;
      }

      // rootView is passed twice, once for getRoot and once as root, so both refer to one view.
      return new ItemAiArtStyleBinding((ConstraintLayout) rootView, ivIcon, root, tvName, tvPro,
          vCover, vStroke);
    }
    // Example: if iv_icon and tv_name exist but tv_pro does not, id holds R.id.tv_pro and the
    // message names that resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
