/*
 * Typed access to the edit-password layout: inflate builds it and hands the root to bind, which
 * finds twelve named children, wraps the included error label in its own binding, and stores them
 * with the root in final fields. Construction succeeds only when every lookup does, so fields
 * never hold null. A missing view throws NullPointerException naming the resource.
 */
package com.zenrelin.settings.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;

import androidx.viewbinding.ViewBinding;

import com.zenrelin.china.R;
import com.zenrelin.ui.databinding.LayoutValidationLabelComponentBinding;
import com.zenrelin.ui.view.PasswordFieldLayout;
import com.zenrelin.ui.view.ValidationLayout;
import com.zenrelin.ui.view.ZiipProgressLayout;

import views.ViewFinder;

public final class FragmentEditPasswordBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnSave;

  @NonNull
  public final ImageButton btnToolbarBack;

  /**
   * A nested binding over an included layout rather than a View.
   */
  @NonNull
  public final LayoutValidationLabelComponentBinding editPasswordErrorLabelComponent;

  @NonNull
  public final ZiipProgressLayout loading;

  @NonNull
  public final NestedScrollView nsvEditPassword;

  /**
   * Three password fields, each with a matching ValidationLayout further down; bind finds them
   * independently by id and checks no pairing between them.
   */
  @NonNull
  public final PasswordFieldLayout pflConfirmPassword;

  @NonNull
  public final PasswordFieldLayout pflCurrentPassword;

  @NonNull
  public final PasswordFieldLayout pflNewPassword;

  /**
   * Separate from the root: a nested ConstraintLayout found by id.
   */
  @NonNull
  public final ConstraintLayout topBar;

  @NonNull
  public final ValidationLayout vlConfirmPassword;

  @NonNull
  public final ValidationLayout vlCurrentPassword;

  @NonNull
  public final ValidationLayout vlNewPassword;

  /**
   * Private so that only bind, after all lookups succeed, can create an instance.
   */
  private FragmentEditPasswordBinding(@NonNull ConstraintLayout rootView, @NonNull Button btnSave,
      @NonNull ImageButton btnToolbarBack,
      @NonNull LayoutValidationLabelComponentBinding editPasswordErrorLabelComponent,
      @NonNull ZiipProgressLayout loading, @NonNull NestedScrollView nsvEditPassword,
      @NonNull PasswordFieldLayout pflConfirmPassword,
      @NonNull PasswordFieldLayout pflCurrentPassword,
      @NonNull PasswordFieldLayout pflNewPassword, @NonNull ConstraintLayout topBar,
      @NonNull ValidationLayout vlConfirmPassword, @NonNull ValidationLayout vlCurrentPassword,
      @NonNull ValidationLayout vlNewPassword) {
    this.rootView = rootView;
    this.btnSave = btnSave;
    this.btnToolbarBack = btnToolbarBack;
    this.editPasswordErrorLabelComponent = editPasswordErrorLabelComponent;
    this.loading = loading;
    this.nsvEditPassword = nsvEditPassword;
    this.pflConfirmPassword = pflConfirmPassword;
    this.pflCurrentPassword = pflCurrentPassword;
    this.pflNewPassword = pflNewPassword;
    this.topBar = topBar;
    this.vlConfirmPassword = vlConfirmPassword;
    this.vlCurrentPassword = vlCurrentPassword;
    this.vlNewPassword = vlNewPassword;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentEditPasswordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentEditPasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so the root is added by hand below, while a non-null parent still
    // supplies layout params; with attachToParent true, parent must be non-null.
    View root = inflater.inflate(R.layout.fragment_edit_password, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentEditPasswordBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; on the first missing one, id holds its resource id.
    int id;
    // Each failed lookup breaks to the throw after this labeled block, so the return inside runs
    // only when all twelve views were found; id always names the view being checked at that
    // moment.
    missingId: {
      id = R.id.btnSave;
      Button btnSave = (Button) ViewFinder.findChildViewById(rootView, id);
      if (btnSave == null) {
        break missingId;
      }

      id = R.id.btnToolbarBack;
      ImageButton btnToolbarBack = (ImageButton) ViewFinder.findChildViewById(rootView, id);
      if (btnToolbarBack == null) {
        break missingId;
      }

      // Checked third because lookups follow alphabetical id order, not layout order.
      id = R.id.editPasswordErrorLabelComponent;
      View editPasswordErrorLabelComponent = ViewFinder.findChildViewById(rootView, id);
      if (editPasswordErrorLabelComponent == null) {
        break missingId;
      }
      // Bound only after the null check, so the nested binding never receives null.
      LayoutValidationLabelComponentBinding binding_editPasswordErrorLabelComponent = LayoutValidationLabelComponentBinding.bind(editPasswordErrorLabelComponent);

      id = R.id.loading;
      ZiipProgressLayout loading = (ZiipProgressLayout) ViewFinder.findChildViewById(rootView, id);
      if (loading == null) {
        break missingId;
      }

      id = R.id.nsvEditPassword;
      NestedScrollView nsvEditPassword = (NestedScrollView) ViewFinder.findChildViewById(rootView, id);
      if (nsvEditPassword == null) {
        break missingId;
      }

      // Alphabetical order puts confirm before current: if pflConfirmPassword and
      // pflCurrentPassword are both absent, the error names pflConfirmPassword and the
      // current-password lookup never runs.
      id = R.id.pflConfirmPassword;
      // The cast trusts the layout's view class; a view with this id but another type throws
      // ClassCastException rather than the missing-view error.
      PasswordFieldLayout pflConfirmPassword = (PasswordFieldLayout) ViewFinder.findChildViewById(rootView, id);
      if (pflConfirmPassword == null) {
        break missingId;
      }

      id = R.id.pflCurrentPassword;
      PasswordFieldLayout pflCurrentPassword = (PasswordFieldLayout) ViewFinder.findChildViewById(rootView, id);
      if (pflCurrentPassword == null) {
        break missingId;
      }

      id = R.id.pflNewPassword;
      PasswordFieldLayout pflNewPassword = (PasswordFieldLayout) ViewFinder.findChildViewById(rootView, id);
      if (pflNewPassword == null) {
        break missingId;
      }

      id = R.id.topBar;
      ConstraintLayout topBar = (ConstraintLayout) ViewFinder.findChildViewById(rootView, id);
      if (topBar == null) {
        break missingId;
      }

      id = R.id.vlConfirmPassword;
      ValidationLayout vlConfirmPassword = (ValidationLayout) ViewFinder.findChildViewById(rootView, id);
      if (vlConfirmPassword == null) {
        break missingId;
      }

      id = R.id.vlCurrentPassword;
      ValidationLayout vlCurrentPassword = (ValidationLayout) ViewFinder.findChildViewById(rootView, id);
      if (vlCurrentPassword == null) {
        break missingId;
      }

      id = R.id.vlNewPassword;
      ValidationLayout vlNewPassword = (ValidationLayout) ViewFinder.findChildViewById(rootView, id);
      if (vlNewPassword == null) {
        break missingId;
      }

      // The root must itself be a ConstraintLayout or this cast throws; arguments follow the
      // private constructor's order.
      return new FragmentEditPasswordBinding((ConstraintLayout) rootView, btnSave, btnToolbarBack,
          binding_editPasswordErrorLabelComponent, loading, nsvEditPassword, pflConfirmPassword,
          pflCurrentPassword, pflNewPassword, topBar, vlConfirmPassword, vlCurrentPassword,
          vlNewPassword);
    }
    // Reached only via a break; getResourceName turns id into its full package:type/entry name for
    // the message and throws Resources.NotFoundException if the id is unknown.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
