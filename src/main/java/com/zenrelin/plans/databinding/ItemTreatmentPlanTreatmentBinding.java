/*
 * Holds the views of one treatment row from item_treatment_plan_treatment: action and picture
 * images, an intensity indicator, duration and name labels, and an info container. inflate builds
 * the tree and hands it to bind. bind reuses the root as btnItemTreatment and then looks up six
 * children in a fixed order. The first missing child stops the search, and its resource name goes
 * into the thrown NullPointerException, so each failure reports exactly one view.
 */
package com.zenrelin.plans.databinding;

import views.ViewFinder;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import androidx.viewbinding.ViewBinding;

import com.zenrelin.china.R;
import com.zenrelin.ui.view.TreatmentIntensityView;

public final class ItemTreatmentPlanTreatmentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * This is the same object as rootView; it is set by casting the root, not by a lookup.
   */
  @NonNull
  public final LinearLayout btnItemTreatment;

  @NonNull
  public final ImageView ivTreatmentAction;

  @NonNull
  public final ImageView ivTreatmentImage;

  /**
   * The cast in bind requires the view with this ID to be a TreatmentIntensityView.
   */
  @NonNull
  public final TreatmentIntensityView tivTreatmentIntensity;

  @NonNull
  public final TextView txtTreatmentDuration;

  @NonNull
  public final TextView txtTreatmentName;

  @NonNull
  public final LinearLayout vgTreatmentItemInfo;

  private ItemTreatmentPlanTreatmentBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout btnItemTreatment, @NonNull ImageView ivTreatmentAction,
      @NonNull ImageView ivTreatmentImage, @NonNull TreatmentIntensityView tivTreatmentIntensity,
      @NonNull TextView txtTreatmentDuration, @NonNull TextView txtTreatmentName,
      @NonNull LinearLayout vgTreatmentItemInfo) {
    this.rootView = rootView;
    this.btnItemTreatment = btnItemTreatment;
    this.ivTreatmentAction = ivTreatmentAction;
    this.ivTreatmentImage = ivTreatmentImage;
    this.tivTreatmentIntensity = tivTreatmentIntensity;
    this.txtTreatmentDuration = txtTreatmentDuration;
    this.txtTreatmentName = txtTreatmentName;
    this.vgTreatmentItemInfo = vgTreatmentItemInfo;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTreatmentPlanTreatmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTreatmentPlanTreatmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params; attachment is handled below.
    View root = inflater.inflate(R.layout.item_treatment_plan_treatment, parent, false);
    if (attachToParent) {
      // This requires a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTreatmentPlanTreatmentBinding bind(@NonNull View rootView) {
    // Breaks out with the ID of the first missing required view.
    int id;
    missingId: {
      // The root itself is the row container. The cast throws ClassCastException if it is not a
      // LinearLayout.
      LinearLayout btnItemTreatment = (LinearLayout) rootView;

      // Lookups run in field order. For example, if both images are missing, id still holds
      // ivTreatmentAction at the break, so only that view is named.
      id = R.id.ivTreatmentAction;
      ImageView ivTreatmentAction = (ImageView) ViewFinder.findChildViewById(rootView, id);
      if (ivTreatmentAction == null) {
        break missingId;
      }

      id = R.id.ivTreatmentImage;
      ImageView ivTreatmentImage = (ImageView) ViewFinder.findChildViewById(rootView, id);
      if (ivTreatmentImage == null) {
        break missingId;
      }

      id = R.id.tivTreatmentIntensity;
      // A view with this ID but of another class makes the cast throw ClassCastException, not the
      // missing-view NullPointerException.
      TreatmentIntensityView tivTreatmentIntensity = (TreatmentIntensityView) ViewFinder.findChildViewById(rootView, id);
      if (tivTreatmentIntensity == null) {
        break missingId;
      }

      id = R.id.txtTreatmentDuration;
      TextView txtTreatmentDuration = (TextView) ViewFinder.findChildViewById(rootView, id);
      if (txtTreatmentDuration == null) {
        break missingId;
      }

      id = R.id.txtTreatmentName;
      TextView txtTreatmentName = (TextView) ViewFinder.findChildViewById(rootView, id);
      if (txtTreatmentName == null) {
        break missingId;
      }

      id = R.id.vgTreatmentItemInfo;
      LinearLayout vgTreatmentItemInfo = (LinearLayout) ViewFinder.findChildViewById(rootView, id);
      if (vgTreatmentItemInfo == null) {
        break missingId;
      }

      // This is reached only when all six lookups returned non-null.
      return new ItemTreatmentPlanTreatmentBinding((LinearLayout) rootView, btnItemTreatment,
          ivTreatmentAction, ivTreatmentImage, tivTreatmentIntensity, txtTreatmentDuration,
          txtTreatmentName, vgTreatmentItemInfo);
    }
    // The message names the last ID assigned before the break.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
