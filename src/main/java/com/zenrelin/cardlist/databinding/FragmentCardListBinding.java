/*
 * Binds the fragment_card_list layout to typed fields: inflate builds the view tree and bind finds
 * nine required children by id, then passes them with the root cast to FrameLayout to the private
 * constructor. Since bind is the sole route to an instance, every public field is non-null in any
 * binding that exists. The first child not found ends the lookup and produces a
 * NullPointerException naming that view's resource.
 */
package com.zenrelin.cardlist.databinding;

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

public final class FragmentCardListBinding implements ViewBinding {
    /**
     * Returned by getRoot; it is the inflated layout's top view and must be a FrameLayout for
     * bind's final cast to succeed.
     */
    private final FrameLayout rootView;
    public final @NonNull Button btnCardListAddPaymentMethod;
    public final @NonNull View dividerCardList;
    public final @NonNull ErrorView evCardListError;
    public final @NonNull RecyclerView rvCardList;
    public final @NonNull ToolbarView toolbarCardList;
    public final @NonNull ViewFlipper vfCardList;
    public final @NonNull LinearLayout vgCardListButton;
    public final @NonNull TextView vgCardListLoading;
    public final @NonNull ZiipProgressLayout zplCardListLoading;

    private FragmentCardListBinding(
            @NonNull FrameLayout rootView,
            @NonNull Button btnCardListAddPaymentMethod,
            @NonNull View dividerCardList,
            @NonNull ErrorView evCardListError,
            @NonNull RecyclerView rvCardList,
            @NonNull ToolbarView toolbarCardList,
            @NonNull ViewFlipper vfCardList,
            @NonNull LinearLayout vgCardListButton,
            @NonNull TextView vgCardListLoading,
            @NonNull ZiipProgressLayout zplCardListLoading) {
        this.rootView = rootView;
        this.btnCardListAddPaymentMethod = btnCardListAddPaymentMethod;
        this.dividerCardList = dividerCardList;
        this.evCardListError = evCardListError;
        this.rvCardList = rvCardList;
        this.toolbarCardList = toolbarCardList;
        this.vfCardList = vfCardList;
        this.vgCardListButton = vgCardListButton;
        this.vgCardListLoading = vgCardListLoading;
        this.zplCardListLoading = zplCardListLoading;
    }

    @Override
    public @NonNull FrameLayout getRoot() {
        return rootView;
    }

    /**
     * Uses no parent and no attachment, so the root gets no layout params from a container.
     */
    public static @NonNull FragmentCardListBinding inflate(
            @NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static @NonNull FragmentCardListBinding inflate(
            @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is always false here so the inflater never attaches; the parent only shapes
        // layout params, and the addView below attaches when asked. A null parent with
        // attachToParent true throws NullPointerException.
        View root = inflater.inflate(R.layout.fragment_card_list, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Looks children up in a fixed order, writing each id to id before its lookup; if the button
     * and divider are found but the error view is not, the message names evCardListError.
     */
    public static @NonNull FragmentCardListBinding bind(@NonNull View rootView) {
        int id;
        // break missingId leaves this block early, skipping the return and falling through to the
        // throw.
        missingId: {
            id = R.id.btnCardListAddPaymentMethod;
            // A view with this id but another class fails the cast with ClassCastException instead
            // of the missing-view error.
            Button btnCardListAddPaymentMethod = (Button) ViewFinder.findChildViewById(rootView, id);
            if (btnCardListAddPaymentMethod == null) {
                break missingId;
            }
            id = R.id.dividerCardList;
            // No cast needed, as the field is a plain View.
            View dividerCardList = ViewFinder.findChildViewById(rootView, id);
            if (dividerCardList == null) {
                break missingId;
            }
            id = R.id.evCardListError;
            ErrorView evCardListError = (ErrorView) ViewFinder.findChildViewById(rootView, id);
            if (evCardListError == null) {
                break missingId;
            }
            id = R.id.rvCardList;
            RecyclerView rvCardList = (RecyclerView) ViewFinder.findChildViewById(rootView, id);
            if (rvCardList == null) {
                break missingId;
            }
            id = R.id.toolbarCardList;
            ToolbarView toolbarCardList = (ToolbarView) ViewFinder.findChildViewById(rootView, id);
            if (toolbarCardList == null) {
                break missingId;
            }
            id = R.id.vfCardList;
            ViewFlipper vfCardList = (ViewFlipper) ViewFinder.findChildViewById(rootView, id);
            if (vfCardList == null) {
                break missingId;
            }
            id = R.id.vgCardListButton;
            LinearLayout vgCardListButton = (LinearLayout) ViewFinder.findChildViewById(rootView, id);
            if (vgCardListButton == null) {
                break missingId;
            }
            id = R.id.vgCardListLoading;
            TextView vgCardListLoading = (TextView) ViewFinder.findChildViewById(rootView, id);
            if (vgCardListLoading == null) {
                break missingId;
            }
            id = R.id.zplCardListLoading;
            ZiipProgressLayout zplCardListLoading = (ZiipProgressLayout) ViewFinder.findChildViewById(rootView, id);
            if (zplCardListLoading == null) {
                break missingId;
            }
            // The root cast happens last, after every child check has passed.
            return new FragmentCardListBinding((FrameLayout) rootView, btnCardListAddPaymentMethod, dividerCardList, evCardListError, rvCardList, toolbarCardList, vfCardList, vgCardListButton, vgCardListLoading, zplCardListLoading);
        }
        // Reached only by break; getResourceName gives the id's package:type/name form for the
        // message.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
