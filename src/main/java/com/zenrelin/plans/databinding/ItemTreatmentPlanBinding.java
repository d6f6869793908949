/*
 * Wraps one inflated item_treatment_plan view tree and exposes its root container, the see-details
 * button, a header sub-binding and the summary views as final fields. inflate builds the tree and
 * calls bind. bind checks the required children in a fixed order and nests a
 * TreatmentPlanHeaderComponentBinding over the header's subtree. The summary lining view may be
 * absent. The first missing required view ends binding with a NullPointerException that names its
 * resource.
 */
package com.zenrelin.plans.databinding;

import views.ViewFinder;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import androidx.viewbinding.ViewBinding;

import com.zenrelin.china.R;

public final class ItemTreatmentPlanBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * This is the same object as rootView, because bind casts the root itself instead of searching
   * for a child.
   */
  @NonNull
  public final LinearLayout btnItemPlan;

  @NonNull
  public final Button btnItemPlanSeeDetails;

  @NonNull
  public final TreatmentPlanHeaderComponentBinding layoutTreatmentPlanHeaderComponent;

  @NonNull
  public final TextView txtPlanSummary;

  /**
   * This is null when the inflated layout has no view with this ID, so callers need a null check
   * before using it.
   */
  @Nullable
  public final TextView txtPlanSummaryLining;

  @NonNull
  public final LinearLayout vgPlanSummary;

  private ItemTreatmentPlanBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout btnItemPlan, @NonNull Button btnItemPlanSeeDetails,
      @NonNull TreatmentPlanHeaderComponentBinding layoutTreatmentPlanHeaderComponent,
      @NonNull TextView txtPlanSummary, @Nullable TextView txtPlanSummaryLining,
      @NonNull LinearLayout vgPlanSummary) {
    this.rootView = rootView;
    this.btnItemPlan = btnItemPlan;
    this.btnItemPlanSeeDetails = btnItemPlanSeeDetails;
    this.layoutTreatmentPlanHeaderComponent = layoutTreatmentPlanHeaderComponent;
    this.txtPlanSummary = txtPlanSummary;
    this.txtPlanSummaryLining = txtPlanSummaryLining;
    this.vgPlanSummary = vgPlanSummary;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTreatmentPlanBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTreatmentPlanBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here; attachment is handled by the branch below.
    View root = inflater.inflate(R.layout.item_treatment_plan, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTreatmentPlanBinding bind(@NonNull View rootView) {
    // Breaks out with the ID of the first missing required view.
    int id;
    missingId: {
      // No lookup or null check is needed because the root itself fills this field. The cast
      // throws ClassCastException if the root is not a LinearLayout.
      LinearLayout btnItemPlan = (LinearLayout) rootView;

      id = R.id.btnItemPlanSeeDetails;
      Button btnItemPlanSeeDetails = (Button) ViewFinder.findChildViewById(rootView, id);
      if (btnItemPlanSeeDetails == null) {
        break missingId;
      }

      id = R.id.layout_treatment_plan_header_component;
      // The header is looked up as a plain View because only the header binding class works with
      // its inner views.
      View layoutTreatmentPlanHeaderComponent = ViewFinder.findChildViewById(rootView, id);
      if (layoutTreatmentPlanHeaderComponent == null) {
        break missingId;
      }
      // This runs after the null check, so the nested bind never receives null. Anything it throws
      // passes straight out of this method, without the missing-ID message.
      TreatmentPlanHeaderComponentBinding binding_layoutTreatmentPlanHeaderComponent = TreatmentPlanHeaderComponentBinding.bind(layoutTreatmentPlanHeaderComponent);

      id = R.id.txtPlanSummary;
      TextView txtPlanSummary = (TextView) ViewFinder.findChildViewById(rootView, id);
      if (txtPlanSummary == null) {
        break missingId;
      }

      // Optional view, may be absent in some layout variants.
      TextView txtPlanSummaryLining = (TextView) ViewFinder.findChildViewById(rootView,
          R.id.txtPlanSummaryLining);

      // id is set only for required views, so a failure here still reports vgPlanSummary and not
      // the optional lookup just before it.
      id = R.id.vgPlanSummary;
      LinearLayout vgPlanSummary = (LinearLayout) ViewFinder.findChildViewById(rootView, id);
      if (vgPlanSummary == null) {
        break missingId;
      }

      return new ItemTreatmentPlanBinding((LinearLayout) rootView, btnItemPlan,
          btnItemPlanSeeDetails, binding_layoutTreatmentPlanHeaderComponent, txtPlanSummary,
          txtPlanSummaryLining, vgPlanSummary);
    }
    // The message carries the full resource name of the last ID assigned before the break.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
