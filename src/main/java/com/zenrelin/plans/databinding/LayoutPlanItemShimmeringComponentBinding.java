/*
 * Binds the shimmer placeholders of one plan list item to typed fields: an image, two description
 * lines and a button, all inside a ConstraintLayout root. Inflating the layout or passing an
 * existing tree both lead to bind, which checks each placeholder by id in a fixed order and builds
 * the instance only when all four exist. The field vgPlansShimmeringContent is not a child; it is
 * the root view itself.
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

public final class LayoutPlanItemShimmeringComponentBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * Same object as the one getRoot returns, because bind fills it from the root rather than from
     * a lookup.
     */
    @NonNull
    public final ConstraintLayout vgPlansShimmeringContent;

    @NonNull
    public final ZiipShimmerView zsvPlanListPlan1DescriptionLine1;

    @NonNull
    public final ZiipShimmerView zsvPlanListPlanButton;

    @NonNull
    public final ZiipShimmerView zsvPlanListPlanDescriptionLine2;

    @NonNull
    public final ZiipShimmerView zsvPlanListPlanImage;

    /**
     * Only bind calls this, and only after every lookup has passed its null check.
     */
    private LayoutPlanItemShimmeringComponentBinding(@NonNull ConstraintLayout rootView,
                                                     @NonNull ConstraintLayout vgPlansShimmeringContent,
                                                     @NonNull ZiipShimmerView zsvPlanListPlan1DescriptionLine1,
                                                     @NonNull ZiipShimmerView zsvPlanListPlanButton,
                                                     @NonNull ZiipShimmerView zsvPlanListPlanDescriptionLine2,
                                                     @NonNull ZiipShimmerView zsvPlanListPlanImage) {
        this.rootView = rootView;
        this.vgPlansShimmeringContent = vgPlansShimmeringContent;
        this.zsvPlanListPlan1DescriptionLine1 = zsvPlanListPlan1DescriptionLine1;
        this.zsvPlanListPlanButton = zsvPlanListPlanButton;
        this.zsvPlanListPlanDescriptionLine2 = zsvPlanListPlanDescriptionLine2;
        this.zsvPlanListPlanImage = zsvPlanListPlanImage;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LayoutPlanItemShimmeringComponentBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the root gets no layout params from a container and is left detached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutPlanItemShimmeringComponentBinding inflate(@NonNull LayoutInflater inflater,
                                                                   @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is used only for layout params, because attachment is off here. If
        // attachToParent is true, parent must be non-null for the addView call.
        View root = inflater.inflate(R.layout.layout_plan_item_shimmering_component, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutPlanItemShimmeringComponentBinding bind(@NonNull View rootView) {
        // A missing view breaks out of the block with its id kept for the error message.
        int id;
        missingId: {
            // The root is cast before any child is checked, so a root that is not a
            // ConstraintLayout throws ClassCastException before any placeholder is looked up.
            // Because this field needs no lookup, it can never be the id named in the error.
            ConstraintLayout vgPlansShimmeringContent = (ConstraintLayout) rootView;

            id = R.id.zsvPlanListPlan1DescriptionLine1;
            // A null result casts without error and is caught by the check below; a view of
            // another class under this id throws ClassCastException.
            ZiipShimmerView zsvPlanListPlan1DescriptionLine1 = (ZiipShimmerView) ViewFinder.findChildViewById(rootView, id);
            if (zsvPlanListPlan1DescriptionLine1 == null) {
                break missingId;
            }

            id = R.id.zsvPlanListPlanButton;
            ZiipShimmerView zsvPlanListPlanButton = (ZiipShimmerView) ViewFinder.findChildViewById(rootView, id);
            if (zsvPlanListPlanButton == null) {
                break missingId;
            }

            id = R.id.zsvPlanListPlanDescriptionLine2;
            ZiipShimmerView zsvPlanListPlanDescriptionLine2 = (ZiipShimmerView) ViewFinder.findChildViewById(rootView, id);
            if (zsvPlanListPlanDescriptionLine2 == null) {
                break missingId;
            }

            id = R.id.zsvPlanListPlanImage;
            ZiipShimmerView zsvPlanListPlanImage = (ZiipShimmerView) ViewFinder.findChildViewById(rootView, id);
            if (zsvPlanListPlanImage == null) {
                break missingId;
            }

            // The root is passed twice, once as the root and once as vgPlansShimmeringContent.
            return new LayoutPlanItemShimmeringComponentBinding((ConstraintLayout) rootView,
                    vgPlansShimmeringContent, zsvPlanListPlan1DescriptionLine1, zsvPlanListPlanButton,
                    zsvPlanListPlanDescriptionLine2, zsvPlanListPlanImage);
        }
        // Reports only the first missing id. For example, if both the button and the image are
        // absent, the message names the button, because the image lookup never runs.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
