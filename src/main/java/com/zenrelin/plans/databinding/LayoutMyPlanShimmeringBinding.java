/*
 * Binds the layout_my_plan_shimmering tree. It holds a root ConstraintLayout, a button frame, two
 * ZiipShimmerView blocks and six treatment rows, each wrapped in its own
 * LayoutMyPlanTreatmentShimmeringComponentBinding. inflate builds the tree and passes the root to
 * bind. bind reuses the root as vgPlansShimmeringContent and then checks the children in declared
 * order. Each row is found first as a plain View and then bound by the nested class, whose
 * exceptions pass out unchanged. Binding stops at the first absent required view.
 */
package com.zenrelin.plans.databinding;

import views.ViewFinder;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBinding;

import com.zenrelin.china.R;
import com.zenrelin.ui.view.ZiipShimmerView;

public final class LayoutMyPlanShimmeringBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * This is the same object as rootView; bind takes it from the root cast, not from a lookup.
   */
  @NonNull
  public final ConstraintLayout vgPlansShimmeringContent;

  @NonNull
  public final FrameLayout zsvMyPlanButton;

  @NonNull
  public final ZiipShimmerView zsvMyPlanImage;

  @NonNull
  public final ZiipShimmerView zsvMyPlanName;

  /**
   * The six treatment fields share one binding class and are filled in order 1 to 6, each from its
   * own ID.
   */
  @NonNull
  public final LayoutMyPlanTreatmentShimmeringComponentBinding zsvMyPlanTreatment1;

  @NonNull
  public final LayoutMyPlanTreatmentShimmeringComponentBinding zsvMyPlanTreatment2;

  @NonNull
  public final LayoutMyPlanTreatmentShimmeringComponentBinding zsvMyPlanTreatment3;

  @NonNull
  public final LayoutMyPlanTreatmentShimmeringComponentBinding zsvMyPlanTreatment4;

  @NonNull
  public final LayoutMyPlanTreatmentShimmeringComponentBinding zsvMyPlanTreatment5;

  @NonNull
  public final LayoutMyPlanTreatmentShimmeringComponentBinding zsvMyPlanTreatment6;

  private LayoutMyPlanShimmeringBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout vgPlansShimmeringContent, @NonNull FrameLayout zsvMyPlanButton,
      @NonNull ZiipShimmerView zsvMyPlanImage, @NonNull ZiipShimmerView zsvMyPlanName,
      @NonNull LayoutMyPlanTreatmentShimmeringComponentBinding zsvMyPlanTreatment1,
      @NonNull LayoutMyPlanTreatmentShimmeringComponentBinding zsvMyPlanTreatment2,
      @NonNull LayoutMyPlanTreatmentShimmeringComponentBinding zsvMyPlanTreatment3,
      @NonNull LayoutMyPlanTreatmentShimmeringComponentBinding zsvMyPlanTreatment4,
      @NonNull LayoutMyPlanTreatmentShimmeringComponentBinding zsvMyPlanTreatment5,
      @NonNull LayoutMyPlanTreatmentShimmeringComponentBinding zsvMyPlanTreatment6) {
    this.rootView = rootView;
    this.vgPlansShimmeringContent = vgPlansShimmeringContent;
    this.zsvMyPlanButton = zsvMyPlanButton;
    this.zsvMyPlanImage = zsvMyPlanImage;
    this.zsvMyPlanName = zsvMyPlanName;
    this.zsvMyPlanTreatment1 = zsvMyPlanTreatment1;
    this.zsvMyPlanTreatment2 = zsvMyPlanTreatment2;
    this.zsvMyPlanTreatment3 = zsvMyPlanTreatment3;
    this.zsvMyPlanTreatment4 = zsvMyPlanTreatment4;
    this.zsvMyPlanTreatment5 = zsvMyPlanTreatment5;
    this.zsvMyPlanTreatment6 = zsvMyPlanTreatment6;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutMyPlanShimmeringBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutMyPlanShimmeringBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params, and attachment happens in the branch below.
    View root = inflater.inflate(R.layout.layout_my_plan_shimmering, parent, false);
    if (attachToParent) {
      // This requires a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutMyPlanShimmeringBinding bind(@NonNull View rootView) {
    // Breaks out with the ID of the first missing required view.
    int id;
    missingId: {
      // The cast throws ClassCastException if the layout root is not a ConstraintLayout.
      ConstraintLayout vgPlansShimmeringContent = (ConstraintLayout) rootView;

      // id tracks the lookup in progress so that the code after the block can name the missing
      // view.
      id = R.id.zsvMyPlanButton;
      FrameLayout zsvMyPlanButton = (FrameLayout) ViewFinder.findChildViewById(rootView, id);
      if (zsvMyPlanButton == null) {
        break missingId;
      }

      id = R.id.zsvMyPlanImage;
      // A view with this ID of a different class makes this cast throw ClassCastException instead
      // of a missing-view error.
      ZiipShimmerView zsvMyPlanImage = (ZiipShimmerView) ViewFinder.findChildViewById(rootView, id);
      if (zsvMyPlanImage == null) {
        break missingId;
      }

      id = R.id.zsvMyPlanName;
      ZiipShimmerView zsvMyPlanName = (ZiipShimmerView) ViewFinder.findChildViewById(rootView, id);
      if (zsvMyPlanName == null) {
        break missingId;
      }

      id = R.id.zsvMyPlanTreatment1;
      // Kept as a plain View because only the nested binding needs the row's inner views.
      View zsvMyPlanTreatment1 = ViewFinder.findChildViewById(rootView, id);
      if (zsvMyPlanTreatment1 == null) {
        break missingId;
      }
      // This is called only after the null check, so the nested bind always receives a row view.
      // An exception from it ends this bind without the missing-ID message.
      LayoutMyPlanTreatmentShimmeringComponentBinding binding_zsvMyPlanTreatment1 = LayoutMyPlanTreatmentShimmeringComponentBinding.bind(zsvMyPlanTreatment1);

      id = R.id.zsvMyPlanTreatment2;
      View zsvMyPlanTreatment2 = ViewFinder.findChildViewById(rootView, id);
      if (zsvMyPlanTreatment2 == null) {
        break missingId;
      }
      LayoutMyPlanTreatmentShimmeringComponentBinding binding_zsvMyPlanTreatment2 = LayoutMyPlanTreatmentShimmeringComponentBinding.bind(zsvMyPlanTreatment2);

      id = R.id.zsvMyPlanTreatment3;
      View zsvMyPlanTreatment3 = ViewFinder.findChildViewById(rootView, id);
      if (zsvMyPlanTreatment3 == null) {
        break missingId;
      }
      LayoutMyPlanTreatmentShimmeringComponentBinding binding_zsvMyPlanTreatment3 = LayoutMyPlanTreatmentShimmeringComponentBinding.bind(zsvMyPlanTreatment3);

      id = R.id.zsvMyPlanTreatment4;
      View zsvMyPlanTreatment4 = ViewFinder.findChildViewById(rootView, id);
      if (zsvMyPlanTreatment4 == null) {
        break missingId;
      }
      LayoutMyPlanTreatmentShimmeringComponentBinding binding_zsvMyPlanTreatment4 = LayoutMyPlanTreatmentShimmeringComponentBinding.bind(zsvMyPlanTreatment4);

      id = R.id.zsvMyPlanTreatment5;
      View zsvMyPlanTreatment5 = ViewFinder.findChildViewById(rootView, id);
      if (zsvMyPlanTreatment5 == null) {
        break missingId;
      }
      LayoutMyPlanTreatmentShimmeringComponentBinding binding_zsvMyPlanTreatment5 = LayoutMyPlanTreatmentShimmeringComponentBinding.bind(zsvMyPlanTreatment5);

      id = R.id.zsvMyPlanTreatment6;
      View zsvMyPlanTreatment6 = ViewFinder.findChildViewById(rootView, id);
      // For example, if rows 1 to 5 exist but row 6 is absent, five nested bindings are built and
      // dropped, and the throw names zsvMyPlanTreatment6.
      if (zsvMyPlanTreatment6 == null) {
        break missingId;
      }
      LayoutMyPlanTreatmentShimmeringComponentBinding binding_zsvMyPlanTreatment6 = LayoutMyPlanTreatmentShimmeringComponentBinding.bind(zsvMyPlanTreatment6);

      // This is reached only after the three direct views and all six rows were found and bound.
      return new LayoutMyPlanShimmeringBinding((ConstraintLayout) rootView,
          vgPlansShimmeringContent, zsvMyPlanButton, zsvMyPlanImage, zsvMyPlanName,
          binding_zsvMyPlanTreatment1, binding_zsvMyPlanTreatment2, binding_zsvMyPlanTreatment3,
          binding_zsvMyPlanTreatment4, binding_zsvMyPlanTreatment5, binding_zsvMyPlanTreatment6);
    }
    // getResourceName turns the failing ID into its full resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
