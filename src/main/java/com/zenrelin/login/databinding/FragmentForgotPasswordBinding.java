/*
 * Holds typed references to the forgot-password screen's views. It is built either from an already
 * inflated view through bind or by inflating the fragment_forgot_password layout through inflate,
 * and both inflate overloads end in bind. bind looks up seven child ids in a fixed order and
 * builds the binding only when every lookup returns non-null. Otherwise it throws a
 * NullPointerException naming the first id that came back null. The root view is cast to
 * ConstraintLayout and exposed through getRoot.
 */
package com.zenrelin.login.databinding;

import J4.m0_2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;

import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBinding;

import com.zenrelin.china.R;
import com.zenrelin.ui.view.ValidationLayout;
import com.zenrelin.ui.view.ZiipProgressLayout;

public final class FragmentForgotPasswordBinding implements ViewBinding {
    /**
     * Root of the hierarchy, kept private and reached only through getRoot.
     */
    private final ConstraintLayout rootView;
    public final Button btnPasswordReset;
    public final ImageButton btnToolbarBack;
    public final EditText etxtForgotPasswordEmail;
    public final ZiipProgressLayout loading;
    public final ConstraintLayout topBar;
    public final LinearLayout vgBottomBox;
    public final ValidationLayout vlForgotPasswordEmail;

    private FragmentForgotPasswordBinding(ConstraintLayout rootView, Button btnPasswordReset,
            ImageButton btnToolbarBack, EditText etxtForgotPasswordEmail, ZiipProgressLayout loading,
            ConstraintLayout topBar, LinearLayout vgBottomBox, ValidationLayout vlForgotPasswordEmail) {
        this.rootView = rootView;
        this.btnPasswordReset = btnPasswordReset;
        this.btnToolbarBack = btnToolbarBack;
        this.etxtForgotPasswordEmail = etxtForgotPasswordEmail;
        this.loading = loading;
        this.topBar = topBar;
        this.vgBottomBox = vgBottomBox;
        this.vlForgotPasswordEmail = vlForgotPasswordEmail;
    }

    @Override
    public ConstraintLayout getRoot() {
        return this.rootView;
    }

    public static FragmentForgotPasswordBinding bind(View view) {
        // i is set to each id just before that id is looked up, so the thrown message names the
        // view where the chain stopped. For example, if the button and back button resolve but the
        // email field does not, the message names etxtForgotPasswordEmail.
        int i = R.id.btnPasswordReset;
        Button button = (Button) m0_2.w(view, R.id.btnPasswordReset);
        if (button != null) {
            i = R.id.btnToolbarBack;
            ImageButton imageButton = (ImageButton) m0_2.w(view, R.id.btnToolbarBack);
            if (imageButton != null) {
                i = R.id.etxtForgotPasswordEmail;
                EditText editText = (EditText) m0_2.w(view, R.id.etxtForgotPasswordEmail);
                if (editText != null) {
                    i = R.id.loading;
                    ZiipProgressLayout ziipProgressLayout = (ZiipProgressLayout) m0_2.w(view, R.id.loading);
                    if (ziipProgressLayout != null) {
                        i = R.id.topBar;
                        ConstraintLayout constraintLayout = (ConstraintLayout) m0_2.w(view, R.id.topBar);
                        if (constraintLayout != null) {
                            i = R.id.vgBottomBox;
                            LinearLayout linearLayout = (LinearLayout) m0_2.w(view, R.id.vgBottomBox);
                            if (linearLayout != null) {
                                i = R.id.vlForgotPasswordEmail;
                                ValidationLayout validationLayout = (ValidationLayout) m0_2.w(view, R.id.vlForgotPasswordEmail);
                                if (validationLayout != null) {
                                    // The root is cast only after all seven children are found,
                                    // and a root that is not a ConstraintLayout throws
                                    // ClassCastException here.
                                    return new FragmentForgotPasswordBinding((ConstraintLayout) view, button, imageButton, editText, ziipProgressLayout, constraintLayout, linearLayout, validationLayout);
                                }
                            }
                        }
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }

    public static FragmentForgotPasswordBinding inflate(LayoutInflater layoutInflater) {
        // Passes no parent and no attach, so the view is returned detached and gets no parent
        // layout params.
        return inflate(layoutInflater, null, false);
    }

    public static FragmentForgotPasswordBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean z) {
        // attachToRoot is always false, so the returned view is the layout's own root, which is
        // what bind needs. A given parent still supplies layout params. Attaching happens through
        // addView only when z is true, which then requires a non-null viewGroup.
        View inflate = layoutInflater.inflate(R.layout.fragment_forgot_password, viewGroup, false);
        if (z) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }
}
