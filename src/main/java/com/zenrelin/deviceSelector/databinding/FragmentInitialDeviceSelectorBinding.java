/*
 * Inflates the initial device-selector layout and binds its confirm button and spinner, with the
 * root kept as a FrameLayout. Both inflate paths end in bind, which requires both children and
 * otherwise throws a NullPointerException naming the first one not found.
 */
package com.zenrelin.deviceSelector.databinding;

import views.ViewFinder;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.Spinner;

import androidx.viewbinding.ViewBinding;

import com.zenrelin.china.R;

public final class FragmentInitialDeviceSelectorBinding implements ViewBinding {
    public final Button btnConfirmDevice;
    private final FrameLayout rootView;
    public final Spinner spinnerDeviceSelector;

    private FragmentInitialDeviceSelectorBinding(FrameLayout rootView, Button btnConfirmDevice, Spinner spinnerDeviceSelector) {
        this.rootView = rootView;
        this.btnConfirmDevice = btnConfirmDevice;
        this.spinnerDeviceSelector = spinnerDeviceSelector;
    }

    @Override
    public FrameLayout getRoot() {
        return this.rootView;
    }

    public static FragmentInitialDeviceSelectorBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static FragmentInitialDeviceSelectorBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflated with attachToRoot false; when attachToParent is true the view is added by
        // addView, so parent must not be null then.
        View root = inflater.inflate(R.layout.fragment_initial_device_selector, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }

        return bind(root);
    }

    public static FragmentInitialDeviceSelectorBinding bind(View rootView) {
        // id tracks the lookup in progress: if the button is found but the spinner isn't, the
        // message names the spinner's resource.
        int id = R.id.btnConfirmDevice;
        Button btnConfirmDevice = (Button)ViewFinder.findChildViewById(rootView, R.id.btnConfirmDevice);
        if (btnConfirmDevice != null) {
            id = R.id.spinnerDeviceSelector;
            Spinner spinnerDeviceSelector = (Spinner)ViewFinder.findChildViewById(rootView, R.id.spinnerDeviceSelector);
            if (spinnerDeviceSelector != null) {
                // The root must be a FrameLayout or this cast throws ClassCastException.
                return new FragmentInitialDeviceSelectorBinding((FrameLayout)rootView, btnConfirmDevice, spinnerDeviceSelector);
            }
        }

        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
