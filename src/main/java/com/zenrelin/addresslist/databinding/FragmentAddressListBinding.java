/*
 * Binds the fragment_address_list layout to typed fields: inflate turns the layout into a view
 * tree, and bind looks up each of nine required children by id and hands them, with the root cast
 * to FrameLayout, to the private constructor. bind is the only path to an instance, so every
 * public field is non-null once one exists. A missing child stops the lookup at that id and raises
 * a NullPointerException naming its resource.
 */
package com.zenrelin.addresslist.databinding;

import views.ViewFinder;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.ViewFlipper;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import androidx.viewbinding.ViewBinding;

import com.zenrelin.china.R;
import com.zenrelin.ui.view.ErrorView;
import com.zenrelin.ui.view.ToolbarView;
import com.zenrelin.ui.view.ZiipProgressLayout;

public final class FragmentAddressListBinding implements ViewBinding {
    /**
     * Kept private and exposed through getRoot; it is the inflated layout itself, which must be a
     * FrameLayout or the cast in bind throws ClassCastException.
     */
    private final FrameLayout rootView;
    public final @NonNull Button btnAddressListAddShippingAddress;
    public final @NonNull View dividerAddressList;
    public final @NonNull ErrorView evAddressListError;
    public final @NonNull RecyclerView rvAddressList;
    public final @NonNull ToolbarView toolbarAddressList;
    public final @NonNull ViewFlipper vfAddressList;
    public final @NonNull LinearLayout vgAddressListButton;
    public final @NonNull TextView vgAddressListLoading;
    public final @NonNull ZiipProgressLayout zplAddressListLoading;

    private FragmentAddressListBinding(
            @NonNull FrameLayout rootView,
            @NonNull Button btnAddressListAddShippingAddress,
            @NonNull View dividerAddressList,
            @NonNull ErrorView evAddressListError,
            @NonNull RecyclerView rvAddressList,
            @NonNull ToolbarView toolbarAddressList,
            @NonNull ViewFlipper vfAddressList,
            @NonNull LinearLayout vgAddressListButton,
            @NonNull TextView vgAddressListLoading,
            @NonNull ZiipProgressLayout zplAddressListLoading) {
        this.rootView = rootView;
        this.btnAddressListAddShippingAddress = btnAddressListAddShippingAddress;
        this.dividerAddressList = dividerAddressList;
        this.evAddressListError = evAddressListError;
        this.rvAddressList = rvAddressList;
        this.toolbarAddressList = toolbarAddressList;
        this.vfAddressList = vfAddressList;
        this.vgAddressListButton = vgAddressListButton;
        this.vgAddressListLoading = vgAddressListLoading;
        this.zplAddressListLoading = zplAddressListLoading;
    }

    @Override
    public @NonNull FrameLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates with no parent and no attachment, so the root gets no layout params from a
     * container.
     */
    public static @NonNull FragmentAddressListBinding inflate(
            @NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static @NonNull FragmentAddressListBinding inflate(
            @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Passes false for attachment even when attachToParent is true, so the parent is used only
        // to build the root's layout params and the addView below attaches by hand; with
        // attachToParent true a null parent throws NullPointerException.
        View root = inflater.inflate(R.layout.fragment_address_list, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Checks children in a fixed order and keeps the id of the one being looked up in id, so on
     * failure the message names the first missing view, for example the divider if the button was
     * found but the divider was not.
     */
    public static @NonNull FragmentAddressListBinding bind(@NonNull View rootView) {
        int id;
        // Each failed lookup breaks out of this labeled block, skipping the return and reaching
        // the throw below.
        missingId: {
            id = R.id.btnAddressListAddShippingAddress;
            // The cast runs after the lookup, so a view with the right id but the wrong class
            // throws ClassCastException rather than the missing-view error.
            Button btnAddressListAddShippingAddress = (Button) ViewFinder.findChildViewById(rootView, id);
            if (btnAddressListAddShippingAddress == null) {
                break missingId;
            }
            id = R.id.dividerAddressList;
            View dividerAddressList = ViewFinder.findChildViewById(rootView, id);
            if (dividerAddressList == null) {
                break missingId;
            }
            id = R.id.evAddressListError;
            ErrorView evAddressListError = (ErrorView) ViewFinder.findChildViewById(rootView, id);
            if (evAddressListError == null) {
                break missingId;
            }
            id = R.id.rvAddressList;
            RecyclerView rvAddressList = (RecyclerView) ViewFinder.findChildViewById(rootView, id);
            if (rvAddressList == null) {
                break missingId;
            }
            id = R.id.toolbarAddressList;
            ToolbarView toolbarAddressList = (ToolbarView) ViewFinder.findChildViewById(rootView, id);
            if (toolbarAddressList == null) {
                break missingId;
            }
            id = R.id.vfAddressList;
            ViewFlipper vfAddressList = (ViewFlipper) ViewFinder.findChildViewById(rootView, id);
            if (vfAddressList == null) {
                break missingId;
            }
            id = R.id.vgAddressListButton;
            LinearLayout vgAddressListButton = (LinearLayout) ViewFinder.findChildViewById(rootView, id);
            if (vgAddressListButton == null) {
                break missingId;
            }
            id = R.id.vgAddressListLoading;
            TextView vgAddressListLoading = (TextView) ViewFinder.findChildViewById(rootView, id);
            if (vgAddressListLoading == null) {
                break missingId;
            }
            id = R.id.zplAddressListLoading;
            ZiipProgressLayout zplAddressListLoading = (ZiipProgressLayout) ViewFinder.findChildViewById(rootView, id);
            if (zplAddressListLoading == null) {
                break missingId;
            }
            return new FragmentAddressListBinding((FrameLayout) rootView, btnAddressListAddShippingAddress, dividerAddressList, evAddressListError, rvAddressList, toolbarAddressList, vfAddressList, vgAddressListButton, vgAddressListLoading, zplAddressListLoading);
        }
        // Reached only through break; getResourceName turns the numeric id into its
        // package:type/name form for the message.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
