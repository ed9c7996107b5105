/*
 * Holds typed references to the views of the fragment_about_five layout: thirteen ConstraintLayout
 * fields, thirteen ImageView fields besides vImage, and a LinearLayout, a ScrollView, a TextView,
 * two custom background views, vImage and a plain View. Either inflate overload leads into bind.
 * bind runs thirty-three id lookups in a fixed order against the given root and returns a binding
 * only when every lookup finds a view. The first lookup that fails ends the search and raises an
 * exception naming that id. The private constructor stores each view once, and getRoot returns the
 * root cast to ConstraintLayout.
 */
package com.valsavia.uiabout.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.valsavia.uiabout.R;
import com.valsavia.uiabout.customview.ColorfulBackgroundView;
import com.valsavia.uiabout.customview.GradientBackgroundView;

public final class FragmentAboutFiveBinding implements ViewBinding {
    /**
     * Root of the bound tree, kept private and exposed only through getRoot as the ViewBinding
     * interface requires.
     */
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * Each public field is final and is set once from bind's lookup of the matching snake_case id,
     * for example clGrzx from R.id.cl_grzx.
     */
    @NonNull
    public final ConstraintLayout clGrzx;

    @NonNull
    public final ConstraintLayout clGxqd;

    @NonNull
    public final ConstraintLayout clJcgx;

    @NonNull
    public final ConstraintLayout clJqm;

    @NonNull
    public final ConstraintLayout clKfqq;

    @NonNull
    public final ConstraintLayout clKfwx;

    @NonNull
    public final ConstraintLayout clSjqd;

    @NonNull
    public final ConstraintLayout clTop;

    @NonNull
    public final ConstraintLayout clYhxy;

    @NonNull
    public final ConstraintLayout clYjfk;

    @NonNull
    public final ConstraintLayout clYszc;

    @NonNull
    public final ConstraintLayout clYxfk;

    @NonNull
    public final ConstraintLayout clZbms;

    @NonNull
    public final ImageView ivGrzx;

    @NonNull
    public final ImageView ivGxqd;

    @NonNull
    public final ImageView ivIcon;

    @NonNull
    public final ImageView ivJcgx;

    @NonNull
    public final ImageView ivJiqima;

    @NonNull
    public final ImageView ivQq;

    @NonNull
    public final ImageView ivSjqd;

    @NonNull
    public final ImageView ivWechat;

    @NonNull
    public final ImageView ivYhxy;

    @NonNull
    public final ImageView ivYjfk;

    @NonNull
    public final ImageView ivYszc;

    @NonNull
    public final ImageView ivYxfk;

    @NonNull
    public final ImageView ivZbms;

    @NonNull
    public final LinearLayout llMiddle;

    @NonNull
    public final ScrollView scrollView;

    @NonNull
    public final TextView tvVersion;

    /**
     * Declared with the app's own view classes, so the layout entries under v_colorful and
     * v_gradient must be those classes or subclasses of them.
     */
    @NonNull
    public final ColorfulBackgroundView vColorful;

    @NonNull
    public final GradientBackgroundView vGradient;

    /**
     * Typed as ImageView, so the v_image entry in the layout must be an ImageView or a subclass
     * for bind to accept it.
     */
    @NonNull
    public final ImageView vImage;

    /**
     * Held as a plain View, so any widget type placed under v_place satisfies bind.
     */
    @NonNull
    public final View vPlace;

    /**
     * Private and called only from bind, after all thirty-three lookups have returned non-null
     * views; the arguments match the fields one to one in order.
     */
    private FragmentAboutFiveBinding(@NonNull ConstraintLayout rootView,
            @NonNull ConstraintLayout clGrzx, @NonNull ConstraintLayout clGxqd,
            @NonNull ConstraintLayout clJcgx, @NonNull ConstraintLayout clJqm,
            @NonNull ConstraintLayout clKfqq, @NonNull ConstraintLayout clKfwx,
            @NonNull ConstraintLayout clSjqd, @NonNull ConstraintLayout clTop,
            @NonNull ConstraintLayout clYhxy, @NonNull ConstraintLayout clYjfk,
            @NonNull ConstraintLayout clYszc, @NonNull ConstraintLayout clYxfk,
            @NonNull ConstraintLayout clZbms, @NonNull ImageView ivGrzx, @NonNull ImageView ivGxqd,
            @NonNull ImageView ivIcon, @NonNull ImageView ivJcgx, @NonNull ImageView ivJiqima,
            @NonNull ImageView ivQq, @NonNull ImageView ivSjqd, @NonNull ImageView ivWechat,
            @NonNull ImageView ivYhxy, @NonNull ImageView ivYjfk, @NonNull ImageView ivYszc,
            @NonNull ImageView ivYxfk, @NonNull ImageView ivZbms, @NonNull LinearLayout llMiddle,
            @NonNull ScrollView scrollView, @NonNull TextView tvVersion,
            @NonNull ColorfulBackgroundView vColorful, @NonNull GradientBackgroundView vGradient,
            @NonNull ImageView vImage, @NonNull View vPlace) {
        this.rootView = rootView;
        this.clGrzx = clGrzx;
        this.clGxqd = clGxqd;
        this.clJcgx = clJcgx;
        this.clJqm = clJqm;
        this.clKfqq = clKfqq;
        this.clKfwx = clKfwx;
        this.clSjqd = clSjqd;
        this.clTop = clTop;
        this.clYhxy = clYhxy;
        this.clYjfk = clYjfk;
        this.clYszc = clYszc;
        this.clYxfk = clYxfk;
        this.clZbms = clZbms;
        this.ivGrzx = ivGrzx;
        this.ivGxqd = ivGxqd;
        this.ivIcon = ivIcon;
        this.ivJcgx = ivJcgx;
        this.ivJiqima = ivJiqima;
        this.ivQq = ivQq;
        this.ivSjqd = ivSjqd;
        this.ivWechat = ivWechat;
        this.ivYhxy = ivYhxy;
        this.ivYjfk = ivYjfk;
        this.ivYszc = ivYszc;
        this.ivYxfk = ivYxfk;
        this.ivZbms = ivZbms;
        this.llMiddle = llMiddle;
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
    public static FragmentAboutFiveBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent is given, so the root is inflated without any container layout params and is
        // left unattached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentAboutFiveBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater's attach flag stays false even when attachToParent is true. The parent only
        // supplies layout params, and addView attaches afterwards, so root is always the layout's
        // own root for bind.
        View root = inflater.inflate(R.layout.fragment_about_five, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentAboutFiveBinding bind(@NonNull View rootView) {
        // id holds the last looked-up view id so the error can name the missing view.
        int id;
        // Lookups run in declaration order, so when several ids are absent the message names the
        // earliest one. For example, if both cl_jqm and iv_qq are missing, the fourth lookup
        // breaks out first and only cl_jqm is reported.
        missingId: {
            id = R.id.cl_grzx;
            // findViewById searches the whole subtree of rootView, so this view can sit at any
            // depth. Its generic result is cast to the declared type at this assignment, so an
            // entry of another type throws ClassCastException instead of breaking out.
            ConstraintLayout clGrzx = rootView.findViewById(id);
            if (clGrzx == null) {
                break missingId;
            }

            id = R.id.cl_gxqd;
            ConstraintLayout clGxqd = rootView.findViewById(id);
            if (clGxqd == null) {
                break missingId;
            }

            id = R.id.cl_jcgx;
            ConstraintLayout clJcgx = rootView.findViewById(id);
            if (clJcgx == null) {
                break missingId;
            }

            id = R.id.cl_jqm;
            ConstraintLayout clJqm = rootView.findViewById(id);
            if (clJqm == null) {
                break missingId;
            }

            id = R.id.cl_kfqq;
            ConstraintLayout clKfqq = rootView.findViewById(id);
            if (clKfqq == null) {
                break missingId;
            }

            id = R.id.cl_kfwx;
            ConstraintLayout clKfwx = rootView.findViewById(id);
            if (clKfwx == null) {
                break missingId;
            }

            id = R.id.cl_sjqd;
            ConstraintLayout clSjqd = rootView.findViewById(id);
            if (clSjqd == null) {
                break missingId;
            }

            id = R.id.cl_top;
            ConstraintLayout clTop = rootView.findViewById(id);
            if (clTop == null) {
                break missingId;
            }

            id = R.id.cl_yhxy;
            ConstraintLayout clYhxy = rootView.findViewById(id);
            if (clYhxy == null) {
                break missingId;
            }

            id = R.id.cl_yjfk;
            ConstraintLayout clYjfk = rootView.findViewById(id);
            if (clYjfk == null) {
                break missingId;
            }

            id = R.id.cl_yszc;
            ConstraintLayout clYszc = rootView.findViewById(id);
            if (clYszc == null) {
                break missingId;
            }

            id = R.id.cl_yxfk;
            ConstraintLayout clYxfk = rootView.findViewById(id);
            if (clYxfk == null) {
                break missingId;
            }

            id = R.id.cl_zbms;
            ConstraintLayout clZbms = rootView.findViewById(id);
            if (clZbms == null) {
                break missingId;
            }

            // Image lookups start only after all thirteen ConstraintLayout lookups have passed.
            id = R.id.iv_grzx;
            ImageView ivGrzx = rootView.findViewById(id);
            if (ivGrzx == null) {
                break missingId;
            }

            id = R.id.iv_gxqd;
            ImageView ivGxqd = rootView.findViewById(id);
            if (ivGxqd == null) {
                break missingId;
            }

            id = R.id.iv_icon;
            ImageView ivIcon = rootView.findViewById(id);
            if (ivIcon == null) {
                break missingId;
            }

            id = R.id.iv_jcgx;
            ImageView ivJcgx = rootView.findViewById(id);
            if (ivJcgx == null) {
                break missingId;
            }

            id = R.id.iv_jiqima;
            ImageView ivJiqima = rootView.findViewById(id);
            if (ivJiqima == null) {
                break missingId;
            }

            id = R.id.iv_qq;
            ImageView ivQq = rootView.findViewById(id);
            if (ivQq == null) {
                break missingId;
            }

            id = R.id.iv_sjqd;
            ImageView ivSjqd = rootView.findViewById(id);
            if (ivSjqd == null) {
                break missingId;
            }

            id = R.id.iv_wechat;
            ImageView ivWechat = rootView.findViewById(id);
            if (ivWechat == null) {
                break missingId;
            }

            id = R.id.iv_yhxy;
            ImageView ivYhxy = rootView.findViewById(id);
            if (ivYhxy == null) {
                break missingId;
            }

            id = R.id.iv_yjfk;
            ImageView ivYjfk = rootView.findViewById(id);
            if (ivYjfk == null) {
                break missingId;
            }

            id = R.id.iv_yszc;
            ImageView ivYszc = rootView.findViewById(id);
            if (ivYszc == null) {
                break missingId;
            }

            id = R.id.iv_yxfk;
            ImageView ivYxfk = rootView.findViewById(id);
            if (ivYxfk == null) {
                break missingId;
            }

            id = R.id.iv_zbms;
            ImageView ivZbms = rootView.findViewById(id);
            if (ivZbms == null) {
                break missingId;
            }

            // The remaining lookups cover the container, scroll, text and custom views; a failure
            // in any of them still reports only its own id.
            id = R.id.ll_middle;
            LinearLayout llMiddle = rootView.findViewById(id);
            if (llMiddle == null) {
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

            // The cast to the custom class happens here, so a layout entry of another class fails
            // with ClassCastException rather than the missing-view error.
            id = R.id.v_colorful;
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

            // This is the last lookup; once it passes, every local used below is known to be
            // non-null.
            id = R.id.v_place;
            View vPlace = rootView.findViewById(id);
            if (vPlace == null) {
                break missingId;
            }

            // Passes the locals in constructor order; the cast requires the layout root itself to
            // be a ConstraintLayout.
            return new FragmentAboutFiveBinding((ConstraintLayout) rootView, clGrzx, clGxqd, clJcgx,
                    clJqm, clKfqq, clKfwx, clSjqd, clTop, clYhxy, clYjfk, clYszc, clYxfk, clZbms,
                    ivGrzx, ivGxqd, ivIcon, ivJcgx, ivJiqima, ivQq, ivSjqd, ivWechat, ivYhxy, ivYjfk,
                    ivYszc, ivYxfk, ivZbms, llMiddle, scrollView, tvVersion, vColorful, vGradient,
                    vImage, vPlace);
        }
        // Reached only through a break, when id still holds the value whose lookup failed;
        // getResourceName turns it into a readable package:type/entry name.
        String missingId = rootView.getResources().getResourceName(id);
        // The resolved name is appended to a fixed prefix, so the exception tells which view the
        // inflated layout lacks.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
