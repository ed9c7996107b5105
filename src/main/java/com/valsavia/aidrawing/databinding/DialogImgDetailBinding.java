/*
 * Binds the dialog_img_detail layout: a download ImageView and a PhotoView from the picture
 * library, under a root ConstraintLayout. inflate builds the tree and passes it to bind. bind
 * finds iv_download and then photo_view and throws naming the first one that is absent.
 */
package com.valsavia.aidrawing.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.luck.picture.lib.photoview.PhotoView;
import com.valsavia.aidrawing.R;

public final class DialogImgDetailBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivDownload;

  /**
   * Typed as PhotoView, so the element with ID photo_view must be that class or a subclass,
   * otherwise the lookup in bind throws ClassCastException.
   */
  @NonNull
  public final PhotoView photoView;

  /**
   * Private; bind supplies both views only after finding them.
   */
  private DialogImgDetailBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivDownload, @NonNull PhotoView photoView) {
    this.rootView = rootView;
    this.ivDownload = ivDownload;
    this.photoView = photoView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogImgDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent or attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogImgDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the result as the layout root; with attachToParent true, the parent must be
    // non-null for addView.
    View root = inflater.inflate(R.layout.dialog_img_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogImgDetailBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first missing one is reported by its ID.
    int id;
    // A failed lookup breaks here; id then holds the ID that failed for the message below.
    missingId: {
      id = R.id.iv_download;
      ImageView ivDownload = rootView.findViewById(id);
      if (ivDownload == null) {
        break missingId;
      }

      id = R.id.photo_view;
      PhotoView photoView = rootView.findViewById(id);
      if (photoView == null) {
        break missingId;
      }

      // The cast requires the root to be a ConstraintLayout, otherwise it throws
      // ClassCastException.
      return new DialogImgDetailBinding((ConstraintLayout) rootView, ivDownload, photoView);
    }
    // If both views are missing, only iv_download is named, because it is checked first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
