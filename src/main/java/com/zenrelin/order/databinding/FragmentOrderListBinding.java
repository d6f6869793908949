/*
 * Binds the inflated order list layout into an object with final fields for its error placeholder,
 * list, refresh layout, toolbar, view flipper and loading text. inflate builds
 * R.layout.fragment_order_list detached, adds it to the parent only on request, then calls bind,
 * which checks the six child ids in a fixed order and throws at the first missing one.
 */
package com.zenrelin.order.databinding;

import views.ViewFinder;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.ViewFlipper;

import androidx.recyclerview.widget.RecyclerView;

import androidx.viewbinding.ViewBinding;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.zenrelin.china.R;
import com.zenrelin.ui.view.PlaceholderView;
import com.zenrelin.ui.view.ToolbarView;

public final class FragmentOrderListBinding implements ViewBinding {
    private final LinearLayout rootView;

    public final PlaceholderView evOrderListError;
    public final RecyclerView rvOrderList;
    /**
     * Filled from the constructor's smartRefreshLayout parameter; the differing name does not
     * change the mapping, which is by position.
     */
    public final SmartRefreshLayout srlOrderList;
    public final ToolbarView toolbarOrderList;
    public final ViewFlipper vfOrderList;
    /**
     * Typed as TextView, so bind's cast requires the view with id vgOrderListLoading to be a
     * TextView or subclass.
     */
    public final TextView vgOrderListLoading;

    /**
     * Private, so bind is the sole entry point; arguments are assigned by position, so their order
     * in bind decides which view lands in which field.
     */
    private FragmentOrderListBinding(
            LinearLayout rootView, PlaceholderView evOrderListError, RecyclerView rvOrderList,
            SmartRefreshLayout smartRefreshLayout, ToolbarView toolbarOrderList,
            ViewFlipper vfOrderList, TextView vgOrderListLoading) {
        this.rootView = rootView;
        this.evOrderListError = evOrderListError;
        this.rvOrderList = rvOrderList;
        this.srlOrderList = smartRefreshLayout;
        this.toolbarOrderList = toolbarOrderList;
        this.vfOrderList = vfOrderList;
        this.vgOrderListLoading = vgOrderListLoading;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    public static FragmentOrderListBinding inflate(LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    public static FragmentOrderListBinding inflate(
            LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent) {
        // The inflater never attaches; with attachToParent true, viewGroup must be non-null since
        // addView is called on it before bind runs.
        View root = layoutInflater.inflate(R.layout.fragment_order_list, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(root);
        }
        return bind(root);
    }

    public static FragmentOrderListBinding bind(View view) {
        // id is set before each lookup so the exception can name the failure: if evOrderListError
        // and rvOrderList are found but srlOrderList is not, the message names srlOrderList.
        int id = R.id.evOrderListError;
        PlaceholderView placeholderView = (PlaceholderView) ViewFinder.findChildViewById(view, R.id.evOrderListError);
        if (placeholderView != null) {
            id = R.id.rvOrderList;
            RecyclerView recyclerView = (RecyclerView) ViewFinder.findChildViewById(view, R.id.rvOrderList);
            if (recyclerView != null) {
                id = R.id.srlOrderList;
                SmartRefreshLayout smartRefreshLayout = (SmartRefreshLayout) ViewFinder.findChildViewById(view, R.id.srlOrderList);
                if (smartRefreshLayout != null) {
                    id = R.id.toolbarOrderList;
                    ToolbarView toolbarView = (ToolbarView) ViewFinder.findChildViewById(view, R.id.toolbarOrderList);
                    if (toolbarView != null) {
                        id = R.id.vfOrderList;
                        ViewFlipper viewFlipper = (ViewFlipper) ViewFinder.findChildViewById(view, R.id.vfOrderList);
                        if (viewFlipper != null) {
                            id = R.id.vgOrderListLoading;
                            TextView textView = (TextView) ViewFinder.findChildViewById(view, R.id.vgOrderListLoading);
                            if (textView != null) {
                                // Reached only after all six lookups succeed; the root must itself
                                // be a LinearLayout.
                                return new FragmentOrderListBinding(
                                        (LinearLayout) view, placeholderView, recyclerView,
                                        smartRefreshLayout, toolbarView, viewFlipper, textView);
                            }
                        }
                    }
                }
            }
        }
        // Any failed check falls out of the nest to here, reporting the full resource name of the
        // value held in id.
        throw new NullPointerException(
                "Missing required view with ID: ".concat(
                        view.getResources().getResourceName(id)));
    }
}
