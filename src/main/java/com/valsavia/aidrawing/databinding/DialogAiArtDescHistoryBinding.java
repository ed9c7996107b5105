/*
 * Binds the dialog_ai_art_desc_history layout: a RecyclerView, a cancel TextView and two plain
 * views with IDs line_3 and v_split. inflate builds the tree and calls bind. bind looks up the
 * four IDs in order and throws for the first one it cannot find. The first three IDs match those
 * bound by DialogRvBinding.
 */
package com.valsavia.aidrawing.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.valsavia.aidrawing.R;

public final class DialogAiArtDescHistoryBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Typed as View, so the element with ID line_3 may be any view class without making bind throw.
   */
  @NonNull
  public final View line3;

  /**
   * Must be a RecyclerView or a subclass for the lookup in bind to succeed.
   */
  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView tvCancel;

  /**
   * Like line3, typed as plain View, so any element type with ID v_split is accepted.
   */
  @NonNull
  public final View vSplit;

  /**
   * Only bind calls this, so every argument is a view it has already found.
   */
  private DialogAiArtDescHistoryBinding(@NonNull ConstraintLayout rootView, @NonNull View line3,
      @NonNull RecyclerView recyclerView, @NonNull TextView tvCancel, @NonNull View vSplit) {
    this.rootView = rootView;
    this.line3 = line3;
    this.recyclerView = recyclerView;
    this.tvCancel = tvCancel;
    this.vSplit = vSplit;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogAiArtDescHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so no LayoutParams are generated for the root and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogAiArtDescHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the returned view is the layout root; attaching to a non-null
    // parent follows on the next lines.
    View root = inflater.inflate(R.layout.dialog_ai_art_desc_history, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogAiArtDescHistoryBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first missing one is reported by its ID.
    int id;
    // Each missing view breaks out here, so the return is skipped and id keeps the ID that failed.
    missingId: {
      id = R.id.line_3;
      View line3 = rootView.findViewById(id);
      if (line3 == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = rootView.findViewById(id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.tv_cancel;
      TextView tvCancel = rootView.findViewById(id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.v_split;
      View vSplit = rootView.findViewById(id);
      if (vSplit == null) {
        break missingId;
      }

      // The cast requires a ConstraintLayout root; any other type throws ClassCastException.
      return new DialogAiArtDescHistoryBinding((ConstraintLayout) rootView, line3, recyclerView,
          tvCancel, vSplit);
    }
    // For example, if only v_split is missing, the three earlier lookups pass, and the message
    // names v_split.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
