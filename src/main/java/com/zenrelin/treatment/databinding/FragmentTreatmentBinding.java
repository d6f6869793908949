/*
 * Binds the fragment_treatment layout, rooted at a CoordinatorLayout, to twenty-one typed final
 * fields. These include an AppBarLayout, a NestedScrollView, a RecyclerView, a TableLayout and
 * custom views such as TreatmentIntensityView. Either inflate overload builds the tree unattached,
 * optionally adds it to a parent, and hands the root to bind. bind looks up each child id through
 * ViewFinder.findChildViewById in alphabetical order of field name; the first null result stops
 * the lookups and raises NullPointerException with that id's resource name. Otherwise bind returns
 * a new binding wrapping the cast root, which holds only view references and never changes.
 */
package com.zenrelin.treatment.databinding;

import views.ViewFinder;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TableLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import androidx.viewbinding.ViewBinding;

import com.google.android.material.appbar.AppBarLayout;
import com.zenrelin.china.R;
import com.zenrelin.ui.view.CenterMatrixImageView;
import com.zenrelin.ui.view.RoundedFrameLayout;
import com.zenrelin.ui.view.ToolbarView;
import com.zenrelin.ui.view.TreatmentIntensityView;
import com.zenrelin.ui.view.ZiipProgressLayout;

public final class FragmentTreatmentBinding implements ViewBinding {
  /**
   * Root of the tree and the value of getRoot; bind requires it to be a CoordinatorLayout.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final AppBarLayout ablTreatmentDetail;

  @NonNull
  public final ImageView btnToolbarTreatmentDetailsShare;

  @NonNull
  public final TextView btnTreatmentDetailReadMore;

  @NonNull
  public final Button btnTreatmentDetailStartTreatment;

  /**
   * Declared as a plain View, so any view class carrying this id satisfies bind.
   */
  @NonNull
  public final View dividerTreatmentDetail;

  /**
   * Also a plain View; only its presence is checked.
   */
  @NonNull
  public final View dividerTreatmentDetailRecommendedUsage;

  @NonNull
  public final CenterMatrixImageView ivTreatmentDetail;

  /**
   * Unlike the other fields, this name has no prefix, and bind reads it from R.id.loading, so
   * renaming that id in the layout means renaming it here too.
   */
  @NonNull
  public final ZiipProgressLayout loading;

  @NonNull
  public final NestedScrollView nsvTreatmentDetail;

  @NonNull
  public final RoundedFrameLayout rflTreatmentDetailTopCorners;

  @NonNull
  public final RecyclerView rvTreatmentDetailLabels;

  @NonNull
  public final TreatmentIntensityView tivTreatmentDetailIntensity;

  @NonNull
  public final TableLayout tlTreatmentDetailRecommendedUsage;

  @NonNull
  public final ToolbarView toolbarTreatmentDetail;

  @NonNull
  public final TextView txtTreatmentDetailDescription;

  @NonNull
  public final TextView txtTreatmentDetailDuration;

  @NonNull
  public final TextView txtTreatmentDetailName;

  @NonNull
  public final TextView txtTreatmentDetailRecommendedUsage;

  @NonNull
  public final LinearLayout vgTreatmentDetail;

  @NonNull
  public final FrameLayout vgTreatmentDetailHeader;

  /**
   * vgTreatmentDetailTopCorners and rflTreatmentDetailTopCorners are separate ids with separate
   * fields, and bind requires both.
   */
  @NonNull
  public final FrameLayout vgTreatmentDetailTopCorners;

  private FragmentTreatmentBinding(@NonNull CoordinatorLayout rootView,
      @NonNull AppBarLayout ablTreatmentDetail,
      @NonNull ImageView btnToolbarTreatmentDetailsShare,
      @NonNull TextView btnTreatmentDetailReadMore,
      @NonNull Button btnTreatmentDetailStartTreatment, @NonNull View dividerTreatmentDetail,
      @NonNull View dividerTreatmentDetailRecommendedUsage,
      @NonNull CenterMatrixImageView ivTreatmentDetail, @NonNull ZiipProgressLayout loading,
      @NonNull NestedScrollView nsvTreatmentDetail,
      @NonNull RoundedFrameLayout rflTreatmentDetailTopCorners,
      @NonNull RecyclerView rvTreatmentDetailLabels,
      @NonNull TreatmentIntensityView tivTreatmentDetailIntensity,
      @NonNull TableLayout tlTreatmentDetailRecommendedUsage,
      @NonNull ToolbarView toolbarTreatmentDetail, @NonNull TextView txtTreatmentDetailDescription,
      @NonNull TextView txtTreatmentDetailDuration, @NonNull TextView txtTreatmentDetailName,
      @NonNull TextView txtTreatmentDetailRecommendedUsage,
      @NonNull LinearLayout vgTreatmentDetail, @NonNull FrameLayout vgTreatmentDetailHeader,
      @NonNull FrameLayout vgTreatmentDetailTopCorners) {
    // Assignments only; the constructor does no checks of its own.
    this.rootView = rootView;
    this.ablTreatmentDetail = ablTreatmentDetail;
    this.btnToolbarTreatmentDetailsShare = btnToolbarTreatmentDetailsShare;
    this.btnTreatmentDetailReadMore = btnTreatmentDetailReadMore;
    this.btnTreatmentDetailStartTreatment = btnTreatmentDetailStartTreatment;
    this.dividerTreatmentDetail = dividerTreatmentDetail;
    this.dividerTreatmentDetailRecommendedUsage = dividerTreatmentDetailRecommendedUsage;
    this.ivTreatmentDetail = ivTreatmentDetail;
    this.loading = loading;
    this.nsvTreatmentDetail = nsvTreatmentDetail;
    this.rflTreatmentDetailTopCorners = rflTreatmentDetailTopCorners;
    this.rvTreatmentDetailLabels = rvTreatmentDetailLabels;
    this.tivTreatmentDetailIntensity = tivTreatmentDetailIntensity;
    this.tlTreatmentDetailRecommendedUsage = tlTreatmentDetailRecommendedUsage;
    this.toolbarTreatmentDetail = toolbarTreatmentDetail;
    this.txtTreatmentDetailDescription = txtTreatmentDetailDescription;
    this.txtTreatmentDetailDuration = txtTreatmentDetailDuration;
    this.txtTreatmentDetailName = txtTreatmentDetailName;
    this.txtTreatmentDetailRecommendedUsage = txtTreatmentDetailRecommendedUsage;
    this.vgTreatmentDetail = vgTreatmentDetail;
    this.vgTreatmentDetailHeader = vgTreatmentDetailHeader;
    this.vgTreatmentDetailTopCorners = vgTreatmentDetailTopCorners;
  }

  /**
   * Returns the same CoordinatorLayout passed to the constructor, which is the inflated root when
   * built through inflate.
   */
  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentTreatmentBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the root is inflated without parent LayoutParams and left unattached.
    return inflate(inflater, null, false);
  }

  /**
   * Pass a parent only for LayoutParams or for attaching; the returned binding's root is always
   * the inflated CoordinatorLayout, never the parent.
   */
  @NonNull
  public static FragmentTreatmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attach false even when a parent is given, because attaching inside inflate
    // would make it return the parent, and bind must receive the CoordinatorLayout root.
    View root = inflater.inflate(R.layout.fragment_treatment, parent, false);
    if (attachToParent) {
      // A true attachToParent with a null parent throws NullPointerException at this call.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Example: with vgTreatmentDetailHeader absent, the first nineteen lookups succeed, id becomes
   * R.id.vgTreatmentDetailHeader, and the break skips the constructor; the exception reports that
   * name even if vgTreatmentDetailTopCorners is absent too.
   */
  @NonNull
  public static FragmentTreatmentBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.ablTreatmentDetail;
      AppBarLayout ablTreatmentDetail = ViewFinder.findChildViewById(rootView, id);
      if (ablTreatmentDetail == null) {
        break missingId;
      }

      id = R.id.btnToolbarTreatmentDetailsShare;
      ImageView btnToolbarTreatmentDetailsShare = ViewFinder.findChildViewById(rootView, id);
      if (btnToolbarTreatmentDetailsShare == null) {
        break missingId;
      }

      id = R.id.btnTreatmentDetailReadMore;
      TextView btnTreatmentDetailReadMore = ViewFinder.findChildViewById(rootView, id);
      if (btnTreatmentDetailReadMore == null) {
        break missingId;
      }

      id = R.id.btnTreatmentDetailStartTreatment;
      Button btnTreatmentDetailStartTreatment = ViewFinder.findChildViewById(rootView, id);
      if (btnTreatmentDetailStartTreatment == null) {
        break missingId;
      }

      id = R.id.dividerTreatmentDetail;
      View dividerTreatmentDetail = ViewFinder.findChildViewById(rootView, id);
      if (dividerTreatmentDetail == null) {
        break missingId;
      }

      id = R.id.dividerTreatmentDetailRecommendedUsage;
      View dividerTreatmentDetailRecommendedUsage = ViewFinder.findChildViewById(rootView, id);
      if (dividerTreatmentDetailRecommendedUsage == null) {
        break missingId;
      }

      id = R.id.ivTreatmentDetail;
      CenterMatrixImageView ivTreatmentDetail = ViewFinder.findChildViewById(rootView, id);
      if (ivTreatmentDetail == null) {
        break missingId;
      }

      id = R.id.loading;
      ZiipProgressLayout loading = ViewFinder.findChildViewById(rootView, id);
      if (loading == null) {
        break missingId;
      }

      // The NestedScrollView, RecyclerView and TableLayout are each found as a single view; their
      // children have no fields in this binding.
      id = R.id.nsvTreatmentDetail;
      NestedScrollView nsvTreatmentDetail = ViewFinder.findChildViewById(rootView, id);
      if (nsvTreatmentDetail == null) {
        break missingId;
      }

      id = R.id.rflTreatmentDetailTopCorners;
      RoundedFrameLayout rflTreatmentDetailTopCorners = ViewFinder.findChildViewById(rootView, id);
      if (rflTreatmentDetailTopCorners == null) {
        break missingId;
      }

      id = R.id.rvTreatmentDetailLabels;
      RecyclerView rvTreatmentDetailLabels = ViewFinder.findChildViewById(rootView, id);
      if (rvTreatmentDetailLabels == null) {
        break missingId;
      }

      id = R.id.tivTreatmentDetailIntensity;
      // Custom views such as TreatmentIntensityView are looked up like platform views; bind
      // depends only on their id being present.
      TreatmentIntensityView tivTreatmentDetailIntensity = ViewFinder.findChildViewById(rootView, id);
      if (tivTreatmentDetailIntensity == null) {
        break missingId;
      }

      id = R.id.tlTreatmentDetailRecommendedUsage;
      TableLayout tlTreatmentDetailRecommendedUsage = ViewFinder.findChildViewById(rootView, id);
      if (tlTreatmentDetailRecommendedUsage == null) {
        break missingId;
      }

      id = R.id.toolbarTreatmentDetail;
      ToolbarView toolbarTreatmentDetail = ViewFinder.findChildViewById(rootView, id);
      if (toolbarTreatmentDetail == null) {
        break missingId;
      }

      id = R.id.txtTreatmentDetailDescription;
      TextView txtTreatmentDetailDescription = ViewFinder.findChildViewById(rootView, id);
      if (txtTreatmentDetailDescription == null) {
        break missingId;
      }

      id = R.id.txtTreatmentDetailDuration;
      TextView txtTreatmentDetailDuration = ViewFinder.findChildViewById(rootView, id);
      if (txtTreatmentDetailDuration == null) {
        break missingId;
      }

      id = R.id.txtTreatmentDetailName;
      TextView txtTreatmentDetailName = ViewFinder.findChildViewById(rootView, id);
      if (txtTreatmentDetailName == null) {
        break missingId;
      }

      id = R.id.txtTreatmentDetailRecommendedUsage;
      TextView txtTreatmentDetailRecommendedUsage = ViewFinder.findChildViewById(rootView, id);
      if (txtTreatmentDetailRecommendedUsage == null) {
        break missingId;
      }

      id = R.id.vgTreatmentDetail;
      LinearLayout vgTreatmentDetail = ViewFinder.findChildViewById(rootView, id);
      if (vgTreatmentDetail == null) {
        break missingId;
      }

      id = R.id.vgTreatmentDetailHeader;
      FrameLayout vgTreatmentDetailHeader = ViewFinder.findChildViewById(rootView, id);
      if (vgTreatmentDetailHeader == null) {
        break missingId;
      }

      id = R.id.vgTreatmentDetailTopCorners;
      FrameLayout vgTreatmentDetailTopCorners = ViewFinder.findChildViewById(rootView, id);
      if (vgTreatmentDetailTopCorners == null) {
        break missingId;
      }

      // Reached only after all twenty-one lookups succeed; the root cast throws ClassCastException
      // if the layout root is not a CoordinatorLayout, and that check comes after every child was
      // found.
      return new FragmentTreatmentBinding((CoordinatorLayout) rootView, ablTreatmentDetail,
          btnToolbarTreatmentDetailsShare, btnTreatmentDetailReadMore,
          btnTreatmentDetailStartTreatment, dividerTreatmentDetail,
          dividerTreatmentDetailRecommendedUsage, ivTreatmentDetail, loading, nsvTreatmentDetail,
          rflTreatmentDetailTopCorners, rvTreatmentDetailLabels, tivTreatmentDetailIntensity,
          tlTreatmentDetailRecommendedUsage, toolbarTreatmentDetail, txtTreatmentDetailDescription,
          txtTreatmentDetailDuration, txtTreatmentDetailName, txtTreatmentDetailRecommendedUsage,
          vgTreatmentDetail, vgTreatmentDetailHeader, vgTreatmentDetailTopCorners);
    }
    // getResourceName maps the numeric id to its package:type/entry name so the message is
    // readable.
    String missingId = rootView.getResources().getResourceName(id);
    // Callers receive an exception, never a partial binding or null.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
