/*
 * Binds an inflated order row, whose root FrameLayout doubles as the btnItemAddress field, to
 * typed fields for its create date, price and title texts. inflate builds R.layout.item_order
 * detached, adds it to the parent only on request, then calls bind, which checks the three text
 * ids in order and throws at the first missing one.
 */
package com.zenrelin.order.databinding;

import views.ViewFinder;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import com.zenrelin.china.R;

public final class ItemOrderBinding implements ViewBinding {
    private final FrameLayout rootView;

    /**
     * Never looked up by id: bind passes the root view for both rootView and this field, so the
     * two refer to the same object.
     */
    public final FrameLayout btnItemAddress;
    public final TextView txtItemOrderCreateDate;
    public final TextView txtItemOrderPrice;
    public final TextView txtItemOrderTitle;

    private ItemOrderBinding(
            FrameLayout rootView, FrameLayout btnItemAddress, TextView txtItemOrderCreateDate,
            TextView txtItemOrderPrice, TextView txtItemOrderTitle) {
        this.rootView = rootView;
        this.btnItemAddress = btnItemAddress;
        this.txtItemOrderCreateDate = txtItemOrderCreateDate;
        this.txtItemOrderPrice = txtItemOrderPrice;
        this.txtItemOrderTitle = txtItemOrderTitle;
    }

    @Override
    public FrameLayout getRoot() {
        return rootView;
    }

    public static ItemOrderBinding inflate(LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    public static ItemOrderBinding inflate(
            LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent) {
        View root = layoutInflater.inflate(R.layout.item_order, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(root);
        }
        return bind(root);
    }

    public static ItemOrderBinding bind(View view) {
        // The root is cast before any lookup, so a root that is not a FrameLayout fails with
        // ClassCastException before any child is checked.
        FrameLayout frameLayout = (FrameLayout) view;
        // id tracks the lookup in progress; if the create date text is found but the price text is
        // not, the exception names txtItemOrderPrice.
        int id = R.id.txtItemOrderCreateDate;
        TextView textView = (TextView) ViewFinder.findChildViewById(view, R.id.txtItemOrderCreateDate);
        if (textView != null) {
            id = R.id.txtItemOrderPrice;
            TextView textView2 = (TextView) ViewFinder.findChildViewById(view, R.id.txtItemOrderPrice);
            if (textView2 != null) {
                id = R.id.txtItemOrderTitle;
                TextView textView3 = (TextView) ViewFinder.findChildViewById(view, R.id.txtItemOrderTitle);
                if (textView3 != null) {
                    return new ItemOrderBinding(frameLayout, frameLayout, textView, textView2, textView3);
                }
            }
        }
        throw new NullPointerException(
                "Missing required view with ID: ".concat(
                        view.getResources().getResourceName(id)));
    }
}
