/*
 * Ties the four shimmer placeholders of one treatment entry layout to typed fields, with a
 * ConstraintLayout as the root. Callers either inflate the layout, optionally adding it to a
 * parent, or pass an existing view tree to bind. Both routes end in bind, which looks up each
 * placeholder by id and is the only caller of the private constructor. Once built, every field
 * refers to a view inside the tree that getRoot returns, and no field changes afterwards.
 */
package com.zenrelin.plans.databinding;

import views.ViewFinder;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBinding;

import com.zenrelin.china.R;
import com.zenrelin.ui.view.ZiipShimmerView;

public final class LayoutMyPlanTreatmentShimmeringComponentBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ZiipShimmerView zsvTreatmentPlanTreatmentDuration;

    @NonNull
    public final ZiipShimmerView zsvTreatmentPlanTreatmentImage;

    @NonNull
    public final ZiipShimmerView zsvTreatmentPlanTreatmentIntensity;

    @NonNull
    public final ZiipShimmerView zsvTreatmentPlanTreatmentName;

    private LayoutMyPlanTreatmentShimmeringComponentBinding(@NonNull ConstraintLayout rootView,
                                                            @NonNull ZiipShimmerView zsvTreatmentPlanTreatmentDuration,
                                                            @NonNull ZiipShimmerView zsvTreatmentPlanTreatmentImage,
                                                            @NonNull ZiipShimmerView zsvTreatmentPlanTreatmentIntensity,
                                                            @NonNull ZiipShimmerView zsvTreatmentPlanTreatmentName) {
        this.rootView = rootView;
        this.zsvTreatmentPlanTreatmentDuration = zsvTreatmentPlanTreatmentDuration;
        this.zsvTreatmentPlanTreatmentImage = zsvTreatmentPlanTreatmentImage;
        this.zsvTreatmentPlanTreatmentIntensity = zsvTreatmentPlanTreatmentIntensity;
        this.zsvTreatmentPlanTreatmentName = zsvTreatmentPlanTreatmentName;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LayoutMyPlanTreatmentShimmeringComponentBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the root gets no layout params from a container and stays detached; the
        // caller must add it somewhere before it shows.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutMyPlanTreatmentShimmeringComponentBinding inflate(@NonNull LayoutInflater inflater,
                                                                          @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent only shapes the root's layout params here, because attachment is turned off;
        // any attaching is done by the next step. When attachToParent is true, parent must be
        // non-null, since addView is called on it.
        View root = inflater.inflate(R.layout.layout_my_plan_treatment_shimmering_component, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutMyPlanTreatmentShimmeringComponentBinding bind(@NonNull View rootView) {
        // A missing view breaks out of the block with its id kept for the error message.
        int id;
        // Every successful path returns from inside the block, so the two statements after it run
        // only when a lookup came back null.
        missingId: {
            id = R.id.zsvTreatmentPlanTreatmentDuration;
            // The cast comes before the null check; a null result casts without error, but a view
            // of another class under this id throws ClassCastException here.
            ZiipShimmerView zsvTreatmentPlanTreatmentDuration = (ZiipShimmerView) ViewFinder.findChildViewById(rootView, id);
            if (zsvTreatmentPlanTreatmentDuration == null) {
                break missingId;
            }

            id = R.id.zsvTreatmentPlanTreatmentImage;
            ZiipShimmerView zsvTreatmentPlanTreatmentImage = (ZiipShimmerView) ViewFinder.findChildViewById(rootView, id);
            if (zsvTreatmentPlanTreatmentImage == null) {
                break missingId;
            }

            id = R.id.zsvTreatmentPlanTreatmentIntensity;
            ZiipShimmerView zsvTreatmentPlanTreatmentIntensity = (ZiipShimmerView) ViewFinder.findChildViewById(rootView, id);
            if (zsvTreatmentPlanTreatmentIntensity == null) {
                break missingId;
            }

            id = R.id.zsvTreatmentPlanTreatmentName;
            ZiipShimmerView zsvTreatmentPlanTreatmentName = (ZiipShimmerView) ViewFinder.findChildViewById(rootView, id);
            if (zsvTreatmentPlanTreatmentName == null) {
                break missingId;
            }

            // Fails with ClassCastException if the tree's root is not a ConstraintLayout, even
            // when all four placeholders were found.
            return new LayoutMyPlanTreatmentShimmeringComponentBinding((ConstraintLayout) rootView,
                    zsvTreatmentPlanTreatmentDuration, zsvTreatmentPlanTreatmentImage,
                    zsvTreatmentPlanTreatmentIntensity, zsvTreatmentPlanTreatmentName);
        }
        // id still holds the first failing id, because later ids were never assigned. For example,
        // a tree lacking only the image placeholder reports that id's resource name, and the
        // intensity and name placeholders are never looked up.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
