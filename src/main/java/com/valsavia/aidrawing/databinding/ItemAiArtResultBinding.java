/*
 * Wraps the item_ai_art_result layout and exposes three ConstraintLayout Groups, two ImageViews, a
 * Lottie animation view, two TextViews and the top view. A ConstraintLayout Group sets the
 * visibility of the views it references, so callers can switch several views through one field.
 * bind looks up the groups first, then the images, the animation view and the texts. The first id
 * not found is named in the thrown exception.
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
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.valsavia.aidrawing.R;

/**
 * All fields are final and non-null once built, so callers can use any of them without checking.
 */
public final class ItemAiArtResultBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Changing this Group's visibility applies the same visibility to every view it references in
   * the layout.
   */
  @NonNull
  public final Group groupSuccessLock;

  @NonNull
  public final Group groupSuccessUnlock;

  @NonNull
  public final Group groupUnSuccess;

  @NonNull
  public final ImageView ivExpand;

  @NonNull
  public final ImageView ivImg;

  /**
   * A LottieAnimationView from the Lottie library, which plays animations inside the row.
   */
  @NonNull
  public final LottieAnimationView lottieView;

  /**
   * The same object as rootView; only the name differs.
   */
  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final TextView tvDesc;

  @NonNull
  public final TextView tvLock;

  private ItemAiArtResultBinding(@NonNull ConstraintLayout rootView,
      @NonNull Group groupSuccessLock, @NonNull Group groupSuccessUnlock,
      @NonNull Group groupUnSuccess, @NonNull ImageView ivExpand, @NonNull ImageView ivImg,
      @NonNull LottieAnimationView lottieView, @NonNull ConstraintLayout root,
      @NonNull TextView tvDesc, @NonNull TextView tvLock) {
    this.rootView = rootView;
    this.groupSuccessLock = groupSuccessLock;
    this.groupSuccessUnlock = groupSuccessUnlock;
    this.groupUnSuccess = groupUnSuccess;
    this.ivExpand = ivExpand;
    this.ivImg = ivImg;
    this.lottieView = lottieView;
    this.root = root;
    this.tvDesc = tvDesc;
    this.tvLock = tvLock;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAiArtResultBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAiArtResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_ai_art_result, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAiArtResultBinding bind(@NonNull View rootView) {
    // id always holds the view being looked up, so a missing view is reported by its own id.
    int id;
    missingId: {
      id = R.id.group_success_lock;
      Group groupSuccessLock = rootView.findViewById(id);
      if (groupSuccessLock == null) {
        break missingId;
      }

      id = R.id.group_success_unlock;
      Group groupSuccessUnlock = rootView.findViewById(id);
      if (groupSuccessUnlock == null) {
        break missingId;
      }

      // The three Group lookups come first, so a missing group is reported before any missing
      // image or text view.
      id = R.id.group_un_success;
      Group groupUnSuccess = rootView.findViewById(id);
      if (groupUnSuccess == null) {
        break missingId;
      }

      id = R.id.iv_expand;
      ImageView ivExpand = rootView.findViewById(id);
      if (ivExpand == null) {
        break missingId;
      }

      id = R.id.iv_img;
      ImageView ivImg = rootView.findViewById(id);
      if (ivImg == null) {
        break missingId;
      }

      id = R.id.lottie_view;
      // If the layout declares lottie_view with a different class, the assignment cast throws
      // ClassCastException instead of falling through to the error path.
      LottieAnimationView lottieView = rootView.findViewById(id);
      if (lottieView == null) {
        break missingId;
      }

      // Placed after six lookups, so a wrong top-view type surfaces only when those six are all
      // present.
      ConstraintLayout root = (ConstraintLayout) rootView;

      id = R.id.tv_desc;
      TextView tvDesc = rootView.findViewById(id);
      if (tvDesc == null) {
        break missingId;
      }

      id = R.id.tv_lock;
      // This is the last lookup; a null here sends id R.id.tv_lock to the error path.
      TextView tvLock = rootView.findViewById(id);
      if (tvLock == null) {
        break missingId;
      }

      // Same-typed parameters make order matter. The three Groups and the two ImageViews can be
      // swapped without a compile error, so this list must follow the constructor exactly.
      return new ItemAiArtResultBinding((ConstraintLayout) rootView, groupSuccessLock,
          groupSuccessUnlock, groupUnSuccess, ivExpand, ivImg, lottieView, root, tvDesc, tvLock);
    }
    // getResourceName resolves the integer id to its package:type/name string for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
