/*
 * Binds the autocomplete popup layout. bind looks up the divider, the image and the RecyclerView
 * in that order, and each inflate overload inflates the layout and passes its root to bind. The
 * first missing view stops the chain with a NullPointerException that names it. The root is cast
 * to FrameLayout only after all three lookups succeed, so a wrong root type shows up as
 * ClassCastException at the very end.
 */
package com.zenrelin.checkout.info.databinding;

import views.ViewFinder;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import androidx.viewbinding.ViewBinding;

import com.zenrelin.china.R;

public final class LayoutAutocompletePredictionsPopupWindowBinding implements ViewBinding {
    private final FrameLayout rootView;
    public final View dividerAutocompletePredictionsPoweredByGoogle;
    public final ImageView imgAutocompletePredictionsPoweredByGoogle;
    public final RecyclerView rvAutocompletePredictions;

    private LayoutAutocompletePredictionsPopupWindowBinding(FrameLayout rootView,
            View dividerAutocompletePredictionsPoweredByGoogle,
            ImageView imgAutocompletePredictionsPoweredByGoogle,
            RecyclerView rvAutocompletePredictions) {
        this.rootView = rootView;
        this.dividerAutocompletePredictionsPoweredByGoogle = dividerAutocompletePredictionsPoweredByGoogle;
        this.imgAutocompletePredictionsPoweredByGoogle = imgAutocompletePredictionsPoweredByGoogle;
        this.rvAutocompletePredictions = rvAutocompletePredictions;
    }

    public static LayoutAutocompletePredictionsPopupWindowBinding bind(View view) {
        // id moves forward after each successful lookup; if the image is missing, for example, id
        // holds the image's resource when the throw is reached.
        int id = R.id.dividerAutocompletePredictionsPoweredByGoogle;
        View childViewById = ViewFinder.findChildViewById(view, R.id.dividerAutocompletePredictionsPoweredByGoogle);
        if (childViewById != null) {
            id = R.id.imgAutocompletePredictionsPoweredByGoogle;
            ImageView imageView = (ImageView) ViewFinder.findChildViewById(view, R.id.imgAutocompletePredictionsPoweredByGoogle);
            if (imageView != null) {
                id = R.id.rvAutocompletePredictions;
                RecyclerView recyclerView = (RecyclerView) ViewFinder.findChildViewById(view, R.id.rvAutocompletePredictions);
                if (recyclerView != null) {
                    return new LayoutAutocompletePredictionsPopupWindowBinding(
                        (FrameLayout) view, childViewById, imageView, recyclerView);
                }
            }
        }
        // getResourceName turns the integer ID into its full resource name for the message.
        throw new NullPointerException(
            "Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    public static LayoutAutocompletePredictionsPopupWindowBinding inflate(LayoutInflater inflater) {
        // With no parent, the root gets no layout params from a container and is left unattached.
        return inflate(inflater, null, false);
    }

    public static LayoutAutocompletePredictionsPopupWindowBinding inflate(LayoutInflater inflater,
            ViewGroup parent, boolean attachToParent) {
        // The root is inflated unattached and added by hand only when attachToParent is true,
        // which needs a non-null parent.
        View inflate = inflater.inflate(R.layout.layout_autocomplete_predictions_popup_window, parent, false);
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
