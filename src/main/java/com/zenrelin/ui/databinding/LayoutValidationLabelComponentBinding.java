/*
 * Binds the validation label layout: a ConstraintLayout root holding one TextView. inflate builds
 * the tree from R.layout.layout_validation_label_component, attaches it only when asked, and
 * passes the root to bind, which finds btnValidationErrorNextError and throws a
 * NullPointerException naming it when absent.
 */
package com.zenrelin.ui.databinding;

import views.ViewFinder;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBinding;

import com.zenrelin.china.R;

public final class LayoutValidationLabelComponentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * bind casts this view to TextView, so any TextView subclass under the id is accepted and other
   * types throw ClassCastException.
   */
  @NonNull
  public final TextView btnValidationErrorNextError;

  private LayoutValidationLabelComponentBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView btnValidationErrorNextError) {
    this.rootView = rootView;
    this.btnValidationErrorNextError = btnValidationErrorNextError;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutValidationLabelComponentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutValidationLabelComponentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent true requires a non-null parent, as addView is called on it.
    View root = inflater.inflate(R.layout.layout_validation_label_component, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutValidationLabelComponentBinding bind(@NonNull View rootView) {
    // Breaks out of the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.btnValidationErrorNextError;
      TextView btnValidationErrorNextError = (TextView) ViewFinder.findChildViewById(rootView, id);
      if (btnValidationErrorNextError == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout, else ClassCastException.
      return new LayoutValidationLabelComponentBinding((ConstraintLayout) rootView,
          btnValidationErrorNextError);
    }
    // With a single required view, this message always names btnValidationErrorNextError.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
