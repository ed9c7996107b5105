/*
 * View binding for the activity_ai_art_create layout: it holds typed references to the root
 * ConstraintLayout and 27 child views. Callers get an instance from inflate, which inflates the
 * layout and hands its root to bind, or from bind on an already inflated view. bind looks up each
 * child by id in a fixed order and builds the binding only if every lookup succeeds. Otherwise it
 * throws NullPointerException naming the first id it could not find, so the layout must contain
 * every listed id.
 */
package com.valsavia.aidrawing.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.valsavia.aidrawing.R;

public final class ActivityAiArtCreateBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Every public field is non-null, because the only path to the constructor runs after all
   * lookups have succeeded.
   */
  @NonNull
  public final ConstraintLayout clDesc;

  @NonNull
  public final ConstraintLayout clExecute;

  @NonNull
  public final EditText etDesc;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivHintDescTag;

  @NonNull
  public final ImageView ivHintNumTag;

  @NonNull
  public final ImageView ivHintRatioTag;

  @NonNull
  public final ImageView ivHintReferTag;

  @NonNull
  public final ImageView ivHintStyleTag;

  @NonNull
  public final LinearLayout llRecommend;

  @NonNull
  public final RecyclerView recyclerViewDesc;

  @NonNull
  public final RecyclerView recyclerViewNum;

  @NonNull
  public final RecyclerView recyclerViewRatio;

  @NonNull
  public final RecyclerView recyclerViewRefer;

  @NonNull
  public final RecyclerView recyclerViewStyle;

  @NonNull
  public final ScrollView scrollView;

  @NonNull
  public final TextView tvClearDesc;

  @NonNull
  public final TextView tvDescCount;

  @NonNull
  public final TextView tvExecute;

  @NonNull
  public final TextView tvFreeCount;

  @NonNull
  public final TextView tvHintDesc;

  @NonNull
  public final TextView tvHintNum;

  @NonNull
  public final TextView tvHintRatio;

  @NonNull
  public final TextView tvHintRefer;

  @NonNull
  public final TextView tvHintStyle;

  @NonNull
  public final TextView tvRecommend;

  /**
   * Typed as plain View, so a view of any class with this id is accepted.
   */
  @NonNull
  public final View vTopRight;

  /**
   * Private, so bind is the only way in; the arguments arrive already checked for null.
   */
  private ActivityAiArtCreateBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clDesc, @NonNull ConstraintLayout clExecute,
      @NonNull EditText etDesc, @NonNull ImageView ivBack, @NonNull ImageView ivHintDescTag,
      @NonNull ImageView ivHintNumTag, @NonNull ImageView ivHintRatioTag,
      @NonNull ImageView ivHintReferTag, @NonNull ImageView ivHintStyleTag,
      @NonNull LinearLayout llRecommend, @NonNull RecyclerView recyclerViewDesc,
      @NonNull RecyclerView recyclerViewNum, @NonNull RecyclerView recyclerViewRatio,
      @NonNull RecyclerView recyclerViewRefer, @NonNull RecyclerView recyclerViewStyle,
      @NonNull ScrollView scrollView, @NonNull TextView tvClearDesc, @NonNull TextView tvDescCount,
      @NonNull TextView tvExecute, @NonNull TextView tvFreeCount, @NonNull TextView tvHintDesc,
      @NonNull TextView tvHintNum, @NonNull TextView tvHintRatio, @NonNull TextView tvHintRefer,
      @NonNull TextView tvHintStyle, @NonNull TextView tvRecommend, @NonNull View vTopRight) {
    this.rootView = rootView;
    this.clDesc = clDesc;
    this.clExecute = clExecute;
    this.etDesc = etDesc;
    this.ivBack = ivBack;
    this.ivHintDescTag = ivHintDescTag;
    this.ivHintNumTag = ivHintNumTag;
    this.ivHintRatioTag = ivHintRatioTag;
    this.ivHintReferTag = ivHintReferTag;
    this.ivHintStyleTag = ivHintStyleTag;
    this.llRecommend = llRecommend;
    this.recyclerViewDesc = recyclerViewDesc;
    this.recyclerViewNum = recyclerViewNum;
    this.recyclerViewRatio = recyclerViewRatio;
    this.recyclerViewRefer = recyclerViewRefer;
    this.recyclerViewStyle = recyclerViewStyle;
    this.scrollView = scrollView;
    this.tvClearDesc = tvClearDesc;
    this.tvDescCount = tvDescCount;
    this.tvExecute = tvExecute;
    this.tvFreeCount = tvFreeCount;
    this.tvHintDesc = tvHintDesc;
    this.tvHintNum = tvHintNum;
    this.tvHintRatio = tvHintRatio;
    this.tvHintRefer = tvHintRefer;
    this.tvHintStyle = tvHintStyle;
    this.tvRecommend = tvRecommend;
    this.vTopRight = vTopRight;
  }

  /**
   * Returns the same view that was passed to bind, already cast to ConstraintLayout.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Same as passing no parent and no attach; with a null parent the inflater builds no layout
   * params for the root, so the root's layout attributes from XML are not applied.
   */
  @NonNull
  public static ActivityAiArtCreateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAiArtCreateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates unattached, so bind sees the layout root itself rather than the parent.
    // Passing the parent still lets the inflater build layout params that fit it.
    View root = inflater.inflate(R.layout.activity_ai_art_create, parent, false);
    // A true attachToParent needs a non-null parent, otherwise addView is called on null.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must be a ConstraintLayout, or the cast at the return throws ClassCastException after
   * all lookups succeed.
   */
  @NonNull
  public static ActivityAiArtCreateBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // The labeled block gives a single exit for failed lookups: a break leaves id holding the id
    // that was not found.
    missingId: {
      // findViewById searches rootView and all its descendants and returns the first match.
      id = R.id.cl_desc;
      ConstraintLayout clDesc = rootView.findViewById(id);
      // A null here means the layout has no view with this id, which is reported by the code after
      // the block.
      if (clDesc == null) {
        break missingId;
      }

      id = R.id.cl_execute;
      ConstraintLayout clExecute = rootView.findViewById(id);
      if (clExecute == null) {
        break missingId;
      }

      id = R.id.et_desc;
      EditText etDesc = rootView.findViewById(id);
      if (etDesc == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageView ivBack = rootView.findViewById(id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.iv_hint_desc_tag;
      ImageView ivHintDescTag = rootView.findViewById(id);
      if (ivHintDescTag == null) {
        break missingId;
      }

      id = R.id.iv_hint_num_tag;
      ImageView ivHintNumTag = rootView.findViewById(id);
      if (ivHintNumTag == null) {
        break missingId;
      }

      id = R.id.iv_hint_ratio_tag;
      ImageView ivHintRatioTag = rootView.findViewById(id);
      if (ivHintRatioTag == null) {
        break missingId;
      }

      id = R.id.iv_hint_refer_tag;
      ImageView ivHintReferTag = rootView.findViewById(id);
      if (ivHintReferTag == null) {
        break missingId;
      }

      id = R.id.iv_hint_style_tag;
      ImageView ivHintStyleTag = rootView.findViewById(id);
      if (ivHintStyleTag == null) {
        break missingId;
      }

      id = R.id.ll_recommend;
      LinearLayout llRecommend = rootView.findViewById(id);
      if (llRecommend == null) {
        break missingId;
      }

      // The ids mix camelCase and underscores (recyclerView_desc) and must match the XML exactly.
      id = R.id.recyclerView_desc;
      RecyclerView recyclerViewDesc = rootView.findViewById(id);
      if (recyclerViewDesc == null) {
        break missingId;
      }

      id = R.id.recyclerView_num;
      RecyclerView recyclerViewNum = rootView.findViewById(id);
      if (recyclerViewNum == null) {
        break missingId;
      }

      id = R.id.recyclerView_ratio;
      RecyclerView recyclerViewRatio = rootView.findViewById(id);
      if (recyclerViewRatio == null) {
        break missingId;
      }

      id = R.id.recyclerView_refer;
      RecyclerView recyclerViewRefer = rootView.findViewById(id);
      if (recyclerViewRefer == null) {
        break missingId;
      }

      id = R.id.recyclerView_style;
      RecyclerView recyclerViewStyle = rootView.findViewById(id);
      if (recyclerViewStyle == null) {
        break missingId;
      }

      // The id equals the field name here, unlike the snake_case ids above.
      id = R.id.scrollView;
      ScrollView scrollView = rootView.findViewById(id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.tv_clear_desc;
      TextView tvClearDesc = rootView.findViewById(id);
      if (tvClearDesc == null) {
        break missingId;
      }

      id = R.id.tv_desc_count;
      TextView tvDescCount = rootView.findViewById(id);
      if (tvDescCount == null) {
        break missingId;
      }

      id = R.id.tv_execute;
      TextView tvExecute = rootView.findViewById(id);
      if (tvExecute == null) {
        break missingId;
      }

      id = R.id.tv_free_count;
      TextView tvFreeCount = rootView.findViewById(id);
      if (tvFreeCount == null) {
        break missingId;
      }

      id = R.id.tv_hint_desc;
      TextView tvHintDesc = rootView.findViewById(id);
      if (tvHintDesc == null) {
        break missingId;
      }

      id = R.id.tv_hint_num;
      TextView tvHintNum = rootView.findViewById(id);
      if (tvHintNum == null) {
        break missingId;
      }

      id = R.id.tv_hint_ratio;
      TextView tvHintRatio = rootView.findViewById(id);
      if (tvHintRatio == null) {
        break missingId;
      }

      id = R.id.tv_hint_refer;
      TextView tvHintRefer = rootView.findViewById(id);
      if (tvHintRefer == null) {
        break missingId;
      }

      id = R.id.tv_hint_style;
      TextView tvHintStyle = rootView.findViewById(id);
      if (tvHintStyle == null) {
        break missingId;
      }

      id = R.id.tv_recommend;
      TextView tvRecommend = rootView.findViewById(id);
      if (tvRecommend == null) {
        break missingId;
      }

      // Last lookup; passing it means all 27 children were found.
      id = R.id.v_top_right;
      View vTopRight = rootView.findViewById(id);
      if (vTopRight == null) {
        break missingId;
      }

      // Reached only when no break fired.
      return new ActivityAiArtCreateBinding((ConstraintLayout) rootView, clDesc, clExecute, etDesc,
          ivBack, ivHintDescTag, ivHintNumTag, ivHintRatioTag, ivHintReferTag, ivHintStyleTag,
          llRecommend, recyclerViewDesc, recyclerViewNum, recyclerViewRatio, recyclerViewRefer,
          recyclerViewStyle, scrollView, tvClearDesc, tvDescCount, tvExecute, tvFreeCount,
          tvHintDesc, tvHintNum, tvHintRatio, tvHintRefer, tvHintStyle, tvRecommend, vTopRight);
    }
    // id still holds the first id that failed. getResourceName gives its full resource name, e.g.
    // a missing et_desc is reported with its package and "id/et_desc".
    String missingId = rootView.getResources().getResourceName(id);
    // Fails fast instead of returning a binding with null fields.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
