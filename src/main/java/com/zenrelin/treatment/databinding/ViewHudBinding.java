/*
 * Binds twenty-seven required IDs of R.layout.view_hud, one of which is wrapped in a nested
 * LayoutFloatingLabelComponentBinding, inside a parent the caller supplies. inflate attaches the
 * layout's views to that parent and binds the parent itself, so getRoot returns the caller's
 * ViewGroup and every field points into it. bind looks up each ID in the order the fields are
 * declared. The first lookup that returns null stops the search and throws with that ID's resource
 * name, so no binding is ever half-built. The private constructor copies the views into final
 * fields only after every lookup has succeeded.
 */
package com.zenrelin.treatment.databinding;

import views.ViewFinder;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;

import androidx.viewbinding.ViewBinding;

import com.zenrelin.china.R;
import com.zenrelin.treatment.playback.view.AutoplaySwitch;
import com.zenrelin.treatment.playback.view.ControlCheckBox;
import com.zenrelin.ui.databinding.LayoutFloatingLabelComponentBinding;
import com.zenrelin.ui.view.RoundedFrameLayout;
import com.zenrelin.ui.view.SegmentProgressBar;
import com.zenrelin.ui.view.cb.CheckableImageView;

public final class ViewHudBinding implements ViewBinding {
  /**
   * Whatever view bind received; after inflate it is the parent passed in, not a view created by
   * the inflater.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final ImageButton btnHudViewClose;

  @NonNull
  public final Button btnHudViewLeftControlButton;

  @NonNull
  public final CheckableImageView btnHudViewMute;

  @NonNull
  public final ImageButton btnHudViewPause;

  @NonNull
  public final ImageButton btnHudViewPlay;

  @NonNull
  public final Button btnHudViewRightControlButton;

  @NonNull
  public final CheckableImageView cbSubtitles;

  @NonNull
  public final ControlCheckBox ccbHudViewAutoplay;

  @NonNull
  public final ControlCheckBox ccbHudViewSubtitles;

  @NonNull
  public final ImageView ivHudViewAutoplayImage;

  @NonNull
  public final SeekBar seekbarHudView;

  @NonNull
  public final SegmentProgressBar spbHudViewSegments;

  @NonNull
  public final AutoplaySwitch switchAutoplay;

  @NonNull
  public final TextView txtHudViewSegmentName;

  @NonNull
  public final TextView txtHudViewSubtitles;

  @NonNull
  public final TextView txtHudViewTimeElapsed;

  @NonNull
  public final TextView txtHudViewTitle;

  @NonNull
  public final LinearLayout vgHudViewBottomBar;

  @NonNull
  public final LinearLayout vgHudViewButtonsContainer;

  @NonNull
  public final LinearLayout vgHudViewContainer;

  @NonNull
  public final LinearLayout vgHudViewInfoContainer;

  /**
   * Unlike every other field, this holds a binding built from the view under
   * R.id.vgHudViewNextOnPlanLabelComponent, not the view itself.
   */
  @NonNull
  public final LayoutFloatingLabelComponentBinding vgHudViewNextOnPlanLabelComponent;

  @NonNull
  public final FrameLayout vgHudViewSpaceableContent;

  @NonNull
  public final RoundedFrameLayout vgHudViewSubtitles;

  @NonNull
  public final FrameLayout vgHudViewSubtitlesContainer;

  /**
   * Declared as plain View, so any view type under this ID is accepted.
   */
  @NonNull
  public final View vgHudViewTint;

  @NonNull
  public final LinearLayout vgHudViewTopBar;

  /**
   * Parameters are positional, and several share a type: five LinearLayouts, four TextViews, three
   * ImageButtons, and two each of Button, CheckableImageView, ControlCheckBox and FrameLayout.
   * Swapping two of the same type still compiles, so this list, the assignments and the call at
   * the end of bind must change together.
   */
  private ViewHudBinding(@NonNull View rootView, @NonNull ImageButton btnHudViewClose,
      @NonNull Button btnHudViewLeftControlButton, @NonNull CheckableImageView btnHudViewMute,
      @NonNull ImageButton btnHudViewPause, @NonNull ImageButton btnHudViewPlay,
      @NonNull Button btnHudViewRightControlButton, @NonNull CheckableImageView cbSubtitles,
      @NonNull ControlCheckBox ccbHudViewAutoplay, @NonNull ControlCheckBox ccbHudViewSubtitles,
      @NonNull ImageView ivHudViewAutoplayImage, @NonNull SeekBar seekbarHudView,
      @NonNull SegmentProgressBar spbHudViewSegments, @NonNull AutoplaySwitch switchAutoplay,
      @NonNull TextView txtHudViewSegmentName, @NonNull TextView txtHudViewSubtitles,
      @NonNull TextView txtHudViewTimeElapsed, @NonNull TextView txtHudViewTitle,
      @NonNull LinearLayout vgHudViewBottomBar, @NonNull LinearLayout vgHudViewButtonsContainer,
      @NonNull LinearLayout vgHudViewContainer, @NonNull LinearLayout vgHudViewInfoContainer,
      @NonNull LayoutFloatingLabelComponentBinding vgHudViewNextOnPlanLabelComponent,
      @NonNull FrameLayout vgHudViewSpaceableContent,
      @NonNull RoundedFrameLayout vgHudViewSubtitles,
      @NonNull FrameLayout vgHudViewSubtitlesContainer, @NonNull View vgHudViewTint,
      @NonNull LinearLayout vgHudViewTopBar) {
    // Plain assignments; no view is checked again here, because bind has already turned away every
    // null.
    this.rootView = rootView;
    this.btnHudViewClose = btnHudViewClose;
    this.btnHudViewLeftControlButton = btnHudViewLeftControlButton;
    this.btnHudViewMute = btnHudViewMute;
    this.btnHudViewPause = btnHudViewPause;
    this.btnHudViewPlay = btnHudViewPlay;
    this.btnHudViewRightControlButton = btnHudViewRightControlButton;
    this.cbSubtitles = cbSubtitles;
    this.ccbHudViewAutoplay = ccbHudViewAutoplay;
    this.ccbHudViewSubtitles = ccbHudViewSubtitles;
    this.ivHudViewAutoplayImage = ivHudViewAutoplayImage;
    this.seekbarHudView = seekbarHudView;
    this.spbHudViewSegments = spbHudViewSegments;
    this.switchAutoplay = switchAutoplay;
    this.txtHudViewSegmentName = txtHudViewSegmentName;
    this.txtHudViewSubtitles = txtHudViewSubtitles;
    this.txtHudViewTimeElapsed = txtHudViewTimeElapsed;
    this.txtHudViewTitle = txtHudViewTitle;
    this.vgHudViewBottomBar = vgHudViewBottomBar;
    this.vgHudViewButtonsContainer = vgHudViewButtonsContainer;
    this.vgHudViewContainer = vgHudViewContainer;
    this.vgHudViewInfoContainer = vgHudViewInfoContainer;
    this.vgHudViewNextOnPlanLabelComponent = vgHudViewNextOnPlanLabelComponent;
    this.vgHudViewSpaceableContent = vgHudViewSpaceableContent;
    this.vgHudViewSubtitles = vgHudViewSubtitles;
    this.vgHudViewSubtitlesContainer = vgHudViewSubtitlesContainer;
    this.vgHudViewTint = vgHudViewTint;
    this.vgHudViewTopBar = vgHudViewTopBar;
  }

  /**
   * Returns the uncast root; after inflate this is the caller's parent, which can also hold views
   * outside this layout.
   */
  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  /**
   * There is no overload without a parent, because the layout's views are always added into one
   * and never returned as their own tree.
   */
  @NonNull
  public static ViewHudBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // @NonNull is not enforced at runtime, so a null parent is rejected here with the message
    // parent, before any inflation.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate attaches the layout's views to parent; the return value is ignored
    // because bind searches under parent.
    inflater.inflate(R.layout.view_hud, parent);
    return bind(parent);
  }

  @NonNull
  public static ViewHudBinding bind(@NonNull View rootView) {
    // Breaks out with the ID of the first required view that is missing.
    int id;
    // For example, when the six button lookups succeed but cbSubtitles is absent, id is
    // R.id.cbSubtitles at the break and the exception names that resource.
    missingId: {
      id = R.id.btnHudViewClose;
      // Each cast needs the view under that ID to be of the field's type; a mismatch throws
      // ClassCastException rather than the missing-ID exception below.
      ImageButton btnHudViewClose = (ImageButton) ViewFinder.findChildViewById(rootView, id);
      if (btnHudViewClose == null) {
        break missingId;
      }

      id = R.id.btnHudViewLeftControlButton;
      Button btnHudViewLeftControlButton = (Button) ViewFinder.findChildViewById(rootView, id);
      if (btnHudViewLeftControlButton == null) {
        break missingId;
      }

      id = R.id.btnHudViewMute;
      CheckableImageView btnHudViewMute = (CheckableImageView) ViewFinder.findChildViewById(rootView, id);
      if (btnHudViewMute == null) {
        break missingId;
      }

      id = R.id.btnHudViewPause;
      ImageButton btnHudViewPause = (ImageButton) ViewFinder.findChildViewById(rootView, id);
      if (btnHudViewPause == null) {
        break missingId;
      }

      id = R.id.btnHudViewPlay;
      ImageButton btnHudViewPlay = (ImageButton) ViewFinder.findChildViewById(rootView, id);
      if (btnHudViewPlay == null) {
        break missingId;
      }

      id = R.id.btnHudViewRightControlButton;
      Button btnHudViewRightControlButton = (Button) ViewFinder.findChildViewById(rootView, id);
      if (btnHudViewRightControlButton == null) {
        break missingId;
      }

      id = R.id.cbSubtitles;
      CheckableImageView cbSubtitles = (CheckableImageView) ViewFinder.findChildViewById(rootView, id);
      if (cbSubtitles == null) {
        break missingId;
      }

      id = R.id.ccbHudViewAutoplay;
      // ControlCheckBox comes from the imported playback view package; a layout that puts some
      // other widget under this ID fails at this cast.
      ControlCheckBox ccbHudViewAutoplay = (ControlCheckBox) ViewFinder.findChildViewById(rootView, id);
      if (ccbHudViewAutoplay == null) {
        break missingId;
      }

      id = R.id.ccbHudViewSubtitles;
      ControlCheckBox ccbHudViewSubtitles = (ControlCheckBox) ViewFinder.findChildViewById(rootView, id);
      if (ccbHudViewSubtitles == null) {
        break missingId;
      }

      id = R.id.ivHudViewAutoplayImage;
      ImageView ivHudViewAutoplayImage = (ImageView) ViewFinder.findChildViewById(rootView, id);
      if (ivHudViewAutoplayImage == null) {
        break missingId;
      }

      id = R.id.seekbarHudView;
      // A framework SeekBar, separate from the SegmentProgressBar looked up next; each must sit
      // under its own ID.
      SeekBar seekbarHudView = (SeekBar) ViewFinder.findChildViewById(rootView, id);
      if (seekbarHudView == null) {
        break missingId;
      }

      id = R.id.spbHudViewSegments;
      SegmentProgressBar spbHudViewSegments = (SegmentProgressBar) ViewFinder.findChildViewById(rootView, id);
      if (spbHudViewSegments == null) {
        break missingId;
      }

      id = R.id.switchAutoplay;
      AutoplaySwitch switchAutoplay = (AutoplaySwitch) ViewFinder.findChildViewById(rootView, id);
      if (switchAutoplay == null) {
        break missingId;
      }

      id = R.id.txtHudViewSegmentName;
      TextView txtHudViewSegmentName = (TextView) ViewFinder.findChildViewById(rootView, id);
      if (txtHudViewSegmentName == null) {
        break missingId;
      }

      id = R.id.txtHudViewSubtitles;
      TextView txtHudViewSubtitles = (TextView) ViewFinder.findChildViewById(rootView, id);
      if (txtHudViewSubtitles == null) {
        break missingId;
      }

      id = R.id.txtHudViewTimeElapsed;
      TextView txtHudViewTimeElapsed = (TextView) ViewFinder.findChildViewById(rootView, id);
      if (txtHudViewTimeElapsed == null) {
        break missingId;
      }

      id = R.id.txtHudViewTitle;
      TextView txtHudViewTitle = (TextView) ViewFinder.findChildViewById(rootView, id);
      if (txtHudViewTitle == null) {
        break missingId;
      }

      id = R.id.vgHudViewBottomBar;
      LinearLayout vgHudViewBottomBar = (LinearLayout) ViewFinder.findChildViewById(rootView, id);
      if (vgHudViewBottomBar == null) {
        break missingId;
      }

      id = R.id.vgHudViewButtonsContainer;
      LinearLayout vgHudViewButtonsContainer = (LinearLayout) ViewFinder.findChildViewById(rootView, id);
      if (vgHudViewButtonsContainer == null) {
        break missingId;
      }

      id = R.id.vgHudViewContainer;
      LinearLayout vgHudViewContainer = (LinearLayout) ViewFinder.findChildViewById(rootView, id);
      if (vgHudViewContainer == null) {
        break missingId;
      }

      id = R.id.vgHudViewInfoContainer;
      LinearLayout vgHudViewInfoContainer = (LinearLayout) ViewFinder.findChildViewById(rootView, id);
      if (vgHudViewInfoContainer == null) {
        break missingId;
      }

      id = R.id.vgHudViewNextOnPlanLabelComponent;
      // Fetched without a cast because it is passed straight to the nested binding's bind, which
      // takes a View.
      View vgHudViewNextOnPlanLabelComponent = ViewFinder.findChildViewById(rootView, id);
      if (vgHudViewNextOnPlanLabelComponent == null) {
        break missingId;
      }
      // The nested bind runs before the remaining lookups; if it throws, that exception leaves
      // this method and the later IDs are never checked.
      LayoutFloatingLabelComponentBinding binding_vgHudViewNextOnPlanLabelComponent = LayoutFloatingLabelComponentBinding.bind(vgHudViewNextOnPlanLabelComponent);

      id = R.id.vgHudViewSpaceableContent;
      FrameLayout vgHudViewSpaceableContent = (FrameLayout) ViewFinder.findChildViewById(rootView, id);
      if (vgHudViewSpaceableContent == null) {
        break missingId;
      }

      id = R.id.vgHudViewSubtitles;
      // vgHudViewSubtitles must be a RoundedFrameLayout, while vgHudViewSubtitlesContainer below
      // only needs to be a FrameLayout.
      RoundedFrameLayout vgHudViewSubtitles = (RoundedFrameLayout) ViewFinder.findChildViewById(rootView, id);
      if (vgHudViewSubtitles == null) {
        break missingId;
      }

      id = R.id.vgHudViewSubtitlesContainer;
      FrameLayout vgHudViewSubtitlesContainer = (FrameLayout) ViewFinder.findChildViewById(rootView, id);
      if (vgHudViewSubtitlesContainer == null) {
        break missingId;
      }

      id = R.id.vgHudViewTint;
      // Kept as a plain View like the root, so only its presence is checked.
      View vgHudViewTint = ViewFinder.findChildViewById(rootView, id);
      if (vgHudViewTint == null) {
        break missingId;
      }

      // This is the last lookup, so reaching the constructor call means all twenty-seven IDs were
      // found.
      id = R.id.vgHudViewTopBar;
      LinearLayout vgHudViewTopBar = (LinearLayout) ViewFinder.findChildViewById(rootView, id);
      if (vgHudViewTopBar == null) {
        break missingId;
      }

      // Argument order must match the constructor's parameter list exactly; the nested binding,
      // not the raw view, goes in the slot for vgHudViewNextOnPlanLabelComponent.
      return new ViewHudBinding(rootView, btnHudViewClose, btnHudViewLeftControlButton,
          btnHudViewMute, btnHudViewPause, btnHudViewPlay, btnHudViewRightControlButton, cbSubtitles,
          ccbHudViewAutoplay, ccbHudViewSubtitles, ivHudViewAutoplayImage, seekbarHudView,
          spbHudViewSegments, switchAutoplay, txtHudViewSegmentName, txtHudViewSubtitles,
          txtHudViewTimeElapsed, txtHudViewTitle, vgHudViewBottomBar, vgHudViewButtonsContainer,
          vgHudViewContainer, vgHudViewInfoContainer, binding_vgHudViewNextOnPlanLabelComponent,
          vgHudViewSpaceableContent, vgHudViewSubtitles, vgHudViewSubtitlesContainer, vgHudViewTint,
          vgHudViewTopBar);
    }
    // Reached only through a break, so id always holds an ID from R, and getResourceName yields
    // its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // NullPointerException is unchecked, so callers of inflate and bind need no throws clause to
    // handle a missing view.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
