/*
 * Inflates or wraps the fragment_preview layout and keeps its root ConstraintLayout together with
 * two children, a FrameLayout container and the fb_skin TextView. Both inflate overloads pass the
 * new tree to bind. bind builds the binding only when both children are found, and otherwise names
 * the missing id in a NullPointerException.
 */
package com.valsavia.uiabout.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.valsavia.uiabout.R;

/**
 * A view binding for layout file fragment_preview.xml.
 */
public final class FragmentPreviewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout container;

  @NonNull
  public final TextView fbSkin;

  /**
   * Private; bind calls it only after both lookups have returned views.
   */
  private FragmentPreviewBinding(@NonNull ConstraintLayout rootView, @NonNull FrameLayout container,
      @NonNull TextView fbSkin) {
    this.rootView = rootView;
    this.container = container;
    this.fbSkin = fbSkin;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPreviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPreviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here; attaching happens below and needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.fragment_preview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPreviewBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.container;
      FrameLayout container = rootView.findViewById(id);
      if (container == null) {
        break missingId;
      }

      id = R.id.fb_skin;
      TextView fbSkin = rootView.findViewById(id);
      if (fbSkin == null) {
        break missingId;
      }

      // The cast requires the root of fragment_preview to be a ConstraintLayout.
      return new FragmentPreviewBinding((ConstraintLayout) rootView, container, fbSkin);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
