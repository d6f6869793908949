/*
 * Holds typed references to the six views of the fragment_treatments layout, whose root must be a
 * ConstraintLayout. inflate creates the layout, optionally attaches it, and passes the created
 * root to bind. bind resolves each required ID in a fixed order and throws with the name of the
 * first one missing. The root stored here is the view that was inflated, not the parent.
 */
package com.zenrelin.treatments.databinding;

import views.ViewFinder;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import androidx.viewbinding.ViewBinding;

import com.zenrelin.china.R;
import com.zenrelin.ui.view.ErrorView;
import com.zenrelin.ui.view.ZiipProgressLayout;

public final class FragmentTreatmentsBinding implements ViewBinding {
  /**
   * Typed as ConstraintLayout because bind casts its argument to that class. A root of any other
   * type fails with ClassCastException, and only after all six lookups have succeeded.
   */
  private final ConstraintLayout rootView;

  public final View dividerTreatmentsHeader;

  public final ErrorView evTreatmentsError;

  public final FrameLayout filtersStickyContainer;

  public final ZiipProgressLayout loading;

  public final RecyclerView rvTreatments;

  public final View vTreatmentsRecyclerViewShutter;

  private FragmentTreatmentsBinding(ConstraintLayout rootView, View dividerTreatmentsHeader,
      ErrorView evTreatmentsError, FrameLayout filtersStickyContainer,
      ZiipProgressLayout loading, RecyclerView rvTreatments,
      View vTreatmentsRecyclerViewShutter) {
    this.rootView = rootView;
    this.dividerTreatmentsHeader = dividerTreatmentsHeader;
    this.evTreatmentsError = evTreatmentsError;
    this.filtersStickyContainer = filtersStickyContainer;
    this.loading = loading;
    this.rvTreatments = rvTreatments;
    this.vTreatmentsRecyclerViewShutter = vTreatmentsRecyclerViewShutter;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static FragmentTreatmentsBinding inflate(LayoutInflater inflater) {
    // With no parent, the root gets no layout params from a parent and is left detached.
    return inflate(inflater, null, false);
  }

  public static FragmentTreatmentsBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Passing parent while asking the inflater not to attach still lets the root's layout params
    // come from parent. Attachment, if wanted, is done separately just below.
    View root = inflater.inflate(R.layout.fragment_treatments, parent, false);
    // Passing true with a null parent fails here with a NullPointerException from addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Lookups run in field order. If both evTreatmentsError and rvTreatments were absent, only
   * evTreatmentsError would be reported, because it is checked first.
   */
  public static FragmentTreatmentsBinding bind(View rootView) {
    // Breaks out with the ID of the first missing view.
    int id;
    missingId: {
      id = R.id.dividerTreatmentsHeader;
      View dividerTreatmentsHeader = ViewFinder.findChildViewById(rootView, id);
      if (dividerTreatmentsHeader == null) {
        break missingId;
      }

      id = R.id.evTreatmentsError;
      ErrorView evTreatmentsError = ViewFinder.findChildViewById(rootView, id);
      if (evTreatmentsError == null) {
        break missingId;
      }

      id = R.id.filtersStickyContainer;
      FrameLayout filtersStickyContainer = ViewFinder.findChildViewById(rootView, id);
      if (filtersStickyContainer == null) {
        break missingId;
      }

      id = R.id.loading;
      ZiipProgressLayout loading = ViewFinder.findChildViewById(rootView, id);
      if (loading == null) {
        break missingId;
      }

      id = R.id.rvTreatments;
      RecyclerView rvTreatments = ViewFinder.findChildViewById(rootView, id);
      if (rvTreatments == null) {
        break missingId;
      }

      id = R.id.vTreatmentsRecyclerViewShutter;
      View vTreatmentsRecyclerViewShutter = ViewFinder.findChildViewById(rootView, id);
      if (vTreatmentsRecyclerViewShutter == null) {
        break missingId;
      }

      return new FragmentTreatmentsBinding((ConstraintLayout) rootView, dividerTreatmentsHeader,
          evTreatmentsError, filtersStickyContainer, loading, rvTreatments,
          vTreatmentsRecyclerViewShutter);
    }
    // This line runs only after a break, so id always holds the ID whose lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
