/*
 * Holds typed references to the five child views of the product preview row, whose root is a
 * LinearLayout. The inflate methods build the view tree and pass its root to bind. bind looks up
 * each required child by id and creates the binding only when all five are found, so callers can
 * use the public fields and getRoot instead of searching the tree again.
 */
package com.zenrelin.checkout.common.databinding;

import views.ViewFinder;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatTextView;

import androidx.viewbinding.ViewBinding;

import com.zenrelin.china.R;
import com.zenrelin.ui.view.PriceView;
import com.zenrelin.ui.view.RoundedFrameLayout;

public final class ItemProductPreviewBinding implements ViewBinding {
    private final LinearLayout rootView;

    public final ImageView ivItemProductPreviewImage;

    public final PriceView pvItemProductPreviewPrice;

    public final AppCompatTextView txtItemProductPreviewQuantityIndicator;

    public final AppCompatTextView txtItemProductPreviewTitle;

    public final RoundedFrameLayout vgItemProductPreviewImage;

    private ItemProductPreviewBinding(LinearLayout rootView, ImageView ivItemProductPreviewImage,
            PriceView pvItemProductPreviewPrice, AppCompatTextView txtItemProductPreviewQuantityIndicator,
            AppCompatTextView txtItemProductPreviewTitle, RoundedFrameLayout vgItemProductPreviewImage) {
        this.rootView = rootView;
        this.ivItemProductPreviewImage = ivItemProductPreviewImage;
        this.pvItemProductPreviewPrice = pvItemProductPreviewPrice;
        this.txtItemProductPreviewQuantityIndicator = txtItemProductPreviewQuantityIndicator;
        this.txtItemProductPreviewTitle = txtItemProductPreviewTitle;
        this.vgItemProductPreviewImage = vgItemProductPreviewImage;
    }

    /**
     * Looks the children up in a fixed order (image, price, quantity indicator, title, image
     * container) and stops at the first one not found. id is reassigned before each lookup, so it
     * holds the id that failed; if the image and price exist but the quantity indicator does not,
     * the exception names R.id.txtItemProductPreviewQuantityIndicator. A root that is not a
     * LinearLayout fails the cast even when every child exists.
     */
    public static ItemProductPreviewBinding bind(View view) {
        int id = R.id.ivItemProductPreviewImage;
        ImageView imageView = ViewFinder.findChildViewById(view, R.id.ivItemProductPreviewImage);
        if (imageView != null) {
            id = R.id.pvItemProductPreviewPrice;
            PriceView priceView = ViewFinder.findChildViewById(view, R.id.pvItemProductPreviewPrice);
            if (priceView != null) {
                id = R.id.txtItemProductPreviewQuantityIndicator;
                AppCompatTextView quantityIndicator =
                        ViewFinder.findChildViewById(view, R.id.txtItemProductPreviewQuantityIndicator);
                if (quantityIndicator != null) {
                    id = R.id.txtItemProductPreviewTitle;
                    AppCompatTextView title =
                            ViewFinder.findChildViewById(view, R.id.txtItemProductPreviewTitle);
                    if (title != null) {
                        id = R.id.vgItemProductPreviewImage;
                        RoundedFrameLayout imageContainer =
                                ViewFinder.findChildViewById(view, R.id.vgItemProductPreviewImage);
                        if (imageContainer != null) {
                            return new ItemProductPreviewBinding((LinearLayout) view, imageView, priceView,
                                    quantityIndicator, title, imageContainer);
                        }
                    }
                }
            }
        }
        // Reached only after a lookup returned null; the resource name makes the missing id
        // readable in the message.
        throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(id));
    }

    /**
     * Inflates without a parent, so the returned root is not attached to any view group.
     */
    public static ItemProductPreviewBinding inflate(LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    public static ItemProductPreviewBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup,
            boolean attachToParent) {
        // attachToRoot is passed as false: the parent only informs the inflation, and attaching is
        // done below with addView so the same root is the one bound.
        View root = layoutInflater.inflate(R.layout.item_product_preview, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(root);
        }
        return bind(root);
    }

    @Override

    public LinearLayout getRoot() {
        return this.rootView;
    }
}
