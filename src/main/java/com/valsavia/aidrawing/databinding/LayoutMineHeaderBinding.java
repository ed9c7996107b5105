/*
 * Binds the layout_mine_header layout. It exposes two ConstraintLayout containers, two ImageViews
 * and two TextViews. inflate produces the view detached, optionally adds it to the parent, and
 * hands it to bind. bind resolves all six children in declaration order and builds the instance
 * only when every one is found. Otherwise it throws, naming the first ID that could not be found.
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

public final class LayoutMineHeaderBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clMode;

  @NonNull
  public final ConstraintLayout clSetting;

  @NonNull
  public final ImageView ivMode;

  @NonNull
  public final ImageView ivUser;

  @NonNull
  public final TextView tvEmpty;

  @NonNull
  public final TextView tvUser;

  private LayoutMineHeaderBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clMode, @NonNull ConstraintLayout clSetting,
      @NonNull ImageView ivMode, @NonNull ImageView ivUser, @NonNull TextView tvEmpty,
      @NonNull TextView tvUser) {
    this.rootView = rootView;
    this.clMode = clMode;
    this.clSetting = clSetting;
    this.ivMode = ivMode;
    this.ivUser = ivUser;
    this.tvEmpty = tvEmpty;
    this.tvUser = tvUser;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutMineHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutMineHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated with attachToParent false so bind always sees the layout root. A null
    // parent with attachToParent true fails at addView.
    View root = inflater.inflate(R.layout.layout_mine_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutMineHeaderBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // The six lookups run in a fixed order, and the first one that returns null ends the block.
    // For example, if cl_mode and cl_setting exist but iv_mode does not, id is R.id.iv_mode and
    // the later views are never looked up.
    missingId: {
      id = R.id.cl_mode;
      ConstraintLayout clMode = rootView.findViewById(id);
      if (clMode == null) {
        break missingId;
      }

      id = R.id.cl_setting;
      ConstraintLayout clSetting = rootView.findViewById(id);
      if (clSetting == null) {
        break missingId;
      }

      id = R.id.iv_mode;
      ImageView ivMode = rootView.findViewById(id);
      if (ivMode == null) {
        break missingId;
      }

      id = R.id.iv_user;
      ImageView ivUser = rootView.findViewById(id);
      if (ivUser == null) {
        break missingId;
      }

      id = R.id.tv_empty;
      TextView tvEmpty = rootView.findViewById(id);
      if (tvEmpty == null) {
        break missingId;
      }

      id = R.id.tv_user;
      TextView tvUser = rootView.findViewById(id);
      if (tvUser == null) {
        break missingId;
      }

      // The root is cast straight to ConstraintLayout, so the layout's top element must be one.
      return new LayoutMineHeaderBinding((ConstraintLayout) rootView, clMode, clSetting, ivMode,
          ivUser, tvEmpty, tvUser);
    }
    // getResourceName turns the integer ID into its resource name so the exception message is
    // readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
