/*
 * Wraps the firmware-version check layout, whose root is a FrameLayout, and holds typed references
 * to its check button, back button, progress layout and top bar. Both inflate overloads end in
 * bind, and callers can also pass an already inflated view to bind directly. bind resolves every
 * child by ID before it builds the object, so a returned instance always has all four fields set.
 */
package com.zenrelin.firmwareUpdate.databinding;

import views.ViewFinder;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import androidx.viewbinding.ViewBinding;

import com.zenrelin.china.R;
import com.zenrelin.ui.view.ZiipProgressLayout;

public final class FragmentCheckFirmwareVersionBinding implements ViewBinding {
  /**
   * Layout root returned by getRoot; the public fields below are views found beneath it.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final Button btnCheckFirmwareVersion;

  @NonNull
  public final ImageButton btnToolbarBack;

  @NonNull
  public final ZiipProgressLayout loading;

  @NonNull
  public final LinearLayout topBar;

  private FragmentCheckFirmwareVersionBinding(@NonNull FrameLayout rootView,
      @NonNull Button btnCheckFirmwareVersion, @NonNull ImageButton btnToolbarBack,
      @NonNull ZiipProgressLayout loading, @NonNull LinearLayout topBar) {
    this.rootView = rootView;
    this.btnCheckFirmwareVersion = btnCheckFirmwareVersion;
    this.btnToolbarBack = btnToolbarBack;
    this.loading = loading;
    this.topBar = topBar;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCheckFirmwareVersionBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and attach false, so the root is left detached for the caller to
    // place.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCheckFirmwareVersionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes parent only so the inflater can build matching layout params; attaching is left to
    // the check below. Precondition: parent must be non-null when attachToParent is true, or
    // addView throws.
    View root = inflater.inflate(R.layout.fragment_check_firmware_version, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCheckFirmwareVersionBinding bind(@NonNull View rootView) {
    // Looks up each view in turn; the first missing one is reported by its ID.
    int id;
    missingId: {
      id = R.id.btnCheckFirmwareVersion;
      Button btnCheckFirmwareVersion = (Button) ViewFinder.findChildViewById(rootView, id);
      if (btnCheckFirmwareVersion == null) {
        break missingId;
      }

      id = R.id.btnToolbarBack;
      ImageButton btnToolbarBack = (ImageButton) ViewFinder.findChildViewById(rootView, id);
      if (btnToolbarBack == null) {
        break missingId;
      }

      id = R.id.loading;
      ZiipProgressLayout loading = (ZiipProgressLayout) ViewFinder.findChildViewById(rootView, id);
      if (loading == null) {
        break missingId;
      }

      id = R.id.topBar;
      LinearLayout topBar = (LinearLayout) ViewFinder.findChildViewById(rootView, id);
      if (topBar == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a FrameLayout; any other root type throws
      // ClassCastException here.
      return new FragmentCheckFirmwareVersionBinding((FrameLayout) rootView,
          btnCheckFirmwareVersion, btnToolbarBack, loading, topBar);
    }
    // Reached only by a break, with id still holding the ID that failed. For example, a missing
    // btnToolbarBack gives a message ending in its resource name, in package:id/btnToolbarBack
    // form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
