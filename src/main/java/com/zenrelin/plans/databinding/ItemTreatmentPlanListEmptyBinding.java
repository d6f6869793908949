/*
 * Binds the item_treatment_plan_list_empty layout, whose root LinearLayout is the only view it
 * exposes. inflate builds the tree and forwards the root to bind, which only checks for null and
 * casts.
 */
package com.zenrelin.plans.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import androidx.viewbinding.ViewBinding;

import com.zenrelin.china.R;

public final class ItemTreatmentPlanListEmptyBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private ItemTreatmentPlanListEmptyBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTreatmentPlanListEmptyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTreatmentPlanListEmptyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_treatment_plan_list_empty, parent, false);
    if (attachToParent) {
      // This runs only when attachToParent is true, and it dereferences parent, so a non-null
      // parent is required in that case.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTreatmentPlanListEmptyBinding bind(@NonNull View rootView) {
    // Casting null would succeed silently, so this check stops a binding from wrapping a null
    // root.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The cast throws ClassCastException if the root is not a LinearLayout.
    return new ItemTreatmentPlanListEmptyBinding((LinearLayout) rootView);
  }
}
