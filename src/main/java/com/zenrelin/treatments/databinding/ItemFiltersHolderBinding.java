/*
 * Binds the item_filters_holder layout, whose root view is itself the FrameLayout holder. No child
 * lookups happen, and rootView and filtersHolder always refer to the same object.
 */
package com.zenrelin.treatments.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.viewbinding.ViewBinding;

import com.zenrelin.china.R;

public final class ItemFiltersHolderBinding implements ViewBinding {
  private final FrameLayout rootView;

  public final FrameLayout filtersHolder;

  private ItemFiltersHolderBinding(FrameLayout rootView, FrameLayout filtersHolder) {
    this.rootView = rootView;
    this.filtersHolder = filtersHolder;
  }

  @Override
  public FrameLayout getRoot() {
    return rootView;
  }

  public static ItemFiltersHolderBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ItemFiltersHolderBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_filters_holder, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ItemFiltersHolderBinding bind(View rootView) {
    // The explicit check names the argument. Without it, a null root would simply pass through the
    // casts below.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The holder is the root itself, so a root that is not a FrameLayout fails here with
    // ClassCastException.
    FrameLayout filtersHolder = (FrameLayout) rootView;

    return new ItemFiltersHolderBinding((FrameLayout) rootView, filtersHolder);
  }
}
