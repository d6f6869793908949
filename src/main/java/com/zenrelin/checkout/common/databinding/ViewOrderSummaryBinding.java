/*
 * Binds the order summary's card icon, card text, shipping address and total views to typed
 * fields. inflate adds the layout's views straight into a parent the caller supplies and then
 * binds that parent, so the binding's root is the parent itself. bind also accepts any existing
 * view that contains the four children.
 */
package com.zenrelin.checkout.common.databinding;

import views.ViewFinder;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import com.zenrelin.china.R;

public final class ViewOrderSummaryBinding implements ViewBinding {
    private final View rootView;

    public final ImageView imgOsvCardInfo;

    public final TextView txtOsvCardInfo;

    public final TextView txtOsvShipAddress;

    public final TextView txtOsvTotal;

    private ViewOrderSummaryBinding(View rootView, ImageView imgOsvCardInfo, TextView txtOsvCardInfo,
            TextView txtOsvShipAddress, TextView txtOsvTotal) {
        this.rootView = rootView;
        this.imgOsvCardInfo = imgOsvCardInfo;
        this.txtOsvCardInfo = txtOsvCardInfo;
        this.txtOsvShipAddress = txtOsvShipAddress;
        this.txtOsvTotal = txtOsvTotal;
    }

    /**
     * Searches under view in the order card image, card text, ship address, total. id tracks the
     * current lookup, so the exception names the first child not found, for instance
     * R.id.txtOsvShipAddress when only the first two exist.
     */
    public static ViewOrderSummaryBinding bind(View view) {
        int id = R.id.imgOsvCardInfo;
        ImageView cardInfoImage = ViewFinder.findChildViewById(view, R.id.imgOsvCardInfo);
        if (cardInfoImage != null) {
            id = R.id.txtOsvCardInfo;
            TextView cardInfoText = ViewFinder.findChildViewById(view, R.id.txtOsvCardInfo);
            if (cardInfoText != null) {
                id = R.id.txtOsvShipAddress;
                TextView shipAddressText = ViewFinder.findChildViewById(view, R.id.txtOsvShipAddress);
                if (shipAddressText != null) {
                    id = R.id.txtOsvTotal;
                    TextView totalText = ViewFinder.findChildViewById(view, R.id.txtOsvTotal);
                    if (totalText != null) {
                        return new ViewOrderSummaryBinding(view, cardInfoImage, cardInfoText, shipAddressText,
                                totalText);
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(id));
    }

    public static ViewOrderSummaryBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup) {
        if (viewGroup == null) {
            // A parent is required because the layout's views are attached to it and it becomes
            // the root.
            throw new NullPointerException("parent");
        }
        layoutInflater.inflate(R.layout.view_order_summary, viewGroup);
        return bind(viewGroup);
    }

    @Override

    public View getRoot() {
        return this.rootView;
    }
}
