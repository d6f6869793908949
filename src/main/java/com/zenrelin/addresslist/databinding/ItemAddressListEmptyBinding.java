/*
 * Binding for the item_address_list_empty layout, whose root is itself a PlaceholderView; there
 * are no children to look up, so bind only null-checks and casts the root.
 */
package com.zenrelin.addresslist.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import androidx.viewbinding.ViewBinding;

import com.zenrelin.china.R;
import com.zenrelin.ui.view.PlaceholderView;

public final class ItemAddressListEmptyBinding implements ViewBinding {
    /**
     * The root view of this Placeholder
     */
    private final PlaceholderView rootView;

    private ItemAddressListEmptyBinding(@NonNull PlaceholderView rootView) {
        this.rootView = rootView;

    }

    @NonNull
    @Override
    public PlaceholderView getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemAddressListEmptyBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemAddressListEmptyBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent only supplies layout params; attaching is done separately below, and
        // attachToParent true with a null parent throws.
        View root = inflater.inflate(R.layout.item_address_list_empty, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }

        return bind(root);
    }

    @NonNull
    public static ItemAddressListEmptyBinding bind(@NonNull View root) {
        // Without this check the cast would accept null, the constructor would store it and
        // getRoot would later return it.
        if (root == null) {
            throw new NullPointerException("rootView");
        }

        return new ItemAddressListEmptyBinding((PlaceholderView) root);
    }

}
