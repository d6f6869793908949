/*
 * Binds the price layout's two AppCompatTextView children, the regular price and the
 * struck-through price, to fields. inflate attaches the layout to a parent, which is required, and
 * then calls bind on that parent. bind looks up txtPrice and then txtPriceStrikeThrough. It
 * returns a binding only if both are found, and otherwise it throws, naming the missing id.
 */
package com.zenrelin.ui.databinding;

import views.ViewFinder;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatTextView;

import androidx.viewbinding.ViewBinding;

import com.zenrelin.china.R;

public final class ViewPriceBinding implements ViewBinding {
  private final View rootView;

  public final AppCompatTextView txtPrice;

  /**
   * Nothing in this class sets a strike-through style; this field only exposes the view so callers
   * can style it.
   */
  public final AppCompatTextView txtPriceStrikeThrough;

  private ViewPriceBinding(View rootView, AppCompatTextView txtPrice,
      AppCompatTextView txtPriceStrikeThrough) {
    this.rootView = rootView;
    this.txtPrice = txtPrice;
    this.txtPriceStrikeThrough = txtPriceStrikeThrough;
  }

  @Override
  public View getRoot() {
    return rootView;
  }

  public static ViewPriceBinding inflate(LayoutInflater inflater,
      ViewGroup parent) {
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The root is parent, so the returned binding's getRoot is the caller's parent and not a new
    // view.
    inflater.inflate(R.layout.view_price, parent);
    return bind(parent);
  }

  public static ViewPriceBinding bind(View rootView) {
    // Holds the id of the view being looked up, reported if it is missing.
    int id;
    // If txtPrice is missing, bind throws for it without looking up the strike-through view.
    missingId: {
      id = R.id.txtPrice;
      AppCompatTextView txtPrice = (AppCompatTextView) ViewFinder.findChildViewById(rootView, R.id.txtPrice);
      if (txtPrice == null) {
        break missingId;
      }
      id = R.id.txtPriceStrikeThrough;
      AppCompatTextView txtPriceStrikeThrough = (AppCompatTextView) ViewFinder.findChildViewById(rootView, R.id.txtPriceStrikeThrough);
      if (txtPriceStrikeThrough == null) {
        break missingId;
      }
      return new ViewPriceBinding(rootView, txtPrice, txtPriceStrikeThrough);
    }
    String missingResourceName = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingResourceName));
  }
}
