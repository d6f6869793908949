/*
 * Wraps an inflated empty-list placeholder whose root is itself a PlaceholderView and which has no
 * child fields. inflate builds R.layout.item_order_list_empty detached, adds it to the parent only
 * on request, and bind just casts the root.
 */
package com.zenrelin.order.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewbinding.ViewBinding;

import com.zenrelin.china.R;
import com.zenrelin.ui.view.PlaceholderView;

public final class ItemOrderListEmptyBinding implements ViewBinding {
    private final PlaceholderView rootView;

    private ItemOrderListEmptyBinding(PlaceholderView rootView) {
        this.rootView = rootView;
    }

    @Override
    public PlaceholderView getRoot() {
        return rootView;
    }

    public static ItemOrderListEmptyBinding inflate(LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    public static ItemOrderListEmptyBinding inflate(
            LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent) {
        View root = layoutInflater.inflate(R.layout.item_order_list_empty, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(root);
        }
        return bind(root);
    }

    public static ItemOrderListEmptyBinding bind(View view) {
        // The only check is for a null view, which throws NullPointerException naming rootView; a
        // non-null view of another type fails at the cast instead.
        if (view != null) {
            return new ItemOrderListEmptyBinding((PlaceholderView) view);
        }
        throw new NullPointerException("rootView");
    }
}
