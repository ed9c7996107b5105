/*
 * Wraps the item_history layout and exposes a nested ConstraintLayout, an ImageView, a TextView
 * and the top view. inflate builds the tree and delegates to bind. bind requires cl_data, iv_pic
 * and tv_desc, in that order. The first one absent ends the search with a NullPointerException
 * naming it. clData is found by id, while root is the top view itself.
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

public final class ItemHistoryBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Found by id, so it differs from root unless the top view itself has the cl_data id.
   */
  @NonNull
  public final ConstraintLayout clData;

  @NonNull
  public final ImageView ivPic;

  /**
   * The same instance as rootView and as the value getRoot returns.
   */
  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final TextView tvDesc;

  private ItemHistoryBinding(@NonNull ConstraintLayout rootView, @NonNull ConstraintLayout clData,
      @NonNull ImageView ivPic, @NonNull ConstraintLayout root, @NonNull TextView tvDesc) {
    this.rootView = rootView;
    this.clData = clData;
    this.ivPic = ivPic;
    this.root = root;
    this.tvDesc = tvDesc;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated unattached, so it can be bound before it joins any parent.
    View root = inflater.inflate(R.layout.item_history, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHistoryBinding bind(@NonNull View rootView) {
    // id always holds the view being looked up, so a missing view is reported by its own id.
    int id;
    missingId: {
      id = R.id.cl_data;
      ConstraintLayout clData = rootView.findViewById(id);
      if (clData == null) {
        break missingId;
      }

      id = R.id.iv_pic;
      ImageView ivPic = rootView.findViewById(id);
      if (ivPic == null) {
        break missingId;
      }

      // The cast runs after the cl_data and iv_pic checks. A missing one of those is reported
      // first, while a missing tv_desc is reported only after this cast has succeeded.
      ConstraintLayout root = (ConstraintLayout) rootView;

      id = R.id.tv_desc;
      TextView tvDesc = rootView.findViewById(id);
      if (tvDesc == null) {
        break missingId;
      }

      // Argument order matches the constructor. clData and root are both ConstraintLayout, so
      // swapping them would compile but wire the fields the wrong way round.
      return new ItemHistoryBinding((ConstraintLayout) rootView, clData, ivPic, root, tvDesc);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // Reached only through a break, with id holding the lookup that returned null.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
