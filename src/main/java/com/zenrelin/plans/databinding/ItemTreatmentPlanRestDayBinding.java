/*
 * Binds the item_treatment_plan_rest_day layout and exposes its root LinearLayout and one
 * description text view. inflate builds the tree and passes the root to bind. bind requires that
 * one child and throws a NullPointerException naming its resource when it is absent.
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

public final class ItemTreatmentPlanRestDayBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView txtItemRestDayDescription;

  private ItemTreatmentPlanRestDayBinding(@NonNull LinearLayout rootView,
      @NonNull TextView txtItemRestDayDescription) {
    this.rootView = rootView;
    this.txtItemRestDayDescription = txtItemRestDayDescription;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTreatmentPlanRestDayBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTreatmentPlanRestDayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params, and attachment happens in the branch below.
    View root = inflater.inflate(R.layout.item_treatment_plan_rest_day, parent, false);
    if (attachToParent) {
      // This requires a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTreatmentPlanRestDayBinding bind(@NonNull View rootView) {
    // Breaks out with the ID of the first missing required view.
    int id;
    // There is one required view, so the break path always reports txtItemRestDayDescription.
    missingId: {
      id = R.id.txtItemRestDayDescription;
      TextView txtItemRestDayDescription = (TextView) ViewFinder.findChildViewById(rootView, id);
      if (txtItemRestDayDescription == null) {
        break missingId;
      }

      // The root is cast here, after the child check, so a missing child is reported before a
      // wrong root type would be.
      return new ItemTreatmentPlanRestDayBinding((LinearLayout) rootView,
          txtItemRestDayDescription);
    }
    // getResourceName converts the ID into its full resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
