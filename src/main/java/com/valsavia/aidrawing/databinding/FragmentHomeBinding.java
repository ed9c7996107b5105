/*
 * Binds the fragment_home layout: a ParentRecyclerView and a SmartRefreshLayout under a root
 * ConstraintLayout. inflate builds the tree and passes it to bind, which finds recyclerView and
 * then refreshLayout. Either succeeds with both views set or throws, naming the first ID that is
 * missing.
 */
package com.valsavia.aidrawing.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.valsavia.aidrawing.R;
import com.valsavia.aidrawing.customview.byrv.ParentRecyclerView;

public final class FragmentHomeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Typed as ParentRecyclerView, not RecyclerView, so the element with ID recyclerView must be
   * that class or a subclass for bind to succeed.
   */
  @NonNull
  public final ParentRecyclerView recyclerView;

  /**
   * Must be a SmartRefreshLayout or a subclass; another type makes the lookup in bind throw
   * ClassCastException.
   */
  @NonNull
  public final SmartRefreshLayout refreshLayout;

  private FragmentHomeBinding(@NonNull ConstraintLayout rootView,
      @NonNull ParentRecyclerView recyclerView, @NonNull SmartRefreshLayout refreshLayout) {
    this.rootView = rootView;
    this.recyclerView = recyclerView;
    this.refreshLayout = refreshLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent, so the root gets no generated LayoutParams and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the result is the layout root; a parent, if given, only provides
    // LayoutParams, and attaching happens below with a non-null parent.
    View root = inflater.inflate(R.layout.fragment_home, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentHomeBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first missing one is reported by its ID.
    int id;
    // A null lookup breaks out here and skips the constructor call; id keeps the ID that failed.
    missingId: {
      id = R.id.recyclerView;
      ParentRecyclerView recyclerView = rootView.findViewById(id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.refreshLayout;
      SmartRefreshLayout refreshLayout = rootView.findViewById(id);
      if (refreshLayout == null) {
        break missingId;
      }

      // The cast requires the root to be a ConstraintLayout, otherwise it throws
      // ClassCastException.
      return new FragmentHomeBinding((ConstraintLayout) rootView, recyclerView, refreshLayout);
    }
    // For example, a missing refreshLayout leaves id equal to R.id.refreshLayout, and the message
    // ends with that resource's full name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
