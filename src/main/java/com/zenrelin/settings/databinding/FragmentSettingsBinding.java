/*
 * Binds the main settings screen layout into typed fields: a back button, a progress view, eleven
 * SettingButtonView rows, a scroll view, the top bar and five text views. Callers get an instance
 * by inflating through either inflate overload or by calling bind on an existing root. bind is the
 * only place the private constructor is reached. Lookups run in the same order as the fields are
 * declared, and the first one that comes back null stops the search and becomes an exception
 * carrying that view's resource name.
 */
package com.zenrelin.settings.databinding;

import views.ViewFinder;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBinding;

import com.zenrelin.china.R;
import com.zenrelin.settings.view.SettingButtonView;
import com.zenrelin.ui.view.ZiipProgressLayout;

public final class FragmentSettingsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageButton btnToolbarBack;

  @NonNull
  public final ZiipProgressLayout loading;

  /**
   * Each of the eleven sbv fields refers to a separate child looked up by its own id. All of them
   * are required: bind throws rather than leave one unset.
   */
  @NonNull
  public final SettingButtonView sbvAccountSettings;

  @NonNull
  public final SettingButtonView sbvAddresses;

  @NonNull
  public final SettingButtonView sbvAppSettings;

  @NonNull
  public final SettingButtonView sbvContactUs;

  @NonNull
  public final SettingButtonView sbvFaq;

  @NonNull
  public final SettingButtonView sbvFirmware;

  @NonNull
  public final SettingButtonView sbvLogOut;

  @NonNull
  public final SettingButtonView sbvManageSubscription;

  @NonNull
  public final SettingButtonView sbvNotifications;

  @NonNull
  public final SettingButtonView sbvOrders;

  @NonNull
  public final SettingButtonView sbvPaymentMethods;

  @NonNull
  public final ScrollView scrollView;

  @NonNull
  public final ConstraintLayout topBar;

  @NonNull
  public final TextView txtIcpNumber;

  @NonNull
  public final TextView txtSettingsPatents;

  @NonNull
  public final TextView txtSettingsTermsOfServiceAndPrivacyPolicy;

  @NonNull
  public final TextView userEmail;

  @NonNull
  public final TextView userName;

  /**
   * Private and called only by bind after all twenty lookups succeed, so every public field of a
   * built instance is non-null and is never reassigned.
   */
  private FragmentSettingsBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageButton btnToolbarBack, @NonNull ZiipProgressLayout loading,
      @NonNull SettingButtonView sbvAccountSettings, @NonNull SettingButtonView sbvAddresses,
      @NonNull SettingButtonView sbvAppSettings, @NonNull SettingButtonView sbvContactUs,
      @NonNull SettingButtonView sbvFaq, @NonNull SettingButtonView sbvFirmware,
      @NonNull SettingButtonView sbvLogOut, @NonNull SettingButtonView sbvManageSubscription,
      @NonNull SettingButtonView sbvNotifications, @NonNull SettingButtonView sbvOrders,
      @NonNull SettingButtonView sbvPaymentMethods, @NonNull ScrollView scrollView,
      @NonNull ConstraintLayout topBar, @NonNull TextView txtIcpNumber,
      @NonNull TextView txtSettingsPatents,
      @NonNull TextView txtSettingsTermsOfServiceAndPrivacyPolicy, @NonNull TextView userEmail,
      @NonNull TextView userName) {
    this.rootView = rootView;
    this.btnToolbarBack = btnToolbarBack;
    this.loading = loading;
    this.sbvAccountSettings = sbvAccountSettings;
    this.sbvAddresses = sbvAddresses;
    this.sbvAppSettings = sbvAppSettings;
    this.sbvContactUs = sbvContactUs;
    this.sbvFaq = sbvFaq;
    this.sbvFirmware = sbvFirmware;
    this.sbvLogOut = sbvLogOut;
    this.sbvManageSubscription = sbvManageSubscription;
    this.sbvNotifications = sbvNotifications;
    this.sbvOrders = sbvOrders;
    this.sbvPaymentMethods = sbvPaymentMethods;
    this.scrollView = scrollView;
    this.topBar = topBar;
    this.txtIcpNumber = txtIcpNumber;
    this.txtSettingsPatents = txtSettingsPatents;
    this.txtSettingsTermsOfServiceAndPrivacyPolicy = txtSettingsTermsOfServiceAndPrivacyPolicy;
    this.userEmail = userEmail;
    this.userName = userName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSettingsBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the root is neither attached nor given container layout params, so the
    // caller has to add getRoot() to the view tree.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so the inflater returns the layout's own root rather than
    // the parent. When attachToParent is true the code adds that root by hand, which needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.fragment_settings, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind is handed the inflated root rather than the parent, so getRoot returns the layout's own
    // top view.
    return bind(root);
  }

  @NonNull
  public static FragmentSettingsBinding bind(@NonNull View rootView) {
    int id;
    // Breaking out of this labeled block is how any missing view reaches the error path below. A
    // full success returns from inside the block, so the code after it runs only on failure.
    missingId: {
      // Assigning id before each lookup keeps it pointing at the view being searched, so the
      // reported name is the first missing one even when several are absent. If both scrollView
      // and userName are missing, the message names scrollView.
      id = R.id.btnToolbarBack;
      ImageButton btnToolbarBack = ViewFinder.findChildViewById(rootView, id);
      if (btnToolbarBack == null) {
        break missingId;
      }

      id = R.id.loading;
      ZiipProgressLayout loading = ViewFinder.findChildViewById(rootView, id);
      if (loading == null) {
        break missingId;
      }

      id = R.id.sbvAccountSettings;
      SettingButtonView sbvAccountSettings = ViewFinder.findChildViewById(rootView, id);
      if (sbvAccountSettings == null) {
        break missingId;
      }

      id = R.id.sbvAddresses;
      SettingButtonView sbvAddresses = ViewFinder.findChildViewById(rootView, id);
      if (sbvAddresses == null) {
        break missingId;
      }

      id = R.id.sbvAppSettings;
      SettingButtonView sbvAppSettings = ViewFinder.findChildViewById(rootView, id);
      if (sbvAppSettings == null) {
        break missingId;
      }

      id = R.id.sbvContactUs;
      SettingButtonView sbvContactUs = ViewFinder.findChildViewById(rootView, id);
      if (sbvContactUs == null) {
        break missingId;
      }

      id = R.id.sbvFaq;
      SettingButtonView sbvFaq = ViewFinder.findChildViewById(rootView, id);
      if (sbvFaq == null) {
        break missingId;
      }

      id = R.id.sbvFirmware;
      SettingButtonView sbvFirmware = ViewFinder.findChildViewById(rootView, id);
      if (sbvFirmware == null) {
        break missingId;
      }

      id = R.id.sbvLogOut;
      SettingButtonView sbvLogOut = ViewFinder.findChildViewById(rootView, id);
      if (sbvLogOut == null) {
        break missingId;
      }

      id = R.id.sbvManageSubscription;
      SettingButtonView sbvManageSubscription = ViewFinder.findChildViewById(rootView, id);
      if (sbvManageSubscription == null) {
        break missingId;
      }

      id = R.id.sbvNotifications;
      SettingButtonView sbvNotifications = ViewFinder.findChildViewById(rootView, id);
      if (sbvNotifications == null) {
        break missingId;
      }

      id = R.id.sbvOrders;
      SettingButtonView sbvOrders = ViewFinder.findChildViewById(rootView, id);
      if (sbvOrders == null) {
        break missingId;
      }

      id = R.id.sbvPaymentMethods;
      SettingButtonView sbvPaymentMethods = ViewFinder.findChildViewById(rootView, id);
      if (sbvPaymentMethods == null) {
        break missingId;
      }

      id = R.id.scrollView;
      ScrollView scrollView = ViewFinder.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.topBar;
      ConstraintLayout topBar = ViewFinder.findChildViewById(rootView, id);
      if (topBar == null) {
        break missingId;
      }

      id = R.id.txtIcpNumber;
      TextView txtIcpNumber = ViewFinder.findChildViewById(rootView, id);
      if (txtIcpNumber == null) {
        break missingId;
      }

      id = R.id.txtSettingsPatents;
      TextView txtSettingsPatents = ViewFinder.findChildViewById(rootView, id);
      if (txtSettingsPatents == null) {
        break missingId;
      }

      id = R.id.txtSettingsTermsOfServiceAndPrivacyPolicy;
      TextView txtSettingsTermsOfServiceAndPrivacyPolicy = ViewFinder.findChildViewById(rootView, id);
      if (txtSettingsTermsOfServiceAndPrivacyPolicy == null) {
        break missingId;
      }

      id = R.id.userEmail;
      TextView userEmail = ViewFinder.findChildViewById(rootView, id);
      if (userEmail == null) {
        break missingId;
      }

      id = R.id.userName;
      TextView userName = ViewFinder.findChildViewById(rootView, id);
      if (userName == null) {
        break missingId;
      }

      // The root is cast rather than looked up, so a root that is not a ConstraintLayout throws
      // ClassCastException here even when all twenty children exist.
      return new FragmentSettingsBinding((ConstraintLayout) rootView, btnToolbarBack, loading,
          sbvAccountSettings, sbvAddresses, sbvAppSettings, sbvContactUs, sbvFaq, sbvFirmware,
          sbvLogOut, sbvManageSubscription, sbvNotifications, sbvOrders, sbvPaymentMethods,
          scrollView, topBar, txtIcpNumber, txtSettingsPatents,
          txtSettingsTermsOfServiceAndPrivacyPolicy, userEmail, userName);
    }
    // getResourceName returns the "package:type/entry" form, so a missing loading view yields
    // "Missing required view with ID: <package>:id/loading". The exception type is
    // NullPointerException, not a resource or state error.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
