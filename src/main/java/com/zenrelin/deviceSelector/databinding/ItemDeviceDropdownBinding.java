/*
 * Inflates the dropdown variant of the device item layout, binding the same two children, a
 * radio-button image and a device-name text, under a RelativeLayout root. bind checks the image,
 * then the name, and builds the binding only when both exist; otherwise it throws a
 * NullPointerException with the resource name of the first missing child.
 */
package com.zenrelin.deviceSelector.databinding;

import views.ViewFinder;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import com.zenrelin.china.R;

public final class ItemDeviceDropdownBinding implements ViewBinding {
    public final ImageView ivRadioButton;
    private final RelativeLayout rootView;
    public final TextView tvDeviceName;

    private ItemDeviceDropdownBinding(RelativeLayout rootView, ImageView ivRadioButton, TextView tvDeviceName) {
        this.rootView = rootView;
        this.ivRadioButton = ivRadioButton;
        this.tvDeviceName = tvDeviceName;
    }

    @Override
    public RelativeLayout getRoot() {
        return this.rootView;
    }

    public static ItemDeviceDropdownBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ItemDeviceDropdownBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // The layout is inflated unattached and added by addView only on request; a null parent
        // with attachToParent true fails at addView.
        View root = inflater.inflate(R.layout.item_device_dropdown, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }

        return bind(root);
    }

    public static ItemDeviceDropdownBinding bind(View rootView) {
        int id = R.id.ivRadioButton;
        ImageView ivRadioButton = (ImageView)ViewFinder.findChildViewById(rootView, R.id.ivRadioButton);
        if (ivRadioButton != null) {
            id = R.id.tvDeviceName;
            TextView tvDeviceName = (TextView)ViewFinder.findChildViewById(rootView, R.id.tvDeviceName);
            if (tvDeviceName != null) {
                // A root that isn't a RelativeLayout fails this cast with ClassCastException.
                return new ItemDeviceDropdownBinding((RelativeLayout)rootView, ivRadioButton, tvDeviceName);
            }
        }

        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
