/*
 * Binds the validation layout by inflating it straight into a caller-supplied parent, which then
 * serves as the binding's root. inflate adds the layout's views to parent and calls bind on
 * parent, so the four lookups start from parent. Callers reach the divider, error text, title and
 * content container through the fields.
 */
package com.zenrelin.ui.databinding;

import views.ViewFinder;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import androidx.viewbinding.ViewBinding;

import com.zenrelin.china.R;

public final class LayoutValidationBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final View dividerVl;

  @NonNull
  public final TextView txtVlError;

  @NonNull
  public final TextView txtVlTitle;

  @NonNull
  public final LinearLayout vgVlContent;

  private LayoutValidationBinding(@NonNull View rootView, @NonNull View dividerVl,
      @NonNull TextView txtVlError, @NonNull TextView txtVlTitle,
      @NonNull LinearLayout vgVlContent) {
    this.rootView = rootView;
    this.dividerVl = dividerVl;
    this.txtVlError = txtVlError;
    this.txtVlTitle = txtVlTitle;
    this.vgVlContent = vgVlContent;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutValidationBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // No overload without a parent exists, since the views need a container to go into, so null is
    // rejected before inflating.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate attaches to parent; its return value is not kept, and parent is
    // bound instead.
    inflater.inflate(R.layout.layout_validation, parent);
    return bind(parent);
  }

  @NonNull
  public static LayoutValidationBinding bind(@NonNull View rootView) {
    // Breaks out of the block with the id of the first missing view.
    int id;
    // Order is divider, error, title, content; the first missing one is named in the exception.
    missingId: {
      id = R.id.dividerVl;
      View dividerVl = ViewFinder.findChildViewById(rootView, id);
      if (dividerVl == null) {
        break missingId;
      }

      id = R.id.txtVlError;
      TextView txtVlError = (TextView) ViewFinder.findChildViewById(rootView, id);
      if (txtVlError == null) {
        break missingId;
      }

      id = R.id.txtVlTitle;
      TextView txtVlTitle = (TextView) ViewFinder.findChildViewById(rootView, id);
      if (txtVlTitle == null) {
        break missingId;
      }

      id = R.id.vgVlContent;
      LinearLayout vgVlContent = (LinearLayout) ViewFinder.findChildViewById(rootView, id);
      if (vgVlContent == null) {
        break missingId;
      }

      // rootView is stored uncast, so any View, including the parent passed by inflate, works as
      // root.
      return new LayoutValidationBinding(rootView, dividerVl, txtVlError, txtVlTitle, vgVlContent);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
