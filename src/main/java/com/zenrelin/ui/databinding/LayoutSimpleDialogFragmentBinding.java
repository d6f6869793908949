/*
 * Binds the simple dialog layout: title, description, image, close and two action buttons,
 * dividers, a scrolling content area and an extra-content container. inflate builds the tree from
 * R.layout.layout_simple_dialog_fragment and passes the root to bind, which looks up each view by
 * id in a fixed order and stores them for callers to fill. The two Space offsets alone may be
 * null, so code using them must check first. A missing required view stops binding with a
 * NullPointerException naming its resource.
 */
package com.zenrelin.ui.databinding;

import views.ViewFinder;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;

import androidx.viewbinding.ViewBinding;

import com.zenrelin.china.R;
import com.zenrelin.ui.view.RoundedFrameLayout;

public final class LayoutSimpleDialogFragmentBinding implements ViewBinding {
  /**
   * Kept as a plain View with no cast, so bind accepts any root type.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final Button btnDialogBottom;

  @NonNull
  public final ImageView btnDialogClose;

  @NonNull
  public final Button btnDialogTop;

  /**
   * Typed as View because bind does no cast for the dividers.
   */
  @NonNull
  public final View dividerDialogBottom;

  @NonNull
  public final View dividerDialogTop;

  @NonNull
  public final ImageView ivDialogImage;

  @NonNull
  public final NestedScrollView nsvDialogContent;

  @NonNull
  public final TextView txtDialogDescription;

  @NonNull
  public final TextView txtDialogTitle;

  @NonNull
  public final RoundedFrameLayout vgContent;

  @NonNull
  public final LinearLayout vgDialogButtons;

  /**
   * Null when the layout lacks this view; bind never fails because of it.
   */
  @Nullable
  public final Space vgDialogOffsetBottom;

  /**
   * Nullable like vgDialogOffsetBottom, so callers must check before use.
   */
  @Nullable
  public final Space vgDialogOffsetTop;

  /**
   * Required even though it follows the two optional offsets; bind fails if it is absent.
   */
  @NonNull
  public final FrameLayout vgExtraContent;

  private LayoutSimpleDialogFragmentBinding(@NonNull View rootView,
      @NonNull Button btnDialogBottom, @NonNull ImageView btnDialogClose,
      @NonNull Button btnDialogTop, @NonNull View dividerDialogBottom,
      @NonNull View dividerDialogTop, @NonNull ImageView ivDialogImage,
      @NonNull NestedScrollView nsvDialogContent, @NonNull TextView txtDialogDescription,
      @NonNull TextView txtDialogTitle, @NonNull RoundedFrameLayout vgContent,
      @NonNull LinearLayout vgDialogButtons, @Nullable Space vgDialogOffsetBottom,
      @Nullable Space vgDialogOffsetTop, @NonNull FrameLayout vgExtraContent) {
    this.rootView = rootView;
    this.btnDialogBottom = btnDialogBottom;
    this.btnDialogClose = btnDialogClose;
    this.btnDialogTop = btnDialogTop;
    this.dividerDialogBottom = dividerDialogBottom;
    this.dividerDialogTop = dividerDialogTop;
    this.ivDialogImage = ivDialogImage;
    this.nsvDialogContent = nsvDialogContent;
    this.txtDialogDescription = txtDialogDescription;
    this.txtDialogTitle = txtDialogTitle;
    this.vgContent = vgContent;
    this.vgDialogButtons = vgDialogButtons;
    this.vgDialogOffsetBottom = vgDialogOffsetBottom;
    this.vgDialogOffsetTop = vgDialogOffsetTop;
    this.vgExtraContent = vgExtraContent;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutSimpleDialogFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutSimpleDialogFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent true with a null parent throws NullPointerException at addView.
    View root = inflater.inflate(R.layout.layout_simple_dialog_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutSimpleDialogFragmentBinding bind(@NonNull View rootView) {
    // Breaks out of the block with the id of the first missing view.
    int id;
    // Required views are checked in field order, so with txtDialogTitle and vgExtraContent both
    // missing the message names txtDialogTitle.
    missingId: {
      id = R.id.btnDialogBottom;
      Button btnDialogBottom = (Button) ViewFinder.findChildViewById(rootView, id);
      if (btnDialogBottom == null) {
        break missingId;
      }

      id = R.id.btnDialogClose;
      ImageView btnDialogClose = (ImageView) ViewFinder.findChildViewById(rootView, id);
      if (btnDialogClose == null) {
        break missingId;
      }

      id = R.id.btnDialogTop;
      Button btnDialogTop = (Button) ViewFinder.findChildViewById(rootView, id);
      if (btnDialogTop == null) {
        break missingId;
      }

      id = R.id.dividerDialogBottom;
      View dividerDialogBottom = ViewFinder.findChildViewById(rootView, id);
      if (dividerDialogBottom == null) {
        break missingId;
      }

      id = R.id.dividerDialogTop;
      View dividerDialogTop = ViewFinder.findChildViewById(rootView, id);
      if (dividerDialogTop == null) {
        break missingId;
      }

      id = R.id.ivDialogImage;
      ImageView ivDialogImage = (ImageView) ViewFinder.findChildViewById(rootView, id);
      if (ivDialogImage == null) {
        break missingId;
      }

      id = R.id.nsvDialogContent;
      NestedScrollView nsvDialogContent = (NestedScrollView) ViewFinder.findChildViewById(rootView, id);
      if (nsvDialogContent == null) {
        break missingId;
      }

      id = R.id.txtDialogDescription;
      TextView txtDialogDescription = (TextView) ViewFinder.findChildViewById(rootView, id);
      if (txtDialogDescription == null) {
        break missingId;
      }

      id = R.id.txtDialogTitle;
      TextView txtDialogTitle = (TextView) ViewFinder.findChildViewById(rootView, id);
      if (txtDialogTitle == null) {
        break missingId;
      }

      id = R.id.vgContent;
      // Needs a RoundedFrameLayout here; another view type under this id throws
      // ClassCastException.
      RoundedFrameLayout vgContent = (RoundedFrameLayout) ViewFinder.findChildViewById(rootView, id);
      if (vgContent == null) {
        break missingId;
      }

      id = R.id.vgDialogButtons;
      LinearLayout vgDialogButtons = (LinearLayout) ViewFinder.findChildViewById(rootView, id);
      if (vgDialogButtons == null) {
        break missingId;
      }

      // Optional views; may be null.
      id = R.id.vgDialogOffsetBottom;
      // id is reassigned for each offset, but a null result does not break out, so a missing Space
      // is stored as null instead of failing.
      Space vgDialogOffsetBottom = (Space) ViewFinder.findChildViewById(rootView, id);

      id = R.id.vgDialogOffsetTop;
      Space vgDialogOffsetTop = (Space) ViewFinder.findChildViewById(rootView, id);

      id = R.id.vgExtraContent;
      // Because id is updated at each step, a failure here reports vgExtraContent rather than one
      // of the offset views looked up before it.
      FrameLayout vgExtraContent = (FrameLayout) ViewFinder.findChildViewById(rootView, id);
      if (vgExtraContent == null) {
        break missingId;
      }

      // rootView is passed uncast, so the root keeps whatever type the layout gives it.
      return new LayoutSimpleDialogFragmentBinding(rootView, btnDialogBottom, btnDialogClose,
          btnDialogTop, dividerDialogBottom, dividerDialogTop, ivDialogImage, nsvDialogContent,
          txtDialogDescription, txtDialogTitle, vgContent, vgDialogButtons, vgDialogOffsetBottom,
          vgDialogOffsetTop, vgExtraContent);
    }
    // id holds the last required view looked up, which is the missing one.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
