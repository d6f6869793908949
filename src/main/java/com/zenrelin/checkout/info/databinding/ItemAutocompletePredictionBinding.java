/*
 * Binds one autocomplete prediction row. bind finds the divider and the text view under a
 * FrameLayout root, and each inflate overload builds the layout and then calls bind. The root is
 * also stored as the button field, so the click target and the root are one object. If a child is
 * missing, binding stops with a NullPointerException that names that child's resource.
 */
package com.zenrelin.checkout.info.databinding;

import views.ViewFinder;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import com.zenrelin.china.R;

public final class ItemAutocompletePredictionBinding implements ViewBinding {
    private final FrameLayout rootView;
    public final FrameLayout btnItemAutocompletePredictions;
    public final View dividerItemAutocompletePredictions;
    public final TextView txtItemAutocompletePredictions;

    private ItemAutocompletePredictionBinding(FrameLayout rootView,
            FrameLayout btnItemAutocompletePredictions,
            View dividerItemAutocompletePredictions,
            TextView txtItemAutocompletePredictions) {
        this.rootView = rootView;
        this.btnItemAutocompletePredictions = btnItemAutocompletePredictions;
        this.dividerItemAutocompletePredictions = dividerItemAutocompletePredictions;
        this.txtItemAutocompletePredictions = txtItemAutocompletePredictions;
    }

    public static ItemAutocompletePredictionBinding bind(View view) {
        // The cast runs before any lookup, so a root that is not a FrameLayout fails with
        // ClassCastException, not with the missing-view message.
        FrameLayout frameLayout = (FrameLayout) view;
        // id holds the lookup in progress, so the exception below names whichever view was not
        // found: the divider first, then the text view.
        int id = R.id.dividerItemAutocompletePredictions;
        View childViewById = ViewFinder.findChildViewById(view, R.id.dividerItemAutocompletePredictions);
        if (childViewById != null) {
            id = R.id.txtItemAutocompletePredictions;
            TextView textView = (TextView) ViewFinder.findChildViewById(view, R.id.txtItemAutocompletePredictions);
            if (textView != null) {
                return new ItemAutocompletePredictionBinding(frameLayout, frameLayout, childViewById, textView);
            }
        }
        throw new NullPointerException(
            "Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    public static ItemAutocompletePredictionBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ItemAutocompletePredictionBinding inflate(LayoutInflater inflater,
            ViewGroup parent, boolean attachToParent) {
        // Passing parent with attach set to false lets the inflater size the root from parent's
        // layout params, while the flag below decides attachment; parent must be non-null when
        // attachToParent is true.
        View inflate = inflater.inflate(R.layout.item_autocomplete_prediction, parent, false);
        if (attachToParent) {
            parent.addView(inflate);
        }
        return bind(inflate);
    }

    @Override
    public FrameLayout getRoot() {
        return this.rootView;
    }
}
