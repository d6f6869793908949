/*
 * Binds the notification settings layout into final, typed fields so callers reach its views
 * without repeated lookups. Both inflate methods end in bind, and bind can also take a root that
 * was already inflated. bind resolves the four required children in a fixed order and builds the
 * object only when all of them are found; otherwise it throws, naming the first absent id.
 */
package com.zenrelin.settings.databinding;

import views.ViewFinder;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBinding;

import com.zenrelin.china.R;

public final class FragmentNotificationSettingsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView body;

  @NonNull
  public final TextView btnNotificationOpenAppSettings;

  @NonNull
  public final ImageButton btnToolbarBack;

  @NonNull
  public final ConstraintLayout topBar;

  private FragmentNotificationSettingsBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView body, @NonNull TextView btnNotificationOpenAppSettings,
      @NonNull ImageButton btnToolbarBack, @NonNull ConstraintLayout topBar) {
    this.rootView = rootView;
    this.body = body;
    this.btnNotificationOpenAppSettings = btnNotificationOpenAppSettings;
    this.btnToolbarBack = btnToolbarBack;
    this.topBar = topBar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentNotificationSettingsBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflater applies no container layout params to the root and attaches
    // it nowhere, so the caller must place getRoot() itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentNotificationSettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed but the inflater is never allowed to attach, so the root still takes
    // layout params from the parent. Attaching happens below, so attachToParent true requires a
    // non-null parent.
    View root = inflater.inflate(R.layout.fragment_notification_settings, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentNotificationSettingsBinding bind(@NonNull View rootView) {
    int id;
    // id is set before every lookup, so a null result breaks out with id naming that exact view.
    // For example, if body is present but btnNotificationOpenAppSettings is absent, id holds
    // R.id.btnNotificationOpenAppSettings.
    missingId: {
      id = R.id.body;
      TextView body = ViewFinder.findChildViewById(rootView, id);
      if (body == null) {
        break missingId;
      }

      id = R.id.btnNotificationOpenAppSettings;
      TextView btnNotificationOpenAppSettings = ViewFinder.findChildViewById(rootView, id);
      if (btnNotificationOpenAppSettings == null) {
        break missingId;
      }

      id = R.id.btnToolbarBack;
      ImageButton btnToolbarBack = ViewFinder.findChildViewById(rootView, id);
      if (btnToolbarBack == null) {
        break missingId;
      }

      id = R.id.topBar;
      ConstraintLayout topBar = ViewFinder.findChildViewById(rootView, id);
      if (topBar == null) {
        break missingId;
      }

      return new FragmentNotificationSettingsBinding((ConstraintLayout) rootView, body,
          btnNotificationOpenAppSettings, btnToolbarBack, topBar);
    }
    // getResourceName returns the "package:type/entry" form, so a missing top bar gives "Missing
    // required view with ID: <package>:id/topBar".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
