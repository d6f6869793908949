/*
 * Binds the item_address row layout: its root FrameLayout doubles as the row's clickable container
 * field, and four required children are found by id. Instances come only from bind, which either
 * returns all fields non-null or throws a NullPointerException naming the first missing id.
 */
package com.zenrelin.addresslist.databinding;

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

public final class ItemAddressBinding implements ViewBinding {
    private final FrameLayout rootView;
    /**
     * Same object as rootView; bind stores the root under both names.
     */
    public final @NonNull FrameLayout btnItemAddress;
    public final @NonNull CheckableFrameLayout cbItemAddressCurrent;
    public final @NonNull TextView txtItemAddressAddress;
    public final @NonNull TextView txtItemAddressCityState;
    public final @NonNull TextView txtItemAddressPostalCode;

    private ItemAddressBinding(
            @NonNull FrameLayout rootView,
            @NonNull FrameLayout btnItemAddress,
            @NonNull CheckableFrameLayout cbItemAddressCurrent,
            @NonNull TextView txtItemAddressAddress,
            @NonNull TextView txtItemAddressCityState,
            @NonNull TextView txtItemAddressPostalCode) {
        this.rootView = rootView;
        this.btnItemAddress = btnItemAddress;
        this.cbItemAddressCurrent = cbItemAddressCurrent;
        this.txtItemAddressAddress = txtItemAddressAddress;
        this.txtItemAddressCityState = txtItemAddressCityState;
        this.txtItemAddressPostalCode = txtItemAddressPostalCode;
    }

    @Override
    public @NonNull FrameLayout getRoot() {
        return rootView;
    }

    public static @NonNull ItemAddressBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static @NonNull ItemAddressBinding inflate(
            @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates with the parent for layout params but without attaching, then adds the view
        // itself when attachToParent is true; a null parent with attachToParent true throws.
        View root = inflater.inflate(R.layout.item_address, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Unlike the screen bindings, the first view needs no lookup, so id is first set for the
     * checkable frame; the rest are checked in order and each miss leaves its id in id for the
     * error.
     */
    public static @NonNull ItemAddressBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            // A root that is not a FrameLayout throws ClassCastException here, before any child
            // lookup.
            FrameLayout btnItemAddress = (FrameLayout) rootView;

            id = R.id.cbItemAddressCurrent;
            // A child found under the id but of another class throws ClassCastException from the
            // cast, not the missing-view error.
            CheckableFrameLayout cbItemAddressCurrent = (CheckableFrameLayout) ViewFinder.findChildViewById(rootView, id);
            if (cbItemAddressCurrent == null) {
                break missingId;
            }

            id = R.id.txtItemAddressAddress;
            TextView txtItemAddressAddress = (TextView) ViewFinder.findChildViewById(rootView, id);
            if (txtItemAddressAddress == null) {
                break missingId;
            }

            id = R.id.txtItemAddressCityState;
            TextView txtItemAddressCityState = (TextView) ViewFinder.findChildViewById(rootView, id);
            if (txtItemAddressCityState == null) {
                break missingId;
            }

            id = R.id.txtItemAddressPostalCode;
            TextView txtItemAddressPostalCode = (TextView) ViewFinder.findChildViewById(rootView, id);
            if (txtItemAddressPostalCode == null) {
                break missingId;
            }

            return new ItemAddressBinding((FrameLayout) rootView, btnItemAddress,
                    cbItemAddressCurrent, txtItemAddressAddress, txtItemAddressCityState,
                    txtItemAddressPostalCode);
        }
        // Only reachable through break missingId, so id always holds an assigned value when the
        // message is built.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
