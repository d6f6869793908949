/*
 * Binds the error layout's button and title text to typed fields, so callers do not repeat view
 * lookups. inflate adds the layout into a parent, which is required, and passes that parent to
 * bind. bind looks up each required child in a fixed order and builds the binding. If any child is
 * missing, it throws and names the first missing id.
 */
package com.zenrelin.ui.databinding;

import views.ViewFinder;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import com.zenrelin.china.R;

public final class ViewErrorBinding implements ViewBinding {
  private final View rootView;

  public final Button btnError;

  public final TextView txtErrorTitle;

  private ViewErrorBinding(View rootView, Button btnError,
      TextView txtErrorTitle) {
    this.rootView = rootView;
    this.btnError = btnError;
    this.txtErrorTitle = txtErrorTitle;
  }

  @Override
  public View getRoot() {
    return rootView;
  }

  public static ViewErrorBinding inflate(LayoutInflater inflater,
      ViewGroup parent) {
    // This check runs before inflating, so a null parent throws before any view is added.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // Because the root is not null, LayoutInflater attaches the inflated views to parent, and
    // parent itself becomes the binding's root.
    inflater.inflate(R.layout.view_error, parent);
    return bind(parent);
  }

  public static ViewErrorBinding bind(View rootView) {
    // Holds the id of the view being looked up, reported if it is missing.
    int id;
    // Each step stores its id before the lookup, so a break out of the block reports exactly the
    // view that was not found.
    missingId: {
      id = R.id.btnError;
      Button btnError = (Button) ViewFinder.findChildViewById(rootView, R.id.btnError);
      if (btnError == null) {
        break missingId;
      }
      id = R.id.txtErrorTitle;
      TextView txtErrorTitle = (TextView) ViewFinder.findChildViewById(rootView, R.id.txtErrorTitle);
      if (txtErrorTitle == null) {
        break missingId;
      }
      return new ViewErrorBinding(rootView, btnError, txtErrorTitle);
    }
    String missingResourceName = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingResourceName));
  }
}
