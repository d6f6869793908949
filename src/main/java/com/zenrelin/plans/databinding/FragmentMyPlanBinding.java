/*
 * Turns an inflated fragment_my_plan tree, whose root is a ViewFlipper, into typed fields so the
 * fragment reaches its views without repeated lookups. inflate builds the tree and passes its root
 * to bind, which finds each required child by id, casts it to the field's type and hands all of
 * them to the private constructor. An absent child aborts binding with an exception naming its id,
 * so a returned binding never holds a null view.
 */
package com.zenrelin.plans.databinding;

import views.ViewFinder;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ViewFlipper;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;

import androidx.viewbinding.ViewBinding;

import com.zenrelin.china.R;
import com.zenrelin.plans.view.TreatmentPlanView;
import com.zenrelin.ui.view.ErrorView;
import com.zenrelin.ui.view.PlaceholderView;
import com.zenrelin.ui.view.ZiipProgressLayout;

/**
 * Holds references to the views of the fragment_my_plan layout.
 */
public final class FragmentMyPlanBinding implements ViewBinding {

  public final Button btnMyPlanAction;

  public final View dividerMyPlan;

  public final ErrorView evMyPlan;

  public final ZiipProgressLayout loading;

  public final NestedScrollView nsvMyPlan;

  public final PlaceholderView pvMyPlanEmpty;

  public final TreatmentPlanView tpvMyPlan;

  public final LinearLayout vgMyPlanButtonContainer;

  public final FrameLayout vgMyPlanContent;

  /**
   * Nested binding for an included layout, so it wraps that layout's views rather than a single
   * View.
   */
  public final LayoutMyPlanShimmeringBinding vgMyPlanLoading;

  private final ViewFlipper rootView;

  /**
   * Same object as rootView; bind sets both from the root view.
   */
  public final ViewFlipper vfMyPlan;

  private FragmentMyPlanBinding(ViewFlipper rootView, Button btnMyPlanAction, View dividerMyPlan,
      ErrorView evMyPlan, ZiipProgressLayout loading, NestedScrollView nsvMyPlan,
      PlaceholderView pvMyPlanEmpty, TreatmentPlanView tpvMyPlan, ViewFlipper vfMyPlan,
      LinearLayout vgMyPlanButtonContainer, FrameLayout vgMyPlanContent,
      LayoutMyPlanShimmeringBinding vgMyPlanLoading) {
    this.rootView = rootView;
    this.btnMyPlanAction = btnMyPlanAction;
    this.dividerMyPlan = dividerMyPlan;
    this.evMyPlan = evMyPlan;
    this.loading = loading;
    this.nsvMyPlan = nsvMyPlan;
    this.pvMyPlanEmpty = pvMyPlanEmpty;
    this.tpvMyPlan = tpvMyPlan;
    this.vfMyPlan = vfMyPlan;
    this.vgMyPlanButtonContainer = vgMyPlanButtonContainer;
    this.vgMyPlanContent = vgMyPlanContent;
    this.vgMyPlanLoading = vgMyPlanLoading;
  }

  @Override
  @NonNull
  public ViewFlipper getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMyPlanBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMyPlanBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so the call returns the layout's own root rather than the parent,
    // which is what bind expects. Passing the parent still lets its layout params apply to the
    // root, and attaching is done by hand below.
    View root = inflater.inflate(R.layout.fragment_my_plan, parent, false);
    // attachToParent true requires a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMyPlanBinding bind(@NonNull View rootView) {
    // Holds the id of the view being looked up, so after a failed check it still names the missing
    // one.
    int id;
    // Each absent view breaks out of this labeled block, skipping the return and falling through
    // to the exception below.
    missingId: {
      id = R.id.btnMyPlanAction;
      Button btnMyPlanAction = (Button) ViewFinder.findChildViewById(rootView, id);
      if (btnMyPlanAction == null) {
        break missingId;
      }

      id = R.id.dividerMyPlan;
      View dividerMyPlan = ViewFinder.findChildViewById(rootView, id);
      if (dividerMyPlan == null) {
        break missingId;
      }

      id = R.id.evMyPlan;
      ErrorView evMyPlan = (ErrorView) ViewFinder.findChildViewById(rootView, id);
      if (evMyPlan == null) {
        break missingId;
      }

      id = R.id.loading;
      ZiipProgressLayout loading = (ZiipProgressLayout) ViewFinder.findChildViewById(rootView, id);
      if (loading == null) {
        break missingId;
      }

      id = R.id.nsvMyPlan;
      NestedScrollView nsvMyPlan = (NestedScrollView) ViewFinder.findChildViewById(rootView, id);
      if (nsvMyPlan == null) {
        break missingId;
      }

      id = R.id.pvMyPlanEmpty;
      PlaceholderView pvMyPlanEmpty = (PlaceholderView) ViewFinder.findChildViewById(rootView, id);
      if (pvMyPlanEmpty == null) {
        break missingId;
      }

      id = R.id.tpvMyPlan;
      TreatmentPlanView tpvMyPlan = (TreatmentPlanView) ViewFinder.findChildViewById(rootView, id);
      if (tpvMyPlan == null) {
        break missingId;
      }

      // The root is itself the flipper, so it needs no lookup and no null check.
      ViewFlipper vfMyPlan = (ViewFlipper) rootView;

      id = R.id.vgMyPlanButtonContainer;
      LinearLayout vgMyPlanButtonContainer = (LinearLayout) ViewFinder.findChildViewById(rootView, id);
      if (vgMyPlanButtonContainer == null) {
        break missingId;
      }

      id = R.id.vgMyPlanContent;
      FrameLayout vgMyPlanContent = (FrameLayout) ViewFinder.findChildViewById(rootView, id);
      if (vgMyPlanContent == null) {
        break missingId;
      }

      id = R.id.vgMyPlanLoading;
      View vgMyPlanLoading = ViewFinder.findChildViewById(rootView, id);
      if (vgMyPlanLoading == null) {
        break missingId;
      }
      // The included layout's root is bound into its own nested binding before the outer binding
      // is built.
      LayoutMyPlanShimmeringBinding binding_vgMyPlanLoading = LayoutMyPlanShimmeringBinding.bind(vgMyPlanLoading);

      return new FragmentMyPlanBinding((ViewFlipper) rootView, btnMyPlanAction, dividerMyPlan,
          evMyPlan, loading, nsvMyPlan, pvMyPlanEmpty, tpvMyPlan, vfMyPlan,
          vgMyPlanButtonContainer, vgMyPlanContent, binding_vgMyPlanLoading);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // Example: if tpvMyPlan is missing, id still holds R.id.tpvMyPlan, and the message ends with
    // that id's full resource name in package:id/tpvMyPlan form.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
