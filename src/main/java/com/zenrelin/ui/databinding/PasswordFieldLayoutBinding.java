/*
 * Binds the password field layout: inflate inflates it straight into a required parent and binds
 * that parent, so parent becomes the root and both lookups start from it. bind finds the EditText
 * and the reveal ImageButton by id and fails with the first missing one's resource name.
 */
package com.zenrelin.ui.databinding;

import views.ViewFinder;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageButton;

import androidx.annotation.NonNull;

import androidx.viewbinding.ViewBinding;

import com.zenrelin.china.R;

public final class PasswordFieldLayoutBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final EditText passwordEditText;

  @NonNull
  public final ImageButton passwordRevealButton;

  private PasswordFieldLayoutBinding(@NonNull View rootView, @NonNull EditText passwordEditText,
      @NonNull ImageButton passwordRevealButton) {
    this.rootView = rootView;
    this.passwordEditText = passwordEditText;
    this.passwordRevealButton = passwordRevealButton;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static PasswordFieldLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // Null is rejected up front because the layout is inflated into this container.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // Attaches to parent; the inflater's return value is ignored.
    inflater.inflate(R.layout.password_field_layout, parent);
    return bind(parent);
  }

  @NonNull
  public static PasswordFieldLayoutBinding bind(@NonNull View rootView) {
    // Breaks out of the block with the id of the first missing view.
    int id;
    // passwordEditText is checked first, so with both views absent the message names it.
    missingId: {
      id = R.id.passwordEditText;
      EditText passwordEditText = (EditText) ViewFinder.findChildViewById(rootView, id);
      if (passwordEditText == null) {
        break missingId;
      }

      id = R.id.passwordRevealButton;
      ImageButton passwordRevealButton = (ImageButton) ViewFinder.findChildViewById(rootView, id);
      if (passwordRevealButton == null) {
        break missingId;
      }

      // rootView stays uncast, so the caller's parent can be any View type.
      return new PasswordFieldLayoutBinding(rootView, passwordEditText, passwordRevealButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
