/*
 * Binds the cart button layout: an ImageView and a text indicator inside a FrameLayout root.
 * inflate builds the tree from R.layout.layout_btn_cart, attaches it only on request, and hands
 * the root to bind, which finds both views by id and fails with the first missing one's resource
 * name.
 */
package com.zenrelin.ui.databinding;

import views.ViewFinder;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;

import androidx.viewbinding.ViewBinding;

import com.zenrelin.china.R;

public final class LayoutBtnCartBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView btnCart;

  @NonNull
  public final AppCompatTextView txtCartIndicator;

  private LayoutBtnCartBinding(@NonNull FrameLayout rootView, @NonNull ImageView btnCart,
      @NonNull AppCompatTextView txtCartIndicator) {
    this.rootView = rootView;
    this.btnCart = btnCart;
    this.txtCartIndicator = txtCartIndicator;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutBtnCartBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutBtnCartBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is left to addView below, so attachToParent true requires a non-null parent.
    View root = inflater.inflate(R.layout.layout_btn_cart, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutBtnCartBinding bind(@NonNull View rootView) {
    // Breaks out of the block with the id of the first missing view.
    int id;
    // btnCart is checked before txtCartIndicator, so with both absent the message names btnCart.
    missingId: {
      id = R.id.btnCart;
      ImageView btnCart = (ImageView) ViewFinder.findChildViewById(rootView, id);
      if (btnCart == null) {
        break missingId;
      }

      id = R.id.txtCartIndicator;
      // Cast to AppCompatTextView rather than TextView; a plain TextView under this id would throw
      // ClassCastException.
      AppCompatTextView txtCartIndicator = (AppCompatTextView) ViewFinder.findChildViewById(rootView, id);
      if (txtCartIndicator == null) {
        break missingId;
      }

      // The root is cast to FrameLayout; a different root type throws ClassCastException.
      return new LayoutBtnCartBinding((FrameLayout) rootView, btnCart, txtCartIndicator);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
