/*
 * Wraps the activity_history_detail layout in an object that holds typed references to nine views:
 * four images (back, delete, download, result) and five text views. inflate builds the view tree
 * and hands its root to bind. bind can also be called on a tree that already exists. bind finds
 * every required view once, so later code reads fields instead of calling findViewById again. A
 * layout that lacks any of the nine IDs fails inside bind, not later when the view is used.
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

public final class ActivityHistoryDetailBinding implements ViewBinding {
  /**
   * The top of the inflated tree; getRoot returns this same instance.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivDelete;

  @NonNull
  public final ImageView ivDownload;

  @NonNull
  public final ImageView ivResult;

  @NonNull
  public final TextView tvDescTag;

  @NonNull
  public final TextView tvReCreate;

  @NonNull
  public final TextView tvResult;

  @NonNull
  public final TextView tvShare;

  @NonNull
  public final TextView tvTitle;

  /**
   * Private, so instances come only from bind, which passes a view it has already checked for
   * every parameter; no field is null once construction ends.
   */
  private ActivityHistoryDetailBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivBack,
      @NonNull ImageView ivDelete, @NonNull ImageView ivDownload, @NonNull ImageView ivResult,
      @NonNull TextView tvDescTag, @NonNull TextView tvReCreate, @NonNull TextView tvResult,
      @NonNull TextView tvShare, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.ivBack = ivBack;
    this.ivDelete = ivDelete;
    this.ivDownload = ivDownload;
    this.ivResult = ivResult;
    this.tvDescTag = tvDescTag;
    this.tvReCreate = tvReCreate;
    this.tvResult = tvResult;
    this.tvShare = tvShare;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityHistoryDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // A shortcut with no parent: layout_* attributes on the root element have no parent
    // LayoutParams to resolve against, and the tree is left detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityHistoryDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater always gets false here. A parent, when given, only supplies LayoutParams for
    // the root. Attaching happens below, so the returned root is the layout's own root and never
    // the parent.
    View root = inflater.inflate(R.layout.activity_history_detail, parent, false);
    if (attachToParent) {
      // Reached only when attachToParent is true, which requires a non-null parent; with null,
      // this call throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityHistoryDetailBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first missing one is reported by its ID.
    int id;
    // The labeled block lets any failed lookup break out past the return. Control then reaches the
    // throw below with id still holding the ID that was not found, and views found earlier are
    // dropped.
    missingId: {
      id = R.id.iv_back;
      ImageView ivBack = rootView.findViewById(id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.iv_delete;
      ImageView ivDelete = rootView.findViewById(id);
      if (ivDelete == null) {
        break missingId;
      }

      id = R.id.iv_download;
      ImageView ivDownload = rootView.findViewById(id);
      if (ivDownload == null) {
        break missingId;
      }

      id = R.id.iv_result;
      ImageView ivResult = rootView.findViewById(id);
      if (ivResult == null) {
        break missingId;
      }

      id = R.id.tv_desc_tag;
      TextView tvDescTag = rootView.findViewById(id);
      if (tvDescTag == null) {
        break missingId;
      }

      id = R.id.tv_re_create;
      TextView tvReCreate = rootView.findViewById(id);
      if (tvReCreate == null) {
        break missingId;
      }

      id = R.id.tv_result;
      TextView tvResult = rootView.findViewById(id);
      if (tvResult == null) {
        break missingId;
      }

      id = R.id.tv_share;
      TextView tvShare = rootView.findViewById(id);
      if (tvShare == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      // The root itself must be a ConstraintLayout, or this cast throws ClassCastException; each
      // view lookup above likewise throws if the layout declares another type.
      return new ActivityHistoryDetailBinding((ConstraintLayout) rootView, ivBack, ivDelete,
          ivDownload, ivResult, tvDescTag, tvReCreate, tvResult, tvShare, tvTitle);
    }
    // For example, if tv_share is absent, id equals R.id.tv_share here, and the message ends with
    // that resource's full name, whose entry is tv_share.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
