/*
 * Binds the current treatment plan view, a LinearLayout holding a nested plan header, a day title
 * and a day container. Inflating the layout or passing an existing tree both end in bind. bind
 * finds the header's view, hands it to TreatmentPlanHeaderComponentBinding.bind so that all nine
 * header children are checked, and then looks up the title and container. The first view that is
 * absent at either level stops the process with an exception naming its id.
 */
package com.zenrelin.plans.databinding;

import views.ViewFinder;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import androidx.viewbinding.ViewBinding;

import com.zenrelin.china.R;

public final class ViewCurrentTreatmentPlanBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    /**
     * A nested binding whose fields are all views inside the header subtree of this root.
     */
    @NonNull
    public final TreatmentPlanHeaderComponentBinding layoutTreatmentPlanHeaderComponent;

    @NonNull
    public final TextView txtCurrentPlanDayTitle;

    @NonNull
    public final LinearLayout vgCurrentPlanDayContainer;

    private ViewCurrentTreatmentPlanBinding(@NonNull LinearLayout rootView,
                                            @NonNull TreatmentPlanHeaderComponentBinding layoutTreatmentPlanHeaderComponent,
                                            @NonNull TextView txtCurrentPlanDayTitle,
                                            @NonNull LinearLayout vgCurrentPlanDayContainer) {
        this.rootView = rootView;
        this.layoutTreatmentPlanHeaderComponent = layoutTreatmentPlanHeaderComponent;
        this.txtCurrentPlanDayTitle = txtCurrentPlanDayTitle;
        this.vgCurrentPlanDayContainer = vgCurrentPlanDayContainer;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ViewCurrentTreatmentPlanBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the root stays detached and gets no layout params from a container.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ViewCurrentTreatmentPlanBinding inflate(@NonNull LayoutInflater inflater,
                                                          @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent only sets the root's layout params here; if attachToParent is true, parent
        // must be non-null for addView.
        View root = inflater.inflate(R.layout.view_current_treatment_plan, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ViewCurrentTreatmentPlanBinding bind(@NonNull View rootView) {
        // A missing view breaks out of the block with its id kept for the error message.
        int id;
        missingId: {
            id = R.id.layout_treatment_plan_header_component;
            // Here the lookup uses layout_treatment_plan_header_component, while the field uses
            // the camel-case name.
            View layoutTreatmentPlanHeaderComponent = ViewFinder.findChildViewById(rootView, id);
            if (layoutTreatmentPlanHeaderComponent == null) {
                break missingId;
            }
            // The nested bind requires the found header view to be a ConstraintLayout holding all
            // nine header children, and it throws on its own if one is absent. For example, a
            // header lacking txtPlanName produces an exception naming txtPlanName before
            // txtCurrentPlanDayTitle is ever looked up here.
            TreatmentPlanHeaderComponentBinding binding_layoutTreatmentPlanHeaderComponent = TreatmentPlanHeaderComponentBinding.bind(layoutTreatmentPlanHeaderComponent);

            id = R.id.txtCurrentPlanDayTitle;
            TextView txtCurrentPlanDayTitle = (TextView) ViewFinder.findChildViewById(rootView, id);
            if (txtCurrentPlanDayTitle == null) {
                break missingId;
            }

            id = R.id.vgCurrentPlanDayContainer;
            LinearLayout vgCurrentPlanDayContainer = (LinearLayout) ViewFinder.findChildViewById(rootView, id);
            if (vgCurrentPlanDayContainer == null) {
                break missingId;
            }

            // Throws ClassCastException if the root is not a LinearLayout.
            return new ViewCurrentTreatmentPlanBinding((LinearLayout) rootView,
                    binding_layoutTreatmentPlanHeaderComponent, txtCurrentPlanDayTitle,
                    vgCurrentPlanDayContainer);
        }
        // Reached only when one of this method's own three lookups returned null. Failures inside
        // the header are reported by the nested bind instead.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
