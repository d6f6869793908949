/*
 * Binds the main activity layout, whose DrawerLayout root holds a FragmentContainerView. bind
 * finds that container, and the inflate overloads inflate the layout before calling bind. The root
 * is stored twice, as rootView and as drawerLayout, so both fields point to the same view. If the
 * container is absent, bind throws a NullPointerException naming navHostFragment's resource.
 */
package com.zenrelin.china.databinding;

import views.ViewFinder;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.FragmentContainerView;

import androidx.viewbinding.ViewBinding;

import com.zenrelin.china.R;

public final class ActivityMainBinding implements ViewBinding {
    public final DrawerLayout drawerLayout;
    public final FragmentContainerView navHostFragment;
    private final DrawerLayout rootView;

    private ActivityMainBinding(DrawerLayout rootView, DrawerLayout drawerLayout,
            FragmentContainerView navHostFragment) {
        this.rootView = rootView;
        this.drawerLayout = drawerLayout;
        this.navHostFragment = navHostFragment;
    }

    public static ActivityMainBinding bind(View view) {
        // A root that is not a DrawerLayout fails here with ClassCastException, before the
        // container lookup.
        DrawerLayout drawerLayout = (DrawerLayout) view;
        FragmentContainerView fragmentContainerView =
            (FragmentContainerView) ViewFinder.findChildViewById(view, R.id.navHostFragment);
        if (fragmentContainerView != null) {
            return new ActivityMainBinding(drawerLayout, drawerLayout, fragmentContainerView);
        }
        throw new NullPointerException(
            "Missing required view with ID: ".concat(view.getResources().getResourceName(R.id.navHostFragment)));
    }

    public static ActivityMainBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ActivityMainBinding inflate(LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        // Inflating with attach set to false and then adding the view lets parent supply layout
        // params; when attachToParent is true, parent must not be null.
        View inflate = inflater.inflate(R.layout.activity_main, parent, false);
        if (attachToParent) {
            parent.addView(inflate);
        }
        return bind(inflate);
    }

    @Override
    public DrawerLayout getRoot() {
        return this.rootView;
    }
}
