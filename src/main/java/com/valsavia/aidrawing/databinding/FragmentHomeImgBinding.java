/*
 * Wraps the fragment_home_img layout in a typed holder, so callers reach its list view through a
 * field instead of searching the tree again. Both inflate overloads build the view tree and pass
 * its root to bind. bind looks up the one required child and either returns a holder or throws an
 * exception that names the id it could not find.
 */
package com.valsavia.aidrawing.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.valsavia.aidrawing.R;
import com.valsavia.aidrawing.customview.byrv.ChildRecyclerView;

/**
 * The constructor is private, so an instance exists only after bind has found every required view.
 */
public final class FragmentHomeImgBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ChildRecyclerView recyclerView;

  private FragmentHomeImgBinding(@NonNull ConstraintLayout rootView,
      @NonNull ChildRecyclerView recyclerView) {
    this.rootView = rootView;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentHomeImgBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentHomeImgBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false lets parent supply layout parameters without attaching the root; attaching
    // happens just below, and only on request.
    View root = inflater.inflate(R.layout.fragment_home_img, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentHomeImgBinding bind(@NonNull View rootView) {
    // id always holds the view being looked up, so a missing view is reported by its own id.
    int id;
    missingId: {
      id = R.id.recyclerView;
      // findViewById returns a generic type that is cast to ChildRecyclerView on assignment, so a
      // view of another class under this id throws ClassCastException instead of yielding null.
      ChildRecyclerView recyclerView = rootView.findViewById(id);
      if (recyclerView == null) {
        break missingId;
      }

      // This cast throws ClassCastException if the layout's top view is not a ConstraintLayout.
      return new FragmentHomeImgBinding((ConstraintLayout) rootView, recyclerView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
