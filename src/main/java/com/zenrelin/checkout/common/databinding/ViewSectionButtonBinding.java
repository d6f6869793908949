/*
 * Binds the section button's chevron icon, description and title to typed fields. inflate attaches
 * the layout's views to a required parent and binds from that parent, so getRoot returns the
 * parent. bind can also be called on an existing view that holds all three children.
 */
package com.zenrelin.checkout.common.databinding;

import views.ViewFinder;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;

import androidx.viewbinding.ViewBinding;

import com.zenrelin.china.R;

public final class ViewSectionButtonBinding implements ViewBinding {
    private final View rootView;

    public final ImageView ivSbChevron;

    public final TextView txtSbDescription;

    public final AppCompatTextView txtSbTitle;

    private ViewSectionButtonBinding(View rootView, ImageView ivSbChevron, TextView txtSbDescription,
            AppCompatTextView txtSbTitle) {
        this.rootView = rootView;
        this.ivSbChevron = ivSbChevron;
        this.txtSbDescription = txtSbDescription;
        this.txtSbTitle = txtSbTitle;
    }

    /**
     * The lookups run in the order chevron, description, title and stop at the first missing one,
     * whose id is still held in id when the exception is built. With all three present, the
     * binding keeps view itself as its root.
     */
    public static ViewSectionButtonBinding bind(View view) {
        int id = R.id.ivSbChevron;
        ImageView chevron = ViewFinder.findChildViewById(view, R.id.ivSbChevron);
        if (chevron != null) {
            id = R.id.txtSbDescription;
            TextView description = ViewFinder.findChildViewById(view, R.id.txtSbDescription);
            if (description != null) {
                id = R.id.txtSbTitle;
                AppCompatTextView title =
                        ViewFinder.findChildViewById(view, R.id.txtSbTitle);
                if (title != null) {
                    return new ViewSectionButtonBinding(view, chevron, description, title);
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(id));
    }

    public static ViewSectionButtonBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup) {
        if (viewGroup == null) {
            throw new NullPointerException("parent");
        }
        // The two-argument inflate attaches to viewGroup, which is why bind is given viewGroup
        // rather than a new view.
        layoutInflater.inflate(R.layout.view_section_button, viewGroup);
        return bind(viewGroup);
    }

    @Override

    public View getRoot() {
        return this.rootView;
    }
}
