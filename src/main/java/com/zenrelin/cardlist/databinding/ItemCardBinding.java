/*
 * Binds the item_card row layout: the root FrameLayout serves as the row's clickable container
 * field and four required children are found by id. bind is the only way to build an instance and
 * either returns every field non-null or throws a NullPointerException naming the first missing
 * id.
 */
package com.zenrelin.cardlist.databinding;

import views.ViewFinder;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import androidx.viewbinding.ViewBinding;

import com.zenrelin.china.R;
import com.zenrelin.ui.view.cb.CheckableFrameLayout;

public final class ItemCardBinding implements ViewBinding {
    private final FrameLayout rootView;
    /**
     * Refers to the same view as rootView.
     */
    public final @NonNull FrameLayout btnItemCard;
    public final @NonNull CheckableFrameLayout cbItemCardCurrent;
    public final @NonNull TextView txtItemCardExpiryDate;
    public final @NonNull TextView txtItemCardOwner;
    public final @NonNull TextView txtItemCardTitle;

    private ItemCardBinding(
            @NonNull FrameLayout rootView,
            @NonNull FrameLayout btnItemCard,
            @NonNull CheckableFrameLayout cbItemCardCurrent,
            @NonNull TextView txtItemCardExpiryDate,
            @NonNull TextView txtItemCardOwner,
            @NonNull TextView txtItemCardTitle) {
        this.rootView = rootView;
        this.btnItemCard = btnItemCard;
        this.cbItemCardCurrent = cbItemCardCurrent;
        this.txtItemCardExpiryDate = txtItemCardExpiryDate;
        this.txtItemCardOwner = txtItemCardOwner;
        this.txtItemCardTitle = txtItemCardTitle;
    }

    @Override
    public @NonNull FrameLayout getRoot() {
        return rootView;
    }

    public static @NonNull ItemCardBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static @NonNull ItemCardBinding inflate(
            @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates against the parent for layout params without attaching, then attaches with
        // addView when asked; attachToParent true with a null parent throws.
        View root = inflater.inflate(R.layout.item_card, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * The root needs no lookup, so the first id set is the checkable frame's; each later miss
     * leaves its id in id, so a found expiry view but absent owner view reports txtItemCardOwner.
     */
    public static @NonNull ItemCardBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            // A non-FrameLayout root fails here with ClassCastException before any child is
            // searched.
            FrameLayout btnItemCard = (FrameLayout) rootView;

            id = R.id.cbItemCardCurrent;
            // A child under this id but of another class fails the cast rather than reaching the
            // missing-view error.
            CheckableFrameLayout cbItemCardCurrent = (CheckableFrameLayout) ViewFinder.findChildViewById(rootView, id);
            if (cbItemCardCurrent == null) {
                break missingId;
            }

            id = R.id.txtItemCardExpiryDate;
            TextView txtItemCardExpiryDate = (TextView) ViewFinder.findChildViewById(rootView, id);
            if (txtItemCardExpiryDate == null) {
                break missingId;
            }

            id = R.id.txtItemCardOwner;
            TextView txtItemCardOwner = (TextView) ViewFinder.findChildViewById(rootView, id);
            if (txtItemCardOwner == null) {
                break missingId;
            }

            id = R.id.txtItemCardTitle;
            TextView txtItemCardTitle = (TextView) ViewFinder.findChildViewById(rootView, id);
            if (txtItemCardTitle == null) {
                break missingId;
            }

            return new ItemCardBinding((FrameLayout) rootView, btnItemCard, cbItemCardCurrent,
                    txtItemCardExpiryDate, txtItemCardOwner, txtItemCardTitle);
        }
        // Only break missingId leads here, so id is always assigned when the message is built.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
