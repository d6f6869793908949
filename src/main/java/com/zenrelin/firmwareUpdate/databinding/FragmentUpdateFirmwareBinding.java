/*
 * Binds the firmware-update layout, a LinearLayout root holding a close button, an update button,
 * a circular progress indicator, a top bar and a text view. Both inflate overloads lead into bind,
 * which looks up each child by ID and constructs the binding only once all five are found;
 * otherwise it throws, naming the missing ID. The instance holds no other state, so each field
 * stays tied to this one inflated root.
 */
package com.zenrelin.firmwareUpdate.databinding;

import views.ViewFinder;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import androidx.viewbinding.ViewBinding;

import com.google.android.material.progressindicator.CircularProgressIndicator;
import com.zenrelin.china.R;

public final class FragmentUpdateFirmwareBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot, which narrows the ViewBinding return type to
   * LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageButton btnDialogClose;

  @NonNull
  public final Button btnUpdateFirmware;

  @NonNull
  public final CircularProgressIndicator progressIndicator;

  @NonNull
  public final LinearLayout topBar;

  @NonNull
  public final TextView tvCurrentActivity;

  private FragmentUpdateFirmwareBinding(@NonNull LinearLayout rootView,
      @NonNull ImageButton btnDialogClose, @NonNull Button btnUpdateFirmware,
      @NonNull CircularProgressIndicator progressIndicator, @NonNull LinearLayout topBar,
      @NonNull TextView tvCurrentActivity) {
    this.rootView = rootView;
    this.btnDialogClose = btnDialogClose;
    this.btnUpdateFirmware = btnUpdateFirmware;
    this.progressIndicator = progressIndicator;
    this.topBar = topBar;
    this.tvCurrentActivity = tvCurrentActivity;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentUpdateFirmwareBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as calling the three-argument overload with no parent and no attach.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentUpdateFirmwareBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is never forwarded to the inflater; the flag is honored by the explicit
    // addView below, which needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_update_firmware, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentUpdateFirmwareBinding bind(@NonNull View rootView) {
    // Looks up each view in turn; the first missing one is reported by its ID.
    int id;
    // Each break leaves this block early, skips the constructor call and lands on the throw with
    // id set to the last ID tried.
    missingId: {
      id = R.id.btnDialogClose;
      ImageButton btnDialogClose = (ImageButton) ViewFinder.findChildViewById(rootView, id);
      if (btnDialogClose == null) {
        break missingId;
      }

      id = R.id.btnUpdateFirmware;
      Button btnUpdateFirmware = (Button) ViewFinder.findChildViewById(rootView, id);
      if (btnUpdateFirmware == null) {
        break missingId;
      }

      id = R.id.progressIndicator;
      CircularProgressIndicator progressIndicator =
          (CircularProgressIndicator) ViewFinder.findChildViewById(rootView, id);
      if (progressIndicator == null) {
        break missingId;
      }

      id = R.id.topBar;
      LinearLayout topBar = (LinearLayout) ViewFinder.findChildViewById(rootView, id);
      if (topBar == null) {
        break missingId;
      }

      id = R.id.tvCurrentActivity;
      TextView tvCurrentActivity = (TextView) ViewFinder.findChildViewById(rootView, id);
      if (tvCurrentActivity == null) {
        break missingId;
      }

      // The root is cast to LinearLayout, so a view whose root is another type fails here even
      // after all children were found.
      return new FragmentUpdateFirmwareBinding((LinearLayout) rootView, btnDialogClose,
          btnUpdateFirmware, progressIndicator, topBar, tvCurrentActivity);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
