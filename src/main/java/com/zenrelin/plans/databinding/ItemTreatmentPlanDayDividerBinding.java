/*
 * Binds the item_treatment_plan_day_divider layout, which exposes only its root view and no
 * children. inflate builds the tree and passes its root to bind, which needs nothing beyond a
 * non-null root.
 */
package com.zenrelin.plans.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import androidx.viewbinding.ViewBinding;

import com.zenrelin.china.R;

public final class ItemTreatmentPlanDayDividerBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  private ItemTreatmentPlanDayDividerBinding(@NonNull View rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTreatmentPlanDayDividerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTreatmentPlanDayDividerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_treatment_plan_day_divider, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTreatmentPlanDayDividerBinding bind(@NonNull View rootView) {
    // This check is explicit because bind does no child lookup that would fail on its own. A null
    // root throws a NullPointerException with the message rootView instead of producing a binding
    // around null.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // There is no cast, so any View type is accepted as the root.
    return new ItemTreatmentPlanDayDividerBinding(rootView);
  }
}
