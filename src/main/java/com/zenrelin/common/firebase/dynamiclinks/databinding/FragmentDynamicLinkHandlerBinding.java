/*
 * View binding for the dynamic-link handler's layout, whose root is a FrameLayout. Both inflate
 * overloads inflate without attaching, add the view to the parent only when asked, and pass it to
 * bind, which casts it to FrameLayout and wraps it.
 */
package com.zenrelin.common.firebase.dynamiclinks.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.viewbinding.ViewBinding;

import com.zenrelin.china.R;

/**
 * The dynamic-link handler's screen: a progress indicator over the whole window while the link's
 * destination loads. It names no child views.
 */
public final class FragmentDynamicLinkHandlerBinding implements ViewBinding {
    private final FrameLayout rootView;

    private FragmentDynamicLinkHandlerBinding(FrameLayout rootView) {
        this.rootView = rootView;
    }

    /**
     * The view must be a FrameLayout, or the cast throws ClassCastException.
     */
    public static FragmentDynamicLinkHandlerBinding bind(View view) {
        return new FragmentDynamicLinkHandlerBinding((FrameLayout) view);
    }

    public static FragmentDynamicLinkHandlerBinding inflate(LayoutInflater inflater) {
        // No parent and no attaching: the caller places the root itself.
        return inflate(inflater, null, false);
    }

    public static FragmentDynamicLinkHandlerBinding inflate(LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        View inflate = inflater.inflate(R.layout.fragment_dynamic_link_handler, parent, false);
        if (attachToParent) {
            // parent must be non-null when attachToParent is true, or this throws
            // NullPointerException.
            parent.addView(inflate);
        }
        return bind(inflate);
    }

    @Override
    public FrameLayout getRoot() {
        return this.rootView;
    }
}
