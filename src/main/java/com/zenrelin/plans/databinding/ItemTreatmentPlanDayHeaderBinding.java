/*
 * Holds the day header row of item_treatment_plan_day_header: its root FrameLayout, a divider view
 * and a label. inflate builds the tree and hands it to bind. bind reuses the root as
 * bthItemTreatmentDayHeader, then looks up the divider before the label. The first of these two
 * that is absent aborts binding with a NullPointerException that names its ID.
 */
package com.zenrelin.plans.databinding;

import views.ViewFinder;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import androidx.viewbinding.ViewBinding;

import com.zenrelin.china.R;

public final class ItemTreatmentPlanDayHeaderBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * This refers to the same FrameLayout as rootView.
   */
  @NonNull
  public final FrameLayout bthItemTreatmentDayHeader;

  /**
   * Typed as a plain View, so a widget of any class with this ID is accepted.
   */
  @NonNull
  public final View dividerItemTreatmentDayHeader;

  @NonNull
  public final TextView txtItemTreatmentDayHeader;

  private ItemTreatmentPlanDayHeaderBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout bthItemTreatmentDayHeader, @NonNull View dividerItemTreatmentDayHeader,
      @NonNull TextView txtItemTreatmentDayHeader) {
    this.rootView = rootView;
    this.bthItemTreatmentDayHeader = bthItemTreatmentDayHeader;
    this.dividerItemTreatmentDayHeader = dividerItemTreatmentDayHeader;
    this.txtItemTreatmentDayHeader = txtItemTreatmentDayHeader;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTreatmentPlanDayHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTreatmentPlanDayHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given only for layout params; the root is attached below only when requested.
    View root = inflater.inflate(R.layout.item_treatment_plan_day_header, parent, false);
    if (attachToParent) {
      // This line requires a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTreatmentPlanDayHeaderBinding bind(@NonNull View rootView) {
    // Breaks out with the ID of the first missing required view.
    int id;
    missingId: {
      // No lookup is done because the root itself fills this field. The cast throws
      // ClassCastException if the layout root is not a FrameLayout.
      FrameLayout bthItemTreatmentDayHeader = (FrameLayout) rootView;

      id = R.id.dividerItemTreatmentDayHeader;
      // The result is not cast, so the divider check passes for any view type that carries this
      // ID.
      View dividerItemTreatmentDayHeader = ViewFinder.findChildViewById(rootView, id);
      if (dividerItemTreatmentDayHeader == null) {
        break missingId;
      }

      id = R.id.txtItemTreatmentDayHeader;
      // If both children are missing, the break at the divider check fires first, so only the
      // divider is reported.
      TextView txtItemTreatmentDayHeader = (TextView) ViewFinder.findChildViewById(rootView, id);
      if (txtItemTreatmentDayHeader == null) {
        break missingId;
      }

      return new ItemTreatmentPlanDayHeaderBinding((FrameLayout) rootView,
          bthItemTreatmentDayHeader, dividerItemTreatmentDayHeader, txtItemTreatmentDayHeader);
    }
    // The message ends with the full resource name of whichever ID failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
