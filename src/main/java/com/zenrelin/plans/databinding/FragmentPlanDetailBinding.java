/*
 * Gives typed access to the fragment_plan_detail views. bind looks up each required child of the
 * ViewFlipper root by id, checks that it is present, casts it and passes all of them to the
 * private constructor, while inflate builds the tree first and then calls bind. Lookups run in a
 * fixed order and stop at the first absent view, whose resource name goes into the thrown
 * exception. One child is an included layout wrapped in its own binding, so callers reach its
 * inner views through that nested object.
 */
package com.zenrelin.plans.databinding;

import views.ViewFinder;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.ViewFlipper;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import androidx.viewbinding.ViewBinding;

import com.google.android.material.appbar.AppBarLayout;
import com.zenrelin.china.R;
import com.zenrelin.ui.databinding.LayoutFloatingLabelComponentBinding;
import com.zenrelin.ui.view.CenterMatrixImageView;
import com.zenrelin.ui.view.ErrorView;
import com.zenrelin.ui.view.RoundedFrameLayout;
import com.zenrelin.ui.view.StickyNestedScrollView;
import com.zenrelin.ui.view.ToolbarView;
import com.zenrelin.ui.view.ZiipProgressLayout;

/**
 * Holds references to the views of the fragment_plan_detail layout.
 */
public final class FragmentPlanDetailBinding implements ViewBinding {

  public final AppBarLayout ablPlanDetail;

  /**
   * Declared as TextView, so bind casts the found view to TextView; a view of an unrelated class
   * under this id would fail that cast with a ClassCastException.
   */
  public final TextView btnPlanDetailDescriptionReadMore;

  public final Button btnPlanDetailStartPlan;

  public final TextView btnPlanDetailTreatmentsShowMore;

  public final View dividerPlanDetail;

  public final ErrorView evPlanDetail;

  public final CenterMatrixImageView ivPlanDetail;

  public final ImageView ivPlanIcon;

  public final ZiipProgressLayout loading;

  public final StickyNestedScrollView nsvPlanDetail;

  public final RoundedFrameLayout rflPlanDetailTopCorners;

  public final ToolbarView toolbarPlanDetail;

  public final TextView txtPlanDetailDays;

  public final TextView txtPlanDetailDescription;

  public final TextView txtPlanDetailName;

  public final LinearLayout vgPlanDetail;

  public final FrameLayout vgPlanDetailButton;

  public final FrameLayout vgPlanDetailHeader;

  /**
   * Wraps the included floating label layout, whose inner views are reached through this binding
   * rather than directly.
   */
  public final LayoutFloatingLabelComponentBinding vgPlanDetailLabel;

  public final FrameLayout vgPlanDetailTopCorners;

  public final LinearLayout vgPlanDetailTotalDays;

  public final LinearLayout vgPlanDetailTreatments;

  private final ViewFlipper rootView;

  /**
   * Same object as rootView, set from the root in bind.
   */
  public final ViewFlipper vfPlanDetail;

  /**
   * Private, so instances come only from bind, after every view has passed its null check.
   */
  private FragmentPlanDetailBinding(ViewFlipper rootView, AppBarLayout ablPlanDetail,
      TextView btnPlanDetailDescriptionReadMore, Button btnPlanDetailStartPlan,
      TextView btnPlanDetailTreatmentsShowMore, View dividerPlanDetail, ErrorView evPlanDetail,
      CenterMatrixImageView ivPlanDetail, ImageView ivPlanIcon, ZiipProgressLayout loading,
      StickyNestedScrollView nsvPlanDetail, RoundedFrameLayout rflPlanDetailTopCorners,
      ToolbarView toolbarPlanDetail, TextView txtPlanDetailDays, TextView txtPlanDetailDescription,
      TextView txtPlanDetailName, ViewFlipper vfPlanDetail, LinearLayout vgPlanDetail,
      FrameLayout vgPlanDetailButton, FrameLayout vgPlanDetailHeader,
      LayoutFloatingLabelComponentBinding vgPlanDetailLabel, FrameLayout vgPlanDetailTopCorners,
      LinearLayout vgPlanDetailTotalDays, LinearLayout vgPlanDetailTreatments) {
    // Stores each reference as given; nothing is checked again here because bind already did.
    this.rootView = rootView;
    this.ablPlanDetail = ablPlanDetail;
    this.btnPlanDetailDescriptionReadMore = btnPlanDetailDescriptionReadMore;
    this.btnPlanDetailStartPlan = btnPlanDetailStartPlan;
    this.btnPlanDetailTreatmentsShowMore = btnPlanDetailTreatmentsShowMore;
    this.dividerPlanDetail = dividerPlanDetail;
    this.evPlanDetail = evPlanDetail;
    this.ivPlanDetail = ivPlanDetail;
    this.ivPlanIcon = ivPlanIcon;
    this.loading = loading;
    this.nsvPlanDetail = nsvPlanDetail;
    this.rflPlanDetailTopCorners = rflPlanDetailTopCorners;
    this.toolbarPlanDetail = toolbarPlanDetail;
    this.txtPlanDetailDays = txtPlanDetailDays;
    this.txtPlanDetailDescription = txtPlanDetailDescription;
    this.txtPlanDetailName = txtPlanDetailName;
    this.vfPlanDetail = vfPlanDetail;
    this.vgPlanDetail = vgPlanDetail;
    this.vgPlanDetailButton = vgPlanDetailButton;
    this.vgPlanDetailHeader = vgPlanDetailHeader;
    this.vgPlanDetailLabel = vgPlanDetailLabel;
    this.vgPlanDetailTopCorners = vgPlanDetailTopCorners;
    this.vgPlanDetailTotalDays = vgPlanDetailTotalDays;
    this.vgPlanDetailTreatments = vgPlanDetailTreatments;
  }

  @Override
  @NonNull
  public ViewFlipper getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPlanDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so no container layout params are applied to the root and nothing
    // is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPlanDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is forced off here so inflate returns the new root rather than the parent. The
    // root is added by hand when the caller asks.
    View root = inflater.inflate(R.layout.fragment_plan_detail, parent, false);
    if (attachToParent) {
      // Needs a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    // The returned binding wraps the same root that was inflated, whether it was attached or not.
    return bind(root);
  }

  @NonNull
  public static FragmentPlanDetailBinding bind(@NonNull View rootView) {
    // Updated before every lookup so that, after a break, it names the view that failed.
    int id;
    // Labeled block: a break skips the constructor call and drops to the exception after the
    // block.
    missingId: {
      // Checks run in this fixed order and stop at the first absent view. For example, if both
      // ivPlanIcon and txtPlanDetailName are missing, only ivPlanIcon is reported because it is
      // checked first.
      id = R.id.ablPlanDetail;
      AppBarLayout ablPlanDetail = (AppBarLayout) ViewFinder.findChildViewById(rootView, id);
      if (ablPlanDetail == null) {
        break missingId;
      }

      id = R.id.btnPlanDetailDescriptionReadMore;
      TextView btnPlanDetailDescriptionReadMore = (TextView) ViewFinder.findChildViewById(rootView, id);
      if (btnPlanDetailDescriptionReadMore == null) {
        break missingId;
      }

      id = R.id.btnPlanDetailStartPlan;
      Button btnPlanDetailStartPlan = (Button) ViewFinder.findChildViewById(rootView, id);
      if (btnPlanDetailStartPlan == null) {
        break missingId;
      }

      id = R.id.btnPlanDetailTreatmentsShowMore;
      TextView btnPlanDetailTreatmentsShowMore = (TextView) ViewFinder.findChildViewById(rootView, id);
      if (btnPlanDetailTreatmentsShowMore == null) {
        break missingId;
      }

      id = R.id.dividerPlanDetail;
      // Kept as a plain View with no cast, so a view of any class under this id is accepted.
      View dividerPlanDetail = ViewFinder.findChildViewById(rootView, id);
      if (dividerPlanDetail == null) {
        break missingId;
      }

      id = R.id.evPlanDetail;
      ErrorView evPlanDetail = (ErrorView) ViewFinder.findChildViewById(rootView, id);
      if (evPlanDetail == null) {
        break missingId;
      }

      id = R.id.ivPlanDetail;
      CenterMatrixImageView ivPlanDetail = (CenterMatrixImageView) ViewFinder.findChildViewById(rootView, id);
      if (ivPlanDetail == null) {
        break missingId;
      }

      id = R.id.ivPlanIcon;
      ImageView ivPlanIcon = (ImageView) ViewFinder.findChildViewById(rootView, id);
      if (ivPlanIcon == null) {
        break missingId;
      }

      id = R.id.loading;
      ZiipProgressLayout loading = (ZiipProgressLayout) ViewFinder.findChildViewById(rootView, id);
      if (loading == null) {
        break missingId;
      }

      id = R.id.nsvPlanDetail;
      StickyNestedScrollView nsvPlanDetail = (StickyNestedScrollView) ViewFinder.findChildViewById(rootView, id);
      if (nsvPlanDetail == null) {
        break missingId;
      }

      id = R.id.rflPlanDetailTopCorners;
      RoundedFrameLayout rflPlanDetailTopCorners = (RoundedFrameLayout) ViewFinder.findChildViewById(rootView, id);
      if (rflPlanDetailTopCorners == null) {
        break missingId;
      }

      id = R.id.toolbarPlanDetail;
      ToolbarView toolbarPlanDetail = (ToolbarView) ViewFinder.findChildViewById(rootView, id);
      if (toolbarPlanDetail == null) {
        break missingId;
      }

      id = R.id.txtPlanDetailDays;
      TextView txtPlanDetailDays = (TextView) ViewFinder.findChildViewById(rootView, id);
      if (txtPlanDetailDays == null) {
        break missingId;
      }

      id = R.id.txtPlanDetailDescription;
      TextView txtPlanDetailDescription = (TextView) ViewFinder.findChildViewById(rootView, id);
      if (txtPlanDetailDescription == null) {
        break missingId;
      }

      id = R.id.txtPlanDetailName;
      TextView txtPlanDetailName = (TextView) ViewFinder.findChildViewById(rootView, id);
      if (txtPlanDetailName == null) {
        break missingId;
      }

      // The root serves as vfPlanDetail without a lookup, so this step cannot fail and leaves id
      // unchanged.
      ViewFlipper vfPlanDetail = (ViewFlipper) rootView;

      id = R.id.vgPlanDetail;
      LinearLayout vgPlanDetail = (LinearLayout) ViewFinder.findChildViewById(rootView, id);
      if (vgPlanDetail == null) {
        break missingId;
      }

      id = R.id.vgPlanDetailButton;
      FrameLayout vgPlanDetailButton = (FrameLayout) ViewFinder.findChildViewById(rootView, id);
      if (vgPlanDetailButton == null) {
        break missingId;
      }

      id = R.id.vgPlanDetailHeader;
      FrameLayout vgPlanDetailHeader = (FrameLayout) ViewFinder.findChildViewById(rootView, id);
      if (vgPlanDetailHeader == null) {
        break missingId;
      }

      id = R.id.vgPlanDetailLabel;
      // Looked up as a plain View because the field holds a binding for the included layout, not
      // the view itself.
      View vgPlanDetailLabel = ViewFinder.findChildViewById(rootView, id);
      if (vgPlanDetailLabel == null) {
        break missingId;
      }
      // The nested bind runs right after the presence check, and any exception it throws
      // propagates before the remaining views are looked up.
      LayoutFloatingLabelComponentBinding binding_vgPlanDetailLabel = LayoutFloatingLabelComponentBinding.bind(vgPlanDetailLabel);

      id = R.id.vgPlanDetailTopCorners;
      FrameLayout vgPlanDetailTopCorners = (FrameLayout) ViewFinder.findChildViewById(rootView, id);
      if (vgPlanDetailTopCorners == null) {
        break missingId;
      }

      id = R.id.vgPlanDetailTotalDays;
      LinearLayout vgPlanDetailTotalDays = (LinearLayout) ViewFinder.findChildViewById(rootView, id);
      if (vgPlanDetailTotalDays == null) {
        break missingId;
      }

      id = R.id.vgPlanDetailTreatments;
      LinearLayout vgPlanDetailTreatments = (LinearLayout) ViewFinder.findChildViewById(rootView, id);
      if (vgPlanDetailTreatments == null) {
        break missingId;
      }

      // Arguments follow the constructor's parameter order, which differs from the field
      // declaration order; vfPlanDetail sits between txtPlanDetailName and vgPlanDetail.
      return new FragmentPlanDetailBinding((ViewFlipper) rootView, ablPlanDetail,
          btnPlanDetailDescriptionReadMore, btnPlanDetailStartPlan, btnPlanDetailTreatmentsShowMore,
          dividerPlanDetail, evPlanDetail, ivPlanDetail, ivPlanIcon, loading, nsvPlanDetail,
          rflPlanDetailTopCorners, toolbarPlanDetail, txtPlanDetailDays, txtPlanDetailDescription,
          txtPlanDetailName, vfPlanDetail, vgPlanDetail, vgPlanDetailButton, vgPlanDetailHeader,
          binding_vgPlanDetailLabel, vgPlanDetailTopCorners, vgPlanDetailTotalDays,
          vgPlanDetailTreatments);
    }
    // getResourceName turns the numeric id into its package:type/entry name, and throws
    // Resources.NotFoundException if the resources do not know the id.
    String missingId = rootView.getResources().getResourceName(id);
    // Example: with btnPlanDetailStartPlan absent, the first two checks pass, and the third breaks
    // out with id set to R.id.btnPlanDetailStartPlan. The message then ends with that resource
    // name.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
