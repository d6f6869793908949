/*
 * Binds four required child views of R.layout.view_control_check_box that are inflated into a
 * parent the caller supplies. inflate adds the layout's views to parent and then binds parent
 * itself, so getRoot returns that parent. bind checks the IDs in field order and throws with the
 * resource name of the first one missing.
 */
package com.zenrelin.treatment.databinding;

import views.ViewFinder;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import androidx.viewbinding.ViewBinding;

import com.zenrelin.china.R;
import com.zenrelin.ui.view.cb.CheckableFrameLayout;

public final class ViewControlCheckBoxBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final CheckableFrameLayout ccbCheckableContainer;

  @NonNull
  public final FrameLayout ccbCheckboxContainer;

  @NonNull
  public final TextView ccbTxtTitle;

  @NonNull
  public final FrameLayout ccbVgTxtContainer;

  private ViewControlCheckBoxBinding(@NonNull View rootView,
      @NonNull CheckableFrameLayout ccbCheckableContainer,
      @NonNull FrameLayout ccbCheckboxContainer, @NonNull TextView ccbTxtTitle,
      @NonNull FrameLayout ccbVgTxtContainer) {
    this.rootView = rootView;
    this.ccbCheckableContainer = ccbCheckableContainer;
    this.ccbCheckboxContainer = ccbCheckboxContainer;
    this.ccbTxtTitle = ccbTxtTitle;
    this.ccbVgTxtContainer = ccbVgTxtContainer;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewControlCheckBoxBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // @NonNull is not enforced at runtime, so a null parent is rejected here before any inflation.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate attaches the views to parent; its return value is unused because
    // bind searches under parent.
    inflater.inflate(R.layout.view_control_check_box, parent);
    return bind(parent);
  }

  @NonNull
  public static ViewControlCheckBoxBinding bind(@NonNull View rootView) {
    // Breaks out with the ID of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.ccbCheckableContainer;
      // Each cast needs the view under that ID to match the field's type; a mismatch throws
      // ClassCastException, not the missing-ID exception.
      CheckableFrameLayout ccbCheckableContainer = (CheckableFrameLayout) ViewFinder.findChildViewById(rootView, id);
      if (ccbCheckableContainer == null) {
        break missingId;
      }

      id = R.id.ccbCheckboxContainer;
      FrameLayout ccbCheckboxContainer = (FrameLayout) ViewFinder.findChildViewById(rootView, id);
      if (ccbCheckboxContainer == null) {
        break missingId;
      }

      id = R.id.ccbTxtTitle;
      TextView ccbTxtTitle = (TextView) ViewFinder.findChildViewById(rootView, id);
      if (ccbTxtTitle == null) {
        break missingId;
      }

      id = R.id.ccbVgTxtContainer;
      FrameLayout ccbVgTxtContainer = (FrameLayout) ViewFinder.findChildViewById(rootView, id);
      if (ccbVgTxtContainer == null) {
        break missingId;
      }

      // rootView is stored uncast, so any View can be the root, including the parent passed by
      // inflate.
      return new ViewControlCheckBoxBinding(rootView, ccbCheckableContainer, ccbCheckboxContainer,
          ccbTxtTitle, ccbVgTxtContainer);
    }
    // Reached only through a break, so id holds the ID that failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
