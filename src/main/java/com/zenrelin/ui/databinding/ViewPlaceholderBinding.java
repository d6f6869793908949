/*
 * Binds the placeholder layout's action text, image, description and title to typed fields.
 * inflate attaches the layout to a parent, which is required, and binds that parent as the root.
 * bind finds the four children in field order and builds the binding only when all four are
 * present. Otherwise it throws, naming the first id whose lookup returned null.
 */
package com.zenrelin.ui.databinding;

import views.ViewFinder;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import com.zenrelin.china.R;

public final class ViewPlaceholderBinding implements ViewBinding {
  private final View rootView;

  /**
   * This field is typed as TextView. The cast in bind fails with a ClassCastException if the view
   * under this id is any other kind.
   */
  public final TextView btnPlaceholderView;

  public final ImageView ivPlaceholderView;

  public final TextView txtPlaceholderViewDescription;

  public final TextView txtPlaceholderViewTitle;

  private ViewPlaceholderBinding(View rootView, TextView btnPlaceholderView,
      ImageView ivPlaceholderView, TextView txtPlaceholderViewDescription,
      TextView txtPlaceholderViewTitle) {
    this.rootView = rootView;
    this.btnPlaceholderView = btnPlaceholderView;
    this.ivPlaceholderView = ivPlaceholderView;
    this.txtPlaceholderViewDescription = txtPlaceholderViewDescription;
    this.txtPlaceholderViewTitle = txtPlaceholderViewTitle;
  }

  @Override
  public View getRoot() {
    return rootView;
  }

  public static ViewPlaceholderBinding inflate(LayoutInflater inflater,
      ViewGroup parent) {
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The inflated views are attached to parent, so bind searches parent's children rather than a
    // separate inflated root.
    inflater.inflate(R.layout.view_placeholder, parent);
    return bind(parent);
  }

  public static ViewPlaceholderBinding bind(View rootView) {
    // Holds the id of the view being looked up, reported if it is missing.
    int id;
    // Lookups stop at the first null. For example, if both the image and the title are missing,
    // the image's id is reported, because it is checked second.
    missingId: {
      id = R.id.btnPlaceholderView;
      TextView btnPlaceholderView = (TextView) ViewFinder.findChildViewById(rootView, R.id.btnPlaceholderView);
      if (btnPlaceholderView == null) {
        break missingId;
      }
      id = R.id.ivPlaceholderView;
      ImageView ivPlaceholderView = (ImageView) ViewFinder.findChildViewById(rootView, R.id.ivPlaceholderView);
      if (ivPlaceholderView == null) {
        break missingId;
      }
      id = R.id.txtPlaceholderViewDescription;
      TextView txtPlaceholderViewDescription = (TextView) ViewFinder.findChildViewById(rootView, R.id.txtPlaceholderViewDescription);
      if (txtPlaceholderViewDescription == null) {
        break missingId;
      }
      id = R.id.txtPlaceholderViewTitle;
      TextView txtPlaceholderViewTitle = (TextView) ViewFinder.findChildViewById(rootView, R.id.txtPlaceholderViewTitle);
      if (txtPlaceholderViewTitle == null) {
        break missingId;
      }
      return new ViewPlaceholderBinding(rootView, btnPlaceholderView, ivPlaceholderView,
          txtPlaceholderViewDescription, txtPlaceholderViewTitle);
    }
    // Runs only after a break. It turns the last recorded id into its full resource name for the
    // exception message.
    String missingResourceName = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingResourceName));
  }
}
