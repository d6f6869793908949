/*
 * Binds the item_filters layout, whose root view is itself the RecyclerView. The binding therefore
 * performs no child lookups, and both of its references point to one object.
 */
package com.zenrelin.treatments.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import androidx.viewbinding.ViewBinding;

import com.zenrelin.china.R;

public final class ItemFiltersBinding implements ViewBinding {
  private final RecyclerView rootView;

  public final RecyclerView filtersRecyclerView;

  private ItemFiltersBinding(RecyclerView rootView, RecyclerView filtersRecyclerView) {
    this.rootView = rootView;
    this.filtersRecyclerView = filtersRecyclerView;
  }

  @Override
  public RecyclerView getRoot() {
    return rootView;
  }

  public static ItemFiltersBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ItemFiltersBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_filters, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ItemFiltersBinding bind(View rootView) {
    // The explicit check names the argument. Without it, a null root would simply pass through the
    // casts below.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The layout has no separate child for the list, so the root itself serves as
    // filtersRecyclerView, and getRoot returns that same object.
    RecyclerView filtersRecyclerView = (RecyclerView) rootView;

    return new ItemFiltersBinding((RecyclerView) rootView, filtersRecyclerView);
  }
}
