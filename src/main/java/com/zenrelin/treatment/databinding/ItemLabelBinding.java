/*
 * Ties the RoundedFrameLayout root of R.layout.item_label to its one required TextView. Both
 * inflate overloads hand the new root to bind, which finds the TextView under it and either builds
 * the binding or throws with the missing ID.
 */
package com.zenrelin.treatment.databinding;

import views.ViewFinder;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import androidx.viewbinding.ViewBinding;

import com.zenrelin.china.R;
import com.zenrelin.ui.view.RoundedFrameLayout;

public final class ItemLabelBinding implements ViewBinding {
  @NonNull
  private final RoundedFrameLayout rootView;

  @NonNull
  public final TextView txtItemTreatmentLabel;

  private ItemLabelBinding(@NonNull RoundedFrameLayout rootView,
      @NonNull TextView txtItemTreatmentLabel) {
    this.rootView = rootView;
    this.txtItemTreatmentLabel = txtItemTreatmentLabel;
  }

  @Override
  @NonNull
  public RoundedFrameLayout getRoot() {
    return rootView;
  }

  /**
   * No parent is given, so the root is neither attached nor given layout params from a parent.
   */
  @NonNull
  public static ItemLabelBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemLabelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false lets the inflater build layout params for the root without
    // attaching it. attachToParent true needs a non-null parent, or addView throws
    // NullPointerException.
    View root = inflater.inflate(R.layout.item_label, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemLabelBinding bind(@NonNull View rootView) {
    // Breaks out with the ID of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.txtItemTreatmentLabel;
      TextView txtItemTreatmentLabel = (TextView) ViewFinder.findChildViewById(rootView, id);
      if (txtItemTreatmentLabel == null) {
        break missingId;
      }

      // A root that is not a RoundedFrameLayout throws ClassCastException here, even though the
      // TextView was found.
      return new ItemLabelBinding((RoundedFrameLayout) rootView, txtItemTreatmentLabel);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
