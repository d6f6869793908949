/*
 * Binds the header of a treatment plan to typed fields: two clickable areas, an options button, an
 * icon and an image, the name and description texts, an image overlay, and a nested label binding.
 * Inflating the layout or passing an existing tree both end in bind. bind looks up nine children
 * by id in a fixed order, stops at the first one that is absent, and wraps the label view in its
 * own binding before going on. The root must be a ConstraintLayout. This binding is also nested
 * inside the current plan view's binding, whose bind calls this bind on the header subtree.
 */
package com.zenrelin.plans.databinding;

import views.ViewFinder;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBinding;

import com.zenrelin.china.R;
import com.zenrelin.ui.databinding.LayoutFloatingLabelComponentBinding;

public final class TreatmentPlanHeaderComponentBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * btnPlan and btnPlanHeader are held as plain View and looked up without a cast, so any View
     * subclass under those ids is accepted.
     */
    @NonNull
    public final View btnPlan;

    @NonNull
    public final View btnPlanHeader;

    @NonNull
    public final ImageButton btnPlanMoreOptions;

    @NonNull
    public final ImageView ivPlanIcon;

    @NonNull
    public final ImageView ivPlanImage;

    @NonNull
    public final TextView txtPlanInfoDescription;

    @NonNull
    public final TextView txtPlanName;

    /**
     * Holds the nested binding built from the label view, not the raw view found under this id.
     */
    @NonNull
    public final LayoutFloatingLabelComponentBinding vgPlanActivePlanLabel;

    @NonNull
    public final LinearLayout vgPlanImageInfoOverlay;

    /**
     * Private, so that bind is the only way in; bind passes each value only after its null check.
     */
    private TreatmentPlanHeaderComponentBinding(@NonNull ConstraintLayout rootView,
                                                @NonNull View btnPlan, @NonNull View btnPlanHeader,
                                                @NonNull ImageButton btnPlanMoreOptions, @NonNull ImageView ivPlanIcon,
                                                @NonNull ImageView ivPlanImage,
                                                @NonNull TextView txtPlanInfoDescription,
                                                @NonNull TextView txtPlanName,
                                                @NonNull LayoutFloatingLabelComponentBinding vgPlanActivePlanLabel,
                                                @NonNull LinearLayout vgPlanImageInfoOverlay) {
        this.rootView = rootView;
        this.btnPlan = btnPlan;
        this.btnPlanHeader = btnPlanHeader;
        this.btnPlanMoreOptions = btnPlanMoreOptions;
        this.ivPlanIcon = ivPlanIcon;
        this.ivPlanImage = ivPlanImage;
        this.txtPlanInfoDescription = txtPlanInfoDescription;
        this.txtPlanName = txtPlanName;
        this.vgPlanActivePlanLabel = vgPlanActivePlanLabel;
        this.vgPlanImageInfoOverlay = vgPlanImageInfoOverlay;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static TreatmentPlanHeaderComponentBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the root is left detached and gets no layout params from a container.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static TreatmentPlanHeaderComponentBinding inflate(@NonNull LayoutInflater inflater,
                                                              @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is used only to make the root's layout params, because attachment is off.
        // When attachToParent is true, parent must be non-null for addView.
        View root = inflater.inflate(R.layout.treatment_plan_header_component, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static TreatmentPlanHeaderComponentBinding bind(@NonNull View rootView) {
        // A missing view breaks out of the block with its id kept for the error message.
        int id;
        // Every successful path returns inside the block, so the statements after it run only
        // after a null lookup.
        missingId: {
            id = R.id.btnPlan;
            // No cast here, because the field type is View; only the null check can fail for this
            // id.
            View btnPlan = ViewFinder.findChildViewById(rootView, id);
            if (btnPlan == null) {
                break missingId;
            }

            id = R.id.btnPlanHeader;
            View btnPlanHeader = ViewFinder.findChildViewById(rootView, id);
            if (btnPlanHeader == null) {
                break missingId;
            }

            id = R.id.btnPlanMoreOptions;
            // The cast runs before the null check; a null result passes, but a view of another
            // class under this id throws ClassCastException.
            ImageButton btnPlanMoreOptions = (ImageButton) ViewFinder.findChildViewById(rootView, id);
            if (btnPlanMoreOptions == null) {
                break missingId;
            }

            id = R.id.ivPlanIcon;
            ImageView ivPlanIcon = (ImageView) ViewFinder.findChildViewById(rootView, id);
            if (ivPlanIcon == null) {
                break missingId;
            }

            id = R.id.ivPlanImage;
            ImageView ivPlanImage = (ImageView) ViewFinder.findChildViewById(rootView, id);
            if (ivPlanImage == null) {
                break missingId;
            }

            id = R.id.txtPlanInfoDescription;
            TextView txtPlanInfoDescription = (TextView) ViewFinder.findChildViewById(rootView, id);
            if (txtPlanInfoDescription == null) {
                break missingId;
            }

            id = R.id.txtPlanName;
            TextView txtPlanName = (TextView) ViewFinder.findChildViewById(rootView, id);
            if (txtPlanName == null) {
                break missingId;
            }

            id = R.id.vgPlanActivePlanLabel;
            View vgPlanActivePlanLabel = ViewFinder.findChildViewById(rootView, id);
            if (vgPlanActivePlanLabel == null) {
                break missingId;
            }
            // Runs only after the label view has passed its null check. It runs before
            // vgPlanImageInfoOverlay is looked up, so whatever this call does with the label
            // subtree happens first.
            LayoutFloatingLabelComponentBinding binding_vgPlanActivePlanLabel = LayoutFloatingLabelComponentBinding.bind(vgPlanActivePlanLabel);

            id = R.id.vgPlanImageInfoOverlay;
            LinearLayout vgPlanImageInfoOverlay = (LinearLayout) ViewFinder.findChildViewById(rootView, id);
            if (vgPlanImageInfoOverlay == null) {
                break missingId;
            }

            // Throws ClassCastException if the root is not a ConstraintLayout, even when all nine
            // children exist.
            return new TreatmentPlanHeaderComponentBinding((ConstraintLayout) rootView, btnPlan,
                    btnPlanHeader, btnPlanMoreOptions, ivPlanIcon, ivPlanImage, txtPlanInfoDescription,
                    txtPlanName, binding_vgPlanActivePlanLabel, vgPlanImageInfoOverlay);
        }
        // id holds the first id whose lookup failed. For example, a header that has btnPlan but
        // lacks btnPlanHeader reports btnPlanHeader's resource name, and txtPlanName and later ids
        // are never looked up.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
