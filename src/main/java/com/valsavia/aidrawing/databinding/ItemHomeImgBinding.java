/*
 * Holds typed references to the views of the item_home_img layout so callers skip repeated
 * lookups. inflate builds the layout detached, optionally adds it to the parent, and then passes
 * it to bind. bind looks up each required child by ID and builds the instance. If a child is
 * missing, bind stops and throws an exception naming that ID. The root ConstraintLayout is
 * reachable both through getRoot and the root field, because bind stores the same cast view in
 * both.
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

public final class ItemHomeImgBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clData;

  @NonNull
  public final ImageView ivPic;

  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final TextView tvDesc;

  private ItemHomeImgBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clData, @NonNull ImageView ivPic, @NonNull ConstraintLayout root,
      @NonNull TextView tvDesc) {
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
  public static ItemHomeImgBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHomeImgBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is always inflated with attachToParent false, so bind receives the layout's own
    // root rather than the parent; any attaching is done by hand afterwards. A null parent with
    // attachToParent true fails at addView.
    View root = inflater.inflate(R.layout.item_home_img, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHomeImgBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Each failed lookup breaks out of this labeled block with id still holding the ID that was
    // not found, so the code after the block can name it.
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

      // No lookup is done here because the inflated root is itself the view for this field. A root
      // that is not a ConstraintLayout throws ClassCastException.
      ConstraintLayout root = (ConstraintLayout) rootView;

      id = R.id.tv_desc;
      TextView tvDesc = rootView.findViewById(id);
      if (tvDesc == null) {
        break missingId;
      }

      return new ItemHomeImgBinding((ConstraintLayout) rootView, clData, ivPic, root, tvDesc);
    }
    // Reached only through a break. For example, if cl_data is found but iv_pic is absent, id is
    // R.id.iv_pic and the message names that resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
