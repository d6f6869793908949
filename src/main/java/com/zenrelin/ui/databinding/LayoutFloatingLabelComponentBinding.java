/*
 * Binds the floating label layout, whose root is a RoundedFrameLayout holding one TextView.
 * inflate produces the tree, optionally attaches it, and passes its root to bind, which finds
 * txtFloatingLabel by id and throws a NullPointerException with that view's resource name if it is
 * absent.
 */
package com.zenrelin.ui.databinding;

import views.ViewFinder;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import androidx.viewbinding.ViewBinding;

import com.zenrelin.china.R;
import com.zenrelin.ui.view.RoundedFrameLayout;

public final class LayoutFloatingLabelComponentBinding implements ViewBinding {
  @NonNull
  private final RoundedFrameLayout rootView;

  @NonNull
  public final TextView txtFloatingLabel;

  private LayoutFloatingLabelComponentBinding(@NonNull RoundedFrameLayout rootView,
      @NonNull TextView txtFloatingLabel) {
    this.rootView = rootView;
    this.txtFloatingLabel = txtFloatingLabel;
  }

  @Override
  @NonNull
  public RoundedFrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutFloatingLabelComponentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutFloatingLabelComponentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false defers attaching to addView; attachToParent true with a null parent throws
    // there.
    View root = inflater.inflate(R.layout.layout_floating_label_component, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutFloatingLabelComponentBinding bind(@NonNull View rootView) {
    // Breaks out of the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.txtFloatingLabel;
      // The only required child; a view of another type under this id throws ClassCastException.
      TextView txtFloatingLabel = (TextView) ViewFinder.findChildViewById(rootView, id);
      if (txtFloatingLabel == null) {
        break missingId;
      }

      // The root must be a RoundedFrameLayout, so a plain FrameLayout root fails this cast.
      return new LayoutFloatingLabelComponentBinding((RoundedFrameLayout) rootView,
          txtFloatingLabel);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
