/*
 * Gives typed access to the fragment_plan_list tree: a ViewFlipper root holding a recycler list,
 * an empty-state text, an error view and a loading layout. inflate creates the tree and calls
 * bind, which finds each child by id in a fixed order and throws on the first one absent, naming
 * it.
 */
package com.zenrelin.plans.databinding;

import views.ViewFinder;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;
import android.widget.ViewFlipper;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import androidx.viewbinding.ViewBinding;

import com.zenrelin.china.R;
import com.zenrelin.ui.view.ErrorView;
import com.zenrelin.ui.view.ZiipProgressLayout;

/**
 * Holds references to the views of the fragment_plan_list layout.
 */
public final class FragmentPlanListBinding implements ViewBinding {

  public final View dividerPlans;

  public final ErrorView evPlans;

  public final ZiipProgressLayout loading;

  public final RecyclerView rvPlans;

  public final TextView txtEmpty;

  public final FrameLayout vgPlansContent;

  /**
   * Binding of the included loading layout, made by binding that layout's root view.
   */
  public final LayoutPlanListShimmeringBinding vgPlansLoading;

  private final ViewFlipper rootView;

  /**
   * Same object as rootView, typed as the flipper it is.
   */
  public final ViewFlipper vfPlans;

  private FragmentPlanListBinding(ViewFlipper rootView, View dividerPlans, ErrorView evPlans,
      ZiipProgressLayout loading, RecyclerView rvPlans, TextView txtEmpty, ViewFlipper vfPlans,
      FrameLayout vgPlansContent, LayoutPlanListShimmeringBinding vgPlansLoading) {
    this.rootView = rootView;
    this.dividerPlans = dividerPlans;
    this.evPlans = evPlans;
    this.loading = loading;
    this.rvPlans = rvPlans;
    this.txtEmpty = txtEmpty;
    this.vfPlans = vfPlans;
    this.vgPlansContent = vgPlansContent;
    this.vgPlansLoading = vgPlansLoading;
  }

  @Override
  @NonNull
  public ViewFlipper getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPlanListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPlanListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Not attached during inflation, so the returned view is this layout's root, which bind
    // requires to be a ViewFlipper.
    View root = inflater.inflate(R.layout.fragment_plan_list, parent, false);
    // With attachToParent true, parent must be non-null.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPlanListBinding bind(@NonNull View rootView) {
    // Records the id of the current lookup so the exception can name it.
    int id;
    missingId: {
      id = R.id.dividerPlans;
      // A plain View is enough for the divider, so this lookup casts nothing.
      View dividerPlans = ViewFinder.findChildViewById(rootView, id);
      if (dividerPlans == null) {
        break missingId;
      }

      id = R.id.evPlans;
      ErrorView evPlans = (ErrorView) ViewFinder.findChildViewById(rootView, id);
      if (evPlans == null) {
        break missingId;
      }

      id = R.id.loading;
      ZiipProgressLayout loading = (ZiipProgressLayout) ViewFinder.findChildViewById(rootView, id);
      if (loading == null) {
        break missingId;
      }

      id = R.id.rvPlans;
      RecyclerView rvPlans = (RecyclerView) ViewFinder.findChildViewById(rootView, id);
      if (rvPlans == null) {
        break missingId;
      }

      id = R.id.txtEmpty;
      TextView txtEmpty = (TextView) ViewFinder.findChildViewById(rootView, id);
      if (txtEmpty == null) {
        break missingId;
      }

      // Taken from the root directly; the root is the flipper and needs no check.
      ViewFlipper vfPlans = (ViewFlipper) rootView;

      id = R.id.vgPlansContent;
      FrameLayout vgPlansContent = (FrameLayout) ViewFinder.findChildViewById(rootView, id);
      if (vgPlansContent == null) {
        break missingId;
      }

      id = R.id.vgPlansLoading;
      View vgPlansLoading = ViewFinder.findChildViewById(rootView, id);
      if (vgPlansLoading == null) {
        break missingId;
      }
      // Runs only after the included root is known to be non-null, and whatever the nested bind
      // throws propagates unchanged.
      LayoutPlanListShimmeringBinding binding_vgPlansLoading = LayoutPlanListShimmeringBinding.bind(vgPlansLoading);

      return new FragmentPlanListBinding((ViewFlipper) rootView, dividerPlans, evPlans, loading,
          rvPlans, txtEmpty, vfPlans, vgPlansContent, binding_vgPlansLoading);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // Example: if rvPlans is missing, the dividerPlans, evPlans and loading checks pass, the
    // fourth check breaks out, and the message ends with the resource name of R.id.rvPlans.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
