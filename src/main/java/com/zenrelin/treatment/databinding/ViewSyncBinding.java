/*
 * Holds typed references to the nineteen child views of the view_sync layout so callers can use
 * them without repeated lookups. Instances come only from bind, which looks up each required ID
 * under the given root and throws with the resource name of the first one not found. The inflate
 * path first adds the layout into a caller-supplied parent and then binds that parent. Every field
 * is final, so a binding keeps pointing at the view objects it found when it was built.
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
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import com.zenrelin.china.R;
import com.zenrelin.ui.view.RoundedFrameLayout;
import com.zenrelin.ui.view.ZiipProgressBar;

public final class ViewSyncBinding implements ViewBinding {
  /**
   * The view bind searched from. For inflate this is the caller's parent, not a view created by
   * the inflation.
   */
  private final View rootView;

  public final Button btnSyncViewCancelSync;

  public final TextView btnSyncViewErrorOpenAppSettings;

  public final View dividerSyncView;

  public final ImageView imgSyncViewCheckmark;

  public final ScrollView svSyncView;

  public final TextView txtSynViewErrorDescription;

  public final TextView txtSyncViewDescription;

  public final TextView txtSyncViewErrorBluetooth;

  public final TextView txtSyncViewErrorDistance;

  public final TextView txtSyncViewErrorHeadline;

  public final TextView txtSyncViewErrorPower;

  public final TextView txtSyncViewTitle;

  public final View vSyncViewLining;

  public final FrameLayout vfSyncViewIndicator;

  public final LinearLayout vgSyncViewError;

  public final RoundedFrameLayout vgSyncViewReminder;

  public final RoundedFrameLayout vgSyncViewSheet;

  public final LinearLayout vgSyncViewSyncing;

  public final ZiipProgressBar zpbSyncViewSpinner;

  /**
   * Several neighbouring parameters share the type TextView or RoundedFrameLayout. Swapping
   * arguments here or in bind's call still compiles, but the views land in the wrong fields.
   */
  private ViewSyncBinding(View rootView, Button btnSyncViewCancelSync,
      TextView btnSyncViewErrorOpenAppSettings, View dividerSyncView, ImageView imgSyncViewCheckmark,
      ScrollView svSyncView, TextView txtSynViewErrorDescription, TextView txtSyncViewDescription,
      TextView txtSyncViewErrorBluetooth, TextView txtSyncViewErrorDistance,
      TextView txtSyncViewErrorHeadline, TextView txtSyncViewErrorPower, TextView txtSyncViewTitle,
      View vSyncViewLining, FrameLayout vfSyncViewIndicator, LinearLayout vgSyncViewError,
      RoundedFrameLayout vgSyncViewReminder, RoundedFrameLayout vgSyncViewSheet,
      LinearLayout vgSyncViewSyncing, ZiipProgressBar zpbSyncViewSpinner) {
    this.rootView = rootView;
    this.btnSyncViewCancelSync = btnSyncViewCancelSync;
    this.btnSyncViewErrorOpenAppSettings = btnSyncViewErrorOpenAppSettings;
    this.dividerSyncView = dividerSyncView;
    this.imgSyncViewCheckmark = imgSyncViewCheckmark;
    this.svSyncView = svSyncView;
    this.txtSynViewErrorDescription = txtSynViewErrorDescription;
    this.txtSyncViewDescription = txtSyncViewDescription;
    this.txtSyncViewErrorBluetooth = txtSyncViewErrorBluetooth;
    this.txtSyncViewErrorDistance = txtSyncViewErrorDistance;
    this.txtSyncViewErrorHeadline = txtSyncViewErrorHeadline;
    this.txtSyncViewErrorPower = txtSyncViewErrorPower;
    this.txtSyncViewTitle = txtSyncViewTitle;
    this.vSyncViewLining = vSyncViewLining;
    this.vfSyncViewIndicator = vfSyncViewIndicator;
    this.vgSyncViewError = vgSyncViewError;
    this.vgSyncViewReminder = vgSyncViewReminder;
    this.vgSyncViewSheet = vgSyncViewSheet;
    this.vgSyncViewSyncing = vgSyncViewSyncing;
    this.zpbSyncViewSpinner = zpbSyncViewSpinner;
  }

  @Override
  public View getRoot() {
    // Returns the parent given to inflate, or whatever view was passed directly to bind.
    return rootView;
  }

  /**
   * Unlike the three-argument inflate of the other bindings, this one always attaches. It requires
   * a non-null parent and makes that parent the binding's root.
   */
  public static ViewSyncBinding inflate(LayoutInflater inflater,
      ViewGroup parent) {
    // Rejects a null parent up front, with the argument name in the message, before any inflation
    // happens.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // With a non-null root and no attach flag, LayoutInflater adds the inflated views to parent
    // and returns parent itself, so ignoring the return value loses nothing.
    inflater.inflate(R.layout.view_sync, parent);
    return bind(parent);
  }

  /**
   * Looks up all nineteen views in a fixed order. id is reassigned before each lookup, so when a
   * lookup returns null and control leaves the block, id names exactly that view.
   */
  public static ViewSyncBinding bind(View rootView) {
    // Breaks out with the ID of the first missing view.
    int id;
    // The labeled block sends every failed check to the one error path below it. The return inside
    // the block is reached only when all lookups succeeded.
    missingId: {
      id = R.id.btnSyncViewCancelSync;
      Button btnSyncViewCancelSync = ViewFinder.findChildViewById(rootView, id);
      if (btnSyncViewCancelSync == null) {
        break missingId;
      }

      id = R.id.btnSyncViewErrorOpenAppSettings;
      TextView btnSyncViewErrorOpenAppSettings = ViewFinder.findChildViewById(rootView, id);
      if (btnSyncViewErrorOpenAppSettings == null) {
        break missingId;
      }

      // Example: if the layout lacked dividerSyncView, the first two lookups succeed, id becomes
      // R.id.dividerSyncView, and the exception names that view's resource.
      id = R.id.dividerSyncView;
      View dividerSyncView = ViewFinder.findChildViewById(rootView, id);
      if (dividerSyncView == null) {
        break missingId;
      }

      id = R.id.imgSyncViewCheckmark;
      ImageView imgSyncViewCheckmark = ViewFinder.findChildViewById(rootView, id);
      if (imgSyncViewCheckmark == null) {
        break missingId;
      }

      id = R.id.svSyncView;
      ScrollView svSyncView = ViewFinder.findChildViewById(rootView, id);
      if (svSyncView == null) {
        break missingId;
      }

      id = R.id.txtSynViewErrorDescription;
      TextView txtSynViewErrorDescription = ViewFinder.findChildViewById(rootView, id);
      if (txtSynViewErrorDescription == null) {
        break missingId;
      }

      id = R.id.txtSyncViewDescription;
      TextView txtSyncViewDescription = ViewFinder.findChildViewById(rootView, id);
      if (txtSyncViewDescription == null) {
        break missingId;
      }

      id = R.id.txtSyncViewErrorBluetooth;
      TextView txtSyncViewErrorBluetooth = ViewFinder.findChildViewById(rootView, id);
      if (txtSyncViewErrorBluetooth == null) {
        break missingId;
      }

      id = R.id.txtSyncViewErrorDistance;
      TextView txtSyncViewErrorDistance = ViewFinder.findChildViewById(rootView, id);
      if (txtSyncViewErrorDistance == null) {
        break missingId;
      }

      id = R.id.txtSyncViewErrorHeadline;
      TextView txtSyncViewErrorHeadline = ViewFinder.findChildViewById(rootView, id);
      if (txtSyncViewErrorHeadline == null) {
        break missingId;
      }

      id = R.id.txtSyncViewErrorPower;
      TextView txtSyncViewErrorPower = ViewFinder.findChildViewById(rootView, id);
      if (txtSyncViewErrorPower == null) {
        break missingId;
      }

      id = R.id.txtSyncViewTitle;
      TextView txtSyncViewTitle = ViewFinder.findChildViewById(rootView, id);
      if (txtSyncViewTitle == null) {
        break missingId;
      }

      id = R.id.vSyncViewLining;
      View vSyncViewLining = ViewFinder.findChildViewById(rootView, id);
      if (vSyncViewLining == null) {
        break missingId;
      }

      id = R.id.vfSyncViewIndicator;
      FrameLayout vfSyncViewIndicator = ViewFinder.findChildViewById(rootView, id);
      if (vfSyncViewIndicator == null) {
        break missingId;
      }

      id = R.id.vgSyncViewError;
      LinearLayout vgSyncViewError = ViewFinder.findChildViewById(rootView, id);
      if (vgSyncViewError == null) {
        break missingId;
      }

      id = R.id.vgSyncViewReminder;
      RoundedFrameLayout vgSyncViewReminder = ViewFinder.findChildViewById(rootView, id);
      if (vgSyncViewReminder == null) {
        break missingId;
      }

      id = R.id.vgSyncViewSheet;
      RoundedFrameLayout vgSyncViewSheet = ViewFinder.findChildViewById(rootView, id);
      if (vgSyncViewSheet == null) {
        break missingId;
      }

      id = R.id.vgSyncViewSyncing;
      LinearLayout vgSyncViewSyncing = ViewFinder.findChildViewById(rootView, id);
      if (vgSyncViewSyncing == null) {
        break missingId;
      }

      id = R.id.zpbSyncViewSpinner;
      ZiipProgressBar zpbSyncViewSpinner = ViewFinder.findChildViewById(rootView, id);
      if (zpbSyncViewSpinner == null) {
        break missingId;
      }

      // rootView is passed uncast, so any View type is accepted as the root here, whereas the
      // other bindings cast it to a specific layout class.
      return new ViewSyncBinding(rootView, btnSyncViewCancelSync, btnSyncViewErrorOpenAppSettings,
          dividerSyncView, imgSyncViewCheckmark, svSyncView, txtSynViewErrorDescription, txtSyncViewDescription,
          txtSyncViewErrorBluetooth, txtSyncViewErrorDistance, txtSyncViewErrorHeadline, txtSyncViewErrorPower,
          txtSyncViewTitle, vSyncViewLining, vfSyncViewIndicator, vgSyncViewError, vgSyncViewReminder, vgSyncViewSheet,
          vgSyncViewSyncing, zpbSyncViewSpinner);
    }
    // getResourceName turns the numeric ID into its package:type/name form for the message. It
    // throws Resources.NotFoundException if the root's resources do not know the ID.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
