/*
 * Binds the inflated order detail layout into an object whose final fields reach its scroll
 * container, product list, four section buttons, four summary views and toolbar. The inflate
 * overloads inflate R.layout.fragment_order_detail without attaching it, add the root to the
 * parent only when asked, then call bind. bind looks up the eleven child ids in a fixed order and
 * throws at the first one not found, so callers either get every view or an exception naming the
 * first missing id.
 */
package com.zenrelin.order.databinding;

import views.ViewFinder;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import androidx.viewbinding.ViewBinding;

import com.zenrelin.checkout.common.view.SectionButtonView;
import com.zenrelin.checkout.common.view.SummaryView;
import com.zenrelin.china.R;
import com.zenrelin.ui.view.StickyNestedScrollView;
import com.zenrelin.ui.view.ToolbarView;

public final class FragmentOrderDetailBinding implements ViewBinding {
    /**
     * Root of the layout; bind requires the passed view to be a LinearLayout, and getRoot returns
     * it.
     */
    private final LinearLayout rootView;

    public final StickyNestedScrollView nsvOrderDetail;
    public final RecyclerView rvOrderDetailProducts;
    public final SectionButtonView sbvOrderDetailDate;
    public final SectionButtonView sbvOrderDetailPaymentMethod;
    public final SectionButtonView sbvOrderDetailShipTo;
    public final SectionButtonView sbvOrderDetailStatus;
    public final SummaryView svOrderDetailShipping;
    public final SummaryView svOrderDetailSubtotal;
    public final SummaryView svOrderDetailTaxes;
    public final SummaryView svOrderDetailTotal;
    public final ToolbarView toolbarOrderDetail;

    /**
     * The constructor takes these views by position, so the argument order in bind decides which
     * found view lands in which field; swapping two SectionButtonView or SummaryView arguments
     * would still compile but put views in the wrong fields.
     */
    private FragmentOrderDetailBinding(
            LinearLayout rootView, StickyNestedScrollView nsvOrderDetail,
            RecyclerView rvOrderDetailProducts, SectionButtonView sbvOrderDetailDate,
            SectionButtonView sbvOrderDetailPaymentMethod, SectionButtonView sbvOrderDetailShipTo,
            SectionButtonView sbvOrderDetailStatus, SummaryView svOrderDetailShipping,
            SummaryView svOrderDetailSubtotal, SummaryView svOrderDetailTaxes,
            SummaryView svOrderDetailTotal, ToolbarView toolbarOrderDetail) {
        this.rootView = rootView;
        // Set once here and never reassigned; the fields stay tied to the views found by the one
        // bind call that built this object.
        this.nsvOrderDetail = nsvOrderDetail;
        this.rvOrderDetailProducts = rvOrderDetailProducts;
        this.sbvOrderDetailDate = sbvOrderDetailDate;
        this.sbvOrderDetailPaymentMethod = sbvOrderDetailPaymentMethod;
        this.sbvOrderDetailShipTo = sbvOrderDetailShipTo;
        this.sbvOrderDetailStatus = sbvOrderDetailStatus;
        this.svOrderDetailShipping = svOrderDetailShipping;
        this.svOrderDetailSubtotal = svOrderDetailSubtotal;
        this.svOrderDetailTaxes = svOrderDetailTaxes;
        this.svOrderDetailTotal = svOrderDetailTotal;
        this.toolbarOrderDetail = toolbarOrderDetail;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    public static FragmentOrderDetailBinding inflate(LayoutInflater layoutInflater) {
        // Null parent and no attach: the root comes back standalone, and the inflater does not
        // build layout parameters for it from the XML.
        return inflate(layoutInflater, null, false);
    }

    public static FragmentOrderDetailBinding inflate(
            LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent) {
        // Attachment is never delegated to the inflater; the parent is passed only so it can build
        // the root's layout parameters.
        View root = layoutInflater.inflate(R.layout.fragment_order_detail, viewGroup, false);
        // When true, viewGroup must be non-null because addView is called on it directly; the add
        // happens before bind, which only reads the tree.
        if (attachToParent) {
            viewGroup.addView(root);
        }
        return bind(root);
    }

    public static FragmentOrderDetailBinding bind(View view) {
        // id is updated before each lookup, so when a check fails it still holds the id that
        // failed; e.g. if the scroll view, product list and date section are found but
        // sbvOrderDetailPaymentMethod is not, the message names that id.
        int id = R.id.nsvOrderDetail;
        // Each cast assumes the layout gives that id a compatible type; otherwise a
        // ClassCastException is thrown here, not the missing-view error.
        StickyNestedScrollView stickyNestedScrollView = (StickyNestedScrollView) ViewFinder.findChildViewById(view, R.id.nsvOrderDetail);
        if (stickyNestedScrollView != null) {
            id = R.id.rvOrderDetailProducts;
            RecyclerView recyclerView = (RecyclerView) ViewFinder.findChildViewById(view, R.id.rvOrderDetailProducts);
            if (recyclerView != null) {
                id = R.id.sbvOrderDetailDate;
                SectionButtonView sectionButtonView = (SectionButtonView) ViewFinder.findChildViewById(view, R.id.sbvOrderDetailDate);
                if (sectionButtonView != null) {
                    id = R.id.sbvOrderDetailPaymentMethod;
                    SectionButtonView sectionButtonView2 = (SectionButtonView) ViewFinder.findChildViewById(view, R.id.sbvOrderDetailPaymentMethod);
                    if (sectionButtonView2 != null) {
                        id = R.id.sbvOrderDetailShipTo;
                        SectionButtonView sectionButtonView3 = (SectionButtonView) ViewFinder.findChildViewById(view, R.id.sbvOrderDetailShipTo);
                        if (sectionButtonView3 != null) {
                            id = R.id.sbvOrderDetailStatus;
                            SectionButtonView sectionButtonView4 = (SectionButtonView) ViewFinder.findChildViewById(view, R.id.sbvOrderDetailStatus);
                            if (sectionButtonView4 != null) {
                                id = R.id.svOrderDetailShipping;
                                SummaryView summaryView = (SummaryView) ViewFinder.findChildViewById(view, R.id.svOrderDetailShipping);
                                if (summaryView != null) {
                                    id = R.id.svOrderDetailSubtotal;
                                    SummaryView summaryView2 = (SummaryView) ViewFinder.findChildViewById(view, R.id.svOrderDetailSubtotal);
                                    if (summaryView2 != null) {
                                        id = R.id.svOrderDetailTaxes;
                                        SummaryView summaryView3 = (SummaryView) ViewFinder.findChildViewById(view, R.id.svOrderDetailTaxes);
                                        if (summaryView3 != null) {
                                            id = R.id.svOrderDetailTotal;
                                            SummaryView summaryView4 = (SummaryView) ViewFinder.findChildViewById(view, R.id.svOrderDetailTotal);
                                            if (summaryView4 != null) {
                                                id = R.id.toolbarOrderDetail;
                                                ToolbarView toolbarView = (ToolbarView) ViewFinder.findChildViewById(view, R.id.toolbarOrderDetail);
                                                if (toolbarView != null) {
                                                    // Reached only when all eleven lookups return
                                                    // non-null views; the root cast requires the
                                                    // layout's top view to be a LinearLayout.
                                                    return new FragmentOrderDetailBinding(
                                                            (LinearLayout) view,
                                                            stickyNestedScrollView, recyclerView,
                                                            sectionButtonView, sectionButtonView2,
                                                            sectionButtonView3, sectionButtonView4,
                                                            summaryView, summaryView2, summaryView3,
                                                            summaryView4, toolbarView);
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Every failed check exits the nest to here; getResourceName turns the numeric id into its
        // full resource name for the message.
        throw new NullPointerException(
                "Missing required view with ID: ".concat(
                        view.getResources().getResourceName(id)));
    }
}
