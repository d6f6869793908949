/*
 * Inflates the device-selector layout and binds its confirm button, three row containers and three
 * selection text views into public final fields, with the root kept as a LinearLayout. Both
 * inflate methods end in bind, which looks each child up by ID through ViewFinder in a fixed order
 * and builds the binding only when all seven are found. The first missing view stops the search
 * and raises a NullPointerException naming its resource.
 */
package com.zenrelin.deviceSelector.databinding;

import views.ViewFinder;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import com.zenrelin.china.R;

public final class FragmentDeviceSelectorBinding implements ViewBinding {
    public final Button btnConfirmDevice;
    public final LinearLayout llZiipGxContainer;
    public final LinearLayout llZiipHaloContainer;
    public final LinearLayout llZiipOxContainer;
    private final LinearLayout rootView;
    public final TextView tvZiipGxSelected;
    public final TextView tvZiipHaloSelected;
    public final TextView tvZiipOxSelected;

    private FragmentDeviceSelectorBinding(LinearLayout rootView, Button btnConfirmDevice, LinearLayout llZiipGxContainer, LinearLayout llZiipHaloContainer, LinearLayout llZiipOxContainer, TextView tvZiipGxSelected, TextView tvZiipHaloSelected, TextView tvZiipOxSelected) {
        this.rootView = rootView;
        this.btnConfirmDevice = btnConfirmDevice;
        this.llZiipGxContainer = llZiipGxContainer;
        this.llZiipHaloContainer = llZiipHaloContainer;
        this.llZiipOxContainer = llZiipOxContainer;
        this.tvZiipGxSelected = tvZiipGxSelected;
        this.tvZiipHaloSelected = tvZiipHaloSelected;
        this.tvZiipOxSelected = tvZiipOxSelected;
    }

    @Override
    public LinearLayout getRoot() {
        return this.rootView;
    }

    public static FragmentDeviceSelectorBinding inflate(LayoutInflater inflater) {
        // Inflates with no parent and no attaching, so the root gets no layout parameters from a
        // container.
        return inflate(inflater, null, false);
    }

    public static FragmentDeviceSelectorBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // The parent is passed for layout parameters but attachToRoot is false; attaching is done
        // by addView below, and parent must be non-null when attachToParent is true.
        View root = inflater.inflate(R.layout.fragment_device_selector, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }

        return bind(root);
    }

    public static FragmentDeviceSelectorBinding bind(View rootView) {
        // id always holds the ID being looked up, so after a failed lookup it names the missing
        // view; e.g. if the button and first container are found but the second container isn't,
        // the message names the second container's resource.
        int id = R.id.btnConfirmDevice;
        Button btnConfirmDevice = (Button)ViewFinder.findChildViewById(rootView, R.id.btnConfirmDevice);
        if (btnConfirmDevice != null) {
            id = R.id.llZiipGxContainer;
            LinearLayout llZiipGxContainer = (LinearLayout)ViewFinder.findChildViewById(rootView, R.id.llZiipGxContainer);
            if (llZiipGxContainer != null) {
                id = R.id.llZiipHaloContainer;
                LinearLayout llZiipHaloContainer = (LinearLayout)ViewFinder.findChildViewById(rootView, R.id.llZiipHaloContainer);
                if (llZiipHaloContainer != null) {
                    id = R.id.llZiipOxContainer;
                    LinearLayout llZiipOxContainer = (LinearLayout)ViewFinder.findChildViewById(rootView, R.id.llZiipOxContainer);
                    if (llZiipOxContainer != null) {
                        id = R.id.tvZiipGxSelected;
                        TextView tvZiipGxSelected = (TextView)ViewFinder.findChildViewById(rootView, R.id.tvZiipGxSelected);
                        if (tvZiipGxSelected != null) {
                            id = R.id.tvZiipHaloSelected;
                            TextView tvZiipHaloSelected = (TextView)ViewFinder.findChildViewById(rootView, R.id.tvZiipHaloSelected);
                            if (tvZiipHaloSelected != null) {
                                id = R.id.tvZiipOxSelected;
                                TextView tvZiipOxSelected = (TextView)ViewFinder.findChildViewById(rootView, R.id.tvZiipOxSelected);
                                if (tvZiipOxSelected != null) {
                                    // The cast requires the inflated root to be a LinearLayout;
                                    // any other root type throws ClassCastException.
                                    return new FragmentDeviceSelectorBinding((LinearLayout)rootView, btnConfirmDevice, llZiipGxContainer, llZiipHaloContainer, llZiipOxContainer, tvZiipGxSelected, tvZiipHaloSelected, tvZiipOxSelected);
                                }
                            }
                        }

                    }
                }
            }
        }

        // getResourceName turns the numeric ID into its resource name for the message.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
