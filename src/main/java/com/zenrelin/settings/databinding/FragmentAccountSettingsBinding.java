/*
 * Typed access to the account settings layout: inflate builds the layout and passes its root to
 * bind, which looks up seventeen named children, wraps the included error label in its own
 * binding, and stores them all with the root in final fields. A binding exists only once every
 * lookup has succeeded, so callers can use each field without null checks. A missing view instead
 * throws NullPointerException naming its resource.
 */
package com.zenrelin.settings.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;

import androidx.viewbinding.ViewBinding;

import com.google.android.material.button.MaterialButton;
import com.zenrelin.china.R;
import com.zenrelin.ui.databinding.LayoutValidationLabelComponentBinding;
import com.zenrelin.ui.view.ValidationLayout;
import com.zenrelin.ui.view.ZiipProgressLayout;

import views.ViewFinder;

public final class FragmentAccountSettingsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Held as a nested binding for an included layout, not as a View; its own bind runs against the
   * found view.
   */
  @NonNull
  public final LayoutValidationLabelComponentBinding accountSettingErrorLabelComponent;

  @NonNull
  public final Button btnAccountSettingEmailEdit;

  @NonNull
  public final Button btnAccountSettingPasswordEdit;

  @NonNull
  public final MaterialButton btnDeleteAccount;

  @NonNull
  public final Button btnSave;

  @NonNull
  public final ImageButton btnToolbarBack;

  /**
   * Edit fields for first and last name; bind checks only that their ids exist under the root, not
   * how they are nested.
   */
  @NonNull
  public final EditText etxtAccountSettingFirstName;

  @NonNull
  public final EditText etxtAccountSettingLastName;

  @NonNull
  public final ZiipProgressLayout loading;

  @NonNull
  public final NestedScrollView nsvAccountSetting;

  @NonNull
  public final ConstraintLayout topBar;

  @NonNull
  public final TextView txtAccountSettingEmail;

  @NonNull
  public final TextView txtAccountSettingPassword;

  @NonNull
  public final ValidationLayout vlAccountSettingEmail;

  @NonNull
  public final ValidationLayout vlAccountSettingFirstName;

  @NonNull
  public final ValidationLayout vlAccountSettingLastName;

  @NonNull
  public final ValidationLayout vlAccountSettingPassword;

  /**
   * Private so every instance comes from bind, which passes only views it has found.
   */
  private FragmentAccountSettingsBinding(@NonNull ConstraintLayout rootView,
      @NonNull LayoutValidationLabelComponentBinding accountSettingErrorLabelComponent,
      @NonNull Button btnAccountSettingEmailEdit, @NonNull Button btnAccountSettingPasswordEdit,
      @NonNull MaterialButton btnDeleteAccount, @NonNull Button btnSave,
      @NonNull ImageButton btnToolbarBack, @NonNull EditText etxtAccountSettingFirstName,
      @NonNull EditText etxtAccountSettingLastName, @NonNull ZiipProgressLayout loading,
      @NonNull NestedScrollView nsvAccountSetting, @NonNull ConstraintLayout topBar,
      @NonNull TextView txtAccountSettingEmail, @NonNull TextView txtAccountSettingPassword,
      @NonNull ValidationLayout vlAccountSettingEmail,
      @NonNull ValidationLayout vlAccountSettingFirstName,
      @NonNull ValidationLayout vlAccountSettingLastName,
      @NonNull ValidationLayout vlAccountSettingPassword) {
    this.rootView = rootView;
    this.accountSettingErrorLabelComponent = accountSettingErrorLabelComponent;
    this.btnAccountSettingEmailEdit = btnAccountSettingEmailEdit;
    this.btnAccountSettingPasswordEdit = btnAccountSettingPasswordEdit;
    this.btnDeleteAccount = btnDeleteAccount;
    this.btnSave = btnSave;
    this.btnToolbarBack = btnToolbarBack;
    this.etxtAccountSettingFirstName = etxtAccountSettingFirstName;
    this.etxtAccountSettingLastName = etxtAccountSettingLastName;
    this.loading = loading;
    this.nsvAccountSetting = nsvAccountSetting;
    this.topBar = topBar;
    this.txtAccountSettingEmail = txtAccountSettingEmail;
    this.txtAccountSettingPassword = txtAccountSettingPassword;
    this.vlAccountSettingEmail = vlAccountSettingEmail;
    this.vlAccountSettingFirstName = vlAccountSettingFirstName;
    this.vlAccountSettingLastName = vlAccountSettingLastName;
    this.vlAccountSettingPassword = vlAccountSettingPassword;
  }

  /**
   * Typed as ConstraintLayout because bind casts the root to that class.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAccountSettingsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAccountSettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so the root can be added by hand below, while a non-null parent
    // still supplies layout params.
    View root = inflater.inflate(R.layout.fragment_account_settings, parent, false);
    // When attachToParent is true, parent must be non-null or addView throws.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAccountSettingsBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; on the first missing one, id holds its resource id.
    int id;
    // Every failed lookup breaks out of this labeled block to the throw after it, so the return
    // inside is reached only when all seventeen views were found; the label and the String named
    // missingId below share a name, but Java keeps labels in a separate namespace.
    missingId: {
      // Lookups run in alphabetical order of id name; for example, if btnSave and loading are both
      // absent, the four earlier lookups succeed, id becomes R.id.btnSave, the break fires, and
      // the error names btnSave while loading is never checked.
      id = R.id.accountSettingErrorLabelComponent;
      View accountSettingErrorLabelComponent = ViewFinder.findChildViewById(rootView, id);
      if (accountSettingErrorLabelComponent == null) {
        break missingId;
      }
      // Bound only after the null check, so the nested binding never receives null.
      LayoutValidationLabelComponentBinding binding_accountSettingErrorLabelComponent = LayoutValidationLabelComponentBinding.bind(accountSettingErrorLabelComponent);

      id = R.id.btnAccountSettingEmailEdit;
      // The cast trusts the layout's view class: a view with this id but another type throws
      // ClassCastException here, not the missing-view error.
      Button btnAccountSettingEmailEdit = (Button) ViewFinder.findChildViewById(rootView, id);
      if (btnAccountSettingEmailEdit == null) {
        break missingId;
      }

      id = R.id.btnAccountSettingPasswordEdit;
      Button btnAccountSettingPasswordEdit = (Button) ViewFinder.findChildViewById(rootView, id);
      if (btnAccountSettingPasswordEdit == null) {
        break missingId;
      }

      id = R.id.btnDeleteAccount;
      // Declared as MaterialButton, a narrower type than the other buttons, so the layout must use
      // that class for this id.
      MaterialButton btnDeleteAccount = (MaterialButton) ViewFinder.findChildViewById(rootView, id);
      if (btnDeleteAccount == null) {
        break missingId;
      }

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

      id = R.id.etxtAccountSettingFirstName;
      EditText etxtAccountSettingFirstName = (EditText) ViewFinder.findChildViewById(rootView, id);
      if (etxtAccountSettingFirstName == null) {
        break missingId;
      }

      id = R.id.etxtAccountSettingLastName;
      EditText etxtAccountSettingLastName = (EditText) ViewFinder.findChildViewById(rootView, id);
      if (etxtAccountSettingLastName == null) {
        break missingId;
      }

      id = R.id.loading;
      // The cast holds only if the layout declares ZiipProgressLayout or a subclass for this id.
      ZiipProgressLayout loading = (ZiipProgressLayout) ViewFinder.findChildViewById(rootView, id);
      if (loading == null) {
        break missingId;
      }

      id = R.id.nsvAccountSetting;
      NestedScrollView nsvAccountSetting = (NestedScrollView) ViewFinder.findChildViewById(rootView, id);
      if (nsvAccountSetting == null) {
        break missingId;
      }

      id = R.id.topBar;
      // topBar is a nested ConstraintLayout found by id, distinct from the root ConstraintLayout.
      ConstraintLayout topBar = (ConstraintLayout) ViewFinder.findChildViewById(rootView, id);
      if (topBar == null) {
        break missingId;
      }

      id = R.id.txtAccountSettingEmail;
      TextView txtAccountSettingEmail = (TextView) ViewFinder.findChildViewById(rootView, id);
      if (txtAccountSettingEmail == null) {
        break missingId;
      }

      id = R.id.txtAccountSettingPassword;
      TextView txtAccountSettingPassword = (TextView) ViewFinder.findChildViewById(rootView, id);
      if (txtAccountSettingPassword == null) {
        break missingId;
      }

      id = R.id.vlAccountSettingEmail;
      ValidationLayout vlAccountSettingEmail = (ValidationLayout) ViewFinder.findChildViewById(rootView, id);
      if (vlAccountSettingEmail == null) {
        break missingId;
      }

      id = R.id.vlAccountSettingFirstName;
      ValidationLayout vlAccountSettingFirstName = (ValidationLayout) ViewFinder.findChildViewById(rootView, id);
      if (vlAccountSettingFirstName == null) {
        break missingId;
      }

      id = R.id.vlAccountSettingLastName;
      ValidationLayout vlAccountSettingLastName = (ValidationLayout) ViewFinder.findChildViewById(rootView, id);
      if (vlAccountSettingLastName == null) {
        break missingId;
      }

      id = R.id.vlAccountSettingPassword;
      ValidationLayout vlAccountSettingPassword = (ValidationLayout) ViewFinder.findChildViewById(rootView, id);
      if (vlAccountSettingPassword == null) {
        break missingId;
      }

      // The root must itself be a ConstraintLayout or this cast throws; argument order matches the
      // private constructor's parameter list.
      return new FragmentAccountSettingsBinding((ConstraintLayout) rootView,
          binding_accountSettingErrorLabelComponent, btnAccountSettingEmailEdit,
          btnAccountSettingPasswordEdit, btnDeleteAccount, btnSave, btnToolbarBack,
          etxtAccountSettingFirstName, etxtAccountSettingLastName, loading, nsvAccountSetting,
          topBar, txtAccountSettingEmail, txtAccountSettingPassword, vlAccountSettingEmail,
          vlAccountSettingFirstName, vlAccountSettingLastName, vlAccountSettingPassword);
    }
    // Reached only via a break; getResourceName turns the numeric id into its full
    // package:type/entry name for the message, and itself throws Resources.NotFoundException if
    // the id is unknown to these resources.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
