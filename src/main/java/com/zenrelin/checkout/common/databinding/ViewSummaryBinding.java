/*
 * Binds the summary's title and value text views to typed fields, either on an existing view
 * through bind or by inflating into a required parent that then serves as the root.
 */
package com.zenrelin.checkout.common.databinding;

import views.ViewFinder;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;

import androidx.viewbinding.ViewBinding;

import com.zenrelin.china.R;

public final class ViewSummaryBinding implements ViewBinding {
    private final View rootView;

    public final AppCompatTextView txtSvTitle;

    public final TextView txtSvValue;

    private ViewSummaryBinding(View rootView, AppCompatTextView txtSvTitle, TextView txtSvValue) {
        this.rootView = rootView;
        this.txtSvTitle = txtSvTitle;
        this.txtSvValue = txtSvValue;
    }

    /**
     * The title is looked up before the value. If the title is missing the exception names
     * R.id.txtSvTitle; if only the value is missing, id has already moved on to R.id.txtSvValue.
     */
    public static ViewSummaryBinding bind(View view) {
        int id = R.id.txtSvTitle;
        AppCompatTextView title = ViewFinder.findChildViewById(view, R.id.txtSvTitle);
        if (title != null) {
            id = R.id.txtSvValue;
            TextView value = ViewFinder.findChildViewById(view, R.id.txtSvValue);
            if (value != null) {
                return new ViewSummaryBinding(view, title, value);
            }
        }
        throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(id));
    }

    public static ViewSummaryBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup) {
        if (viewGroup == null) {
            throw new NullPointerException("parent");
        }
        layoutInflater.inflate(R.layout.view_summary, viewGroup);
        // The inflated views now sit inside viewGroup, so viewGroup is the view searched and the
        // one getRoot returns.
        return bind(viewGroup);
    }

    @Override

    public View getRoot() {
        return this.rootView;
    }
}
