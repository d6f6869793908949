/*
 * Binding for the item_card_list_empty layout, whose root is a PlaceholderView; with no child
 * views, bind only null-checks and casts that root.
 */
package com.zenrelin.cardlist.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import androidx.viewbinding.ViewBinding;

import com.zenrelin.china.R;
import com.zenrelin.ui.view.PlaceholderView;

public final class ItemCardListEmptyBinding implements ViewBinding {
    /**
     * The root view of this Placeholder
     */
    private final PlaceholderView rootView;

    private ItemCardListEmptyBinding(@NonNull PlaceholderView rootView) {
        this.rootView = rootView;

    }

    @NonNull
    @Override
    public PlaceholderView getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemCardListEmptyBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemCardListEmptyBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent supplies layout params only; attaching is done by the addView below, which
        // throws if attachToParent is true and parent is null.
        View root = inflater.inflate(R.layout.item_card_list_empty, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }

        return bind(root);
    }

    @NonNull
    public static ItemCardListEmptyBinding bind(@NonNull View root) {
        // Needed because the cast would let null through and the constructor would store it,
        // leaving getRoot to return null.
        if (root == null) {
            throw new NullPointerException("rootView");
        }

        return new ItemCardListEmptyBinding((PlaceholderView) root);
    }

}
