/*
 * Holds typed references to nine views of the fragment_about_four layout, among them a
 * RecyclerView, a ScrollView, a TextView and two custom background views. Both inflate overloads
 * end in bind. bind looks up each id in turn under the given root, then either builds the binding
 * through the private constructor or throws, naming the first id it could not find. getRoot
 * returns the root, cast to ConstraintLayout.
 */
package com.valsavia.uiabout.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.valsavia.uiabout.R;
import com.valsavia.uiabout.customview.ColorfulBackgroundView;
import com.valsavia.uiabout.customview.GradientBackgroundView;

public final class FragmentAboutFourBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ConstraintLayout clTop;

    @NonNull
    public final ImageView ivIcon;

    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final ScrollView scrollView;

    @NonNull
    public final TextView tvVersion;

    @NonNull
    public final ColorfulBackgroundView vColorful;

    @NonNull
    public final GradientBackgroundView vGradient;

    @NonNull
    public final ImageView vImage;

    @NonNull
    public final View vPlace;

    /**
     * Private, so every instance comes from bind after its nine null checks; the fields take these
     * parameters in the same order.
     */
    private FragmentAboutFourBinding(@NonNull ConstraintLayout rootView,
            @NonNull ConstraintLayout clTop, @NonNull ImageView ivIcon,
            @NonNull RecyclerView recyclerView, @NonNull ScrollView scrollView,
            @NonNull TextView tvVersion, @NonNull ColorfulBackgroundView vColorful,
            @NonNull GradientBackgroundView vGradient, @NonNull ImageView vImage,
            @NonNull View vPlace) {
        this.rootView = rootView;
        this.clTop = clTop;
        this.ivIcon = ivIcon;
        this.recyclerView = recyclerView;
        this.scrollView = scrollView;
        this.tvVersion = tvVersion;
        this.vColorful = vColorful;
        this.vGradient = vGradient;
        this.vImage = vImage;
        this.vPlace = vPlace;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentAboutFourBinding inflate(@NonNull LayoutInflater inflater) {
        // Passing a null parent means the root receives no container layout params and is not
        // attached anywhere.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentAboutFourBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Attaching through addView rather than through the inflater keeps root as the layout root
        // for bind, while passing parent still gives it layout params from that container.
        View root = inflater.inflate(R.layout.fragment_about_four, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentAboutFourBinding bind(@NonNull View rootView) {
        // id holds the last looked-up view id so the error can name the missing view.
        int id;
        // Lookup order fixes which id is reported when several are absent. For example, if both
        // iv_icon and v_place are missing, the break at the second lookup wins.
        missingId: {
            id = R.id.cl_top;
            ConstraintLayout clTop = rootView.findViewById(id);
            if (clTop == null) {
                break missingId;
            }

            id = R.id.iv_icon;
            ImageView ivIcon = rootView.findViewById(id);
            if (ivIcon == null) {
                break missingId;
            }

            id = R.id.recyclerView;
            RecyclerView recyclerView = rootView.findViewById(id);
            if (recyclerView == null) {
                break missingId;
            }

            id = R.id.scrollView;
            ScrollView scrollView = rootView.findViewById(id);
            if (scrollView == null) {
                break missingId;
            }

            id = R.id.tv_version;
            TextView tvVersion = rootView.findViewById(id);
            if (tvVersion == null) {
                break missingId;
            }

            id = R.id.v_colorful;
            // The assignment casts the found view to ColorfulBackgroundView, so an entry of the
            // wrong type throws ClassCastException here instead of reaching the missing-view
            // error.
            ColorfulBackgroundView vColorful = rootView.findViewById(id);
            if (vColorful == null) {
                break missingId;
            }

            id = R.id.v_gradient;
            GradientBackgroundView vGradient = rootView.findViewById(id);
            if (vGradient == null) {
                break missingId;
            }

            id = R.id.v_image;
            ImageView vImage = rootView.findViewById(id);
            if (vImage == null) {
                break missingId;
            }

            id = R.id.v_place;
            View vPlace = rootView.findViewById(id);
            if (vPlace == null) {
                break missingId;
            }

            // The cast requires the inflated root to be a ConstraintLayout.
            return new FragmentAboutFourBinding((ConstraintLayout) rootView, clTop, ivIcon, recyclerView,
                    scrollView, tvVersion, vColorful, vGradient, vImage, vPlace);
        }
        // id still holds the lookup that failed, so the resource name resolved here identifies
        // that view.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
