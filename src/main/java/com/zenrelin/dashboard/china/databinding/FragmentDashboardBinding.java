/*
 * Binds the dashboard fragment layout to typed fields. The inflate methods load
 * R.layout.fragment_dashboard and hand its root to bind, which looks up nine required child views
 * and builds the binding through the private constructor. Because the constructor is reached only
 * through bind, every public field is non-null once a binding exists. If any child is absent, bind
 * throws instead of returning a partial binding.
 */
package com.zenrelin.dashboard.china.databinding;

import views.ViewFinder;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.ViewFlipper;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentContainerView;

import androidx.viewbinding.ViewBinding;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.zenrelin.china.R;

public final class FragmentDashboardBinding implements ViewBinding {
    /**
     * Kept private and exposed through getRoot, and typed as ConstraintLayout because bind casts
     * the root to that type.
     */
    private final ConstraintLayout rootView;
    public final View bottomNavSeparator;
    public final BottomNavigationView bottomNavigationView;
    public final LinearLayout btnDevice;
    public final ImageView btnProfile;
    public final FragmentContainerView fragmentContainerView;
    public final ImageView imgDeviceIcon;
    public final LinearLayout topBar;
    public final TextView txtDeviceName;
    public final ViewFlipper vfToolbarTitle;

    private FragmentDashboardBinding(ConstraintLayout rootView, View bottomNavSeparator, BottomNavigationView bottomNavigationView, LinearLayout btnDevice, ImageView btnProfile, FragmentContainerView fragmentContainerView, ImageView imgDeviceIcon, LinearLayout topBar, TextView txtDeviceName, ViewFlipper vfToolbarTitle) {
        this.rootView = rootView;
        this.bottomNavSeparator = bottomNavSeparator;
        this.bottomNavigationView = bottomNavigationView;
        this.btnDevice = btnDevice;
        this.btnProfile = btnProfile;
        this.fragmentContainerView = fragmentContainerView;
        this.imgDeviceIcon = imgDeviceIcon;
        this.topBar = topBar;
        this.txtDeviceName = txtDeviceName;
        this.vfToolbarTitle = vfToolbarTitle;
    }

    @Override
    public ConstraintLayout getRoot() {
        return this.rootView;
    }

    /**
     * Inflates with no parent and no attachment, so layout_ attributes on the layout's root
     * element are not applied.
     */
    public static FragmentDashboardBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static FragmentDashboardBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflates with attach set to false and adds the view by hand, so the returned root is
        // always the layout's own root and never the parent, while the parent still supplies
        // layout params. When attachToParent is true, parent must be non-null or addView throws.
        View root = inflater.inflate(R.layout.fragment_dashboard, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Checks the children in a fixed order and records each ID in id before its lookup, so the
     * first null leaves id naming the absent view and control drops to the throw. A child of the
     * wrong type fails at its cast with a ClassCastException instead.
     */
    public static FragmentDashboardBinding bind(View rootView) {
        int id = R.id.bottomNavSeparator;
        View bottomNavSeparator = ViewFinder.findChildViewById(rootView, R.id.bottomNavSeparator);
        if (bottomNavSeparator != null) {
            id = R.id.bottomNavigationView;
            BottomNavigationView bottomNavigationView = (BottomNavigationView) ViewFinder.findChildViewById(rootView, R.id.bottomNavigationView);
            if (bottomNavigationView != null) {
                id = R.id.btnDevice;
                LinearLayout btnDevice = (LinearLayout) ViewFinder.findChildViewById(rootView, R.id.btnDevice);
                if (btnDevice != null) {
                    id = R.id.btnProfile;
                    ImageView btnProfile = (ImageView) ViewFinder.findChildViewById(rootView, R.id.btnProfile);
                    if (btnProfile != null) {
                        id = R.id.fragmentContainerView;
                        FragmentContainerView fragmentContainerView = (FragmentContainerView) ViewFinder.findChildViewById(rootView, R.id.fragmentContainerView);
                        if (fragmentContainerView != null) {
                            id = R.id.imgDeviceIcon;
                            ImageView imgDeviceIcon = (ImageView) ViewFinder.findChildViewById(rootView, R.id.imgDeviceIcon);
                            if (imgDeviceIcon != null) {
                                id = R.id.topBar;
                                LinearLayout topBar = (LinearLayout) ViewFinder.findChildViewById(rootView, R.id.topBar);
                                if (topBar != null) {
                                    id = R.id.txtDeviceName;
                                    TextView txtDeviceName = (TextView) ViewFinder.findChildViewById(rootView, R.id.txtDeviceName);
                                    if (txtDeviceName != null) {
                                        id = R.id.vfToolbarTitle;
                                        ViewFlipper vfToolbarTitle = (ViewFlipper) ViewFinder.findChildViewById(rootView, R.id.vfToolbarTitle);
                                        if (vfToolbarTitle != null) {
                                            // Reached only when all nine lookups succeed, and the
                                            // root itself must be a ConstraintLayout or this cast
                                            // throws.
                                            return new FragmentDashboardBinding((ConstraintLayout) rootView, bottomNavSeparator, bottomNavigationView, btnDevice, btnProfile, fragmentContainerView, imgDeviceIcon, topBar, txtDeviceName, vfToolbarTitle);
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // getResourceName returns the package:type/entry form, so an absent btnDevice produces a
        // message ending in :id/btnDevice.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
