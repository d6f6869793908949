/*
 * Holds typed references to the eight views of the item_featured layout, whose root must be a
 * ConstraintLayout. inflate creates the layout, optionally attaches it, and binds the created
 * root. bind checks the IDs in field order and throws with the resource name of the first one
 * missing. After that, the root is cast.
 */
package com.zenrelin.treatments.databinding;

import views.ViewFinder;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBinding;

import com.zenrelin.china.R;
import com.zenrelin.ui.view.RoundedFrameLayout;
import com.zenrelin.ui.view.TreatmentIntensityView;

public final class ItemFeaturedBinding implements ViewBinding {
  private final ConstraintLayout rootView;

  /**
   * Declared as plain View, so no widget-specific API is available through this field without a
   * cast.
   */
  public final View btnItemFeaturedTreatment;

  public final TextView label;

  public final TextView treatmentDuration;

  public final ImageView treatmentImage;

  public final TreatmentIntensityView treatmentIntensity;

  public final TextView treatmentName;

  public final RoundedFrameLayout vgLabelContainer;

  public final RoundedFrameLayout vgTreatmentImageContainer;

  private ItemFeaturedBinding(ConstraintLayout rootView, View btnItemFeaturedTreatment,
      TextView label, TextView treatmentDuration, ImageView treatmentImage,
      TreatmentIntensityView treatmentIntensity, TextView treatmentName,
      RoundedFrameLayout vgLabelContainer, RoundedFrameLayout vgTreatmentImageContainer) {
    this.rootView = rootView;
    this.btnItemFeaturedTreatment = btnItemFeaturedTreatment;
    this.label = label;
    this.treatmentDuration = treatmentDuration;
    this.treatmentImage = treatmentImage;
    this.treatmentIntensity = treatmentIntensity;
    this.treatmentName = treatmentName;
    this.vgLabelContainer = vgLabelContainer;
    this.vgTreatmentImageContainer = vgTreatmentImageContainer;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static ItemFeaturedBinding inflate(LayoutInflater inflater) {
    // Inflates with no parent and leaves the root detached.
    return inflate(inflater, null, false);
  }

  public static ItemFeaturedBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // attachToParent is not forwarded to the inflater. Attachment happens afterwards through
    // addView, which requires a non-null parent when the flag is true.
    View root = inflater.inflate(R.layout.item_featured, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ItemFeaturedBinding bind(View rootView) {
    // Breaks out with the ID of the first missing view.
    int id;
    missingId: {
      // Example: if the layout had every view except treatmentImage, the first three lookups
      // succeed, id is set to R.id.treatmentImage, and the exception names that resource.
      id = R.id.btnItemFeaturedTreatment;
      View btnItemFeaturedTreatment = ViewFinder.findChildViewById(rootView, id);
      if (btnItemFeaturedTreatment == null) {
        break missingId;
      }

      id = R.id.label;
      TextView label = ViewFinder.findChildViewById(rootView, id);
      if (label == null) {
        break missingId;
      }

      id = R.id.treatmentDuration;
      TextView treatmentDuration = ViewFinder.findChildViewById(rootView, id);
      if (treatmentDuration == null) {
        break missingId;
      }

      id = R.id.treatmentImage;
      ImageView treatmentImage = ViewFinder.findChildViewById(rootView, id);
      if (treatmentImage == null) {
        break missingId;
      }

      id = R.id.treatmentIntensity;
      TreatmentIntensityView treatmentIntensity = ViewFinder.findChildViewById(rootView, id);
      if (treatmentIntensity == null) {
        break missingId;
      }

      id = R.id.treatmentName;
      TextView treatmentName = ViewFinder.findChildViewById(rootView, id);
      if (treatmentName == null) {
        break missingId;
      }

      id = R.id.vgLabelContainer;
      RoundedFrameLayout vgLabelContainer = ViewFinder.findChildViewById(rootView, id);
      if (vgLabelContainer == null) {
        break missingId;
      }

      id = R.id.vgTreatmentImageContainer;
      RoundedFrameLayout vgTreatmentImageContainer = ViewFinder.findChildViewById(rootView, id);
      if (vgTreatmentImageContainer == null) {
        break missingId;
      }

      // Reached only when all eight lookups returned non-null. A root that is not a
      // ConstraintLayout still fails here with ClassCastException.
      return new ItemFeaturedBinding((ConstraintLayout) rootView, btnItemFeaturedTreatment, label,
          treatmentDuration, treatmentImage, treatmentIntensity, treatmentName, vgLabelContainer,
          vgTreatmentImageContainer);
    }
    // id keeps the value set just before the failed lookup, which is how the message names the
    // right view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
