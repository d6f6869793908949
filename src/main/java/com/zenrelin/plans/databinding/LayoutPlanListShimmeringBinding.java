/*
 * Wraps the root of the plan list shimmer layout without looking up any children, so building the
 * binding cannot fail on a missing view. Inflating and binding an existing view both end in bind,
 * and both fields point at that one root view.
 */
package com.zenrelin.plans.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import androidx.viewbinding.ViewBinding;

import com.zenrelin.china.R;

public final class LayoutPlanListShimmeringBinding implements ViewBinding {
    @NonNull
    private final View rootView;

    /**
     * Refers to the root view itself, not to a child.
     */
    @NonNull
    public final View vgPlansShimmeringContent;

    private LayoutPlanListShimmeringBinding(@NonNull View rootView,
                                            @NonNull View vgPlansShimmeringContent) {
        this.rootView = rootView;
        this.vgPlansShimmeringContent = vgPlansShimmeringContent;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static LayoutPlanListShimmeringBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutPlanListShimmeringBinding inflate(@NonNull LayoutInflater inflater,
                                                          @Nullable ViewGroup parent, boolean attachToParent) {
        // Attachment is off here; when attachToParent is true, parent must be non-null for the
        // addView call below.
        View root = inflater.inflate(R.layout.layout_plan_list_shimmering, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutPlanListShimmeringBinding bind(@NonNull View rootView) {
        // With no lookups in this method, this check is the only way bind rejects input; without
        // it, a null root would end up in both @NonNull fields.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        View vgPlansShimmeringContent = (View) rootView;

        // Passes the same view as the root and as vgPlansShimmeringContent.
        return new LayoutPlanListShimmeringBinding(rootView, vgPlansShimmeringContent);
    }
}
