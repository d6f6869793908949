/*
 * Holds typed references to the sign-up screen's views. These are email, first-name, last-name and
 * password inputs, each paired with a ValidationLayout, plus two checkable boxes with their label
 * texts, the sign-up and back buttons, a scroll container, a loading overlay and a nested
 * error-label binding. bind looks up nineteen child ids in the same order as the fields and builds
 * a binding only when all are non-null. The first null ends the chain with a NullPointerException
 * naming that id. Both inflate overloads inflate fragment_signup and finish in bind.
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
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBinding;

import com.zenrelin.china.R;
import com.zenrelin.ui.databinding.LayoutValidationLabelComponentBinding;
import com.zenrelin.ui.view.PasswordFieldLayout;
import com.zenrelin.ui.view.StickyNestedScrollView;
import com.zenrelin.ui.view.ValidationLayout;
import com.zenrelin.ui.view.ZiipProgressLayout;
import com.zenrelin.ui.view.cb.CheckableFrameLayout;

public final class FragmentSignupBinding implements ViewBinding {
    /**
     * Private root, reached through getRoot and cast in bind from the view passed in.
     */
    private final ConstraintLayout rootView;
    public final Button btnSignUp;
    public final ImageButton btnToolbarBack;
    /**
     * The two checkable boxes are CheckableFrameLayout containers. txtSignUpPrivacyPolicy and
     * txtSignUpTermsAndConditions are separate TextView fields bound by their own ids.
     */
    public final CheckableFrameLayout cbSignUpPrivacyPolicy;
    public final CheckableFrameLayout cbSignUpTermsAndConditions;
    public final EditText etxtSignUpEmail;
    public final EditText etxtSignUpFirstName;
    public final EditText etxtSignUpLastName;
    public final ZiipProgressLayout loading;
    public final StickyNestedScrollView nsvSignUp;
    /**
     * The password input is a PasswordFieldLayout, while the other three inputs are EditTexts.
     */
    public final PasswordFieldLayout pflSignUpPassword;
    /**
     * A nested binding rather than a view, and its children are reached through it.
     */
    public final LayoutValidationLabelComponentBinding signUpErrorLabelComponent;
    public final ConstraintLayout topBar;
    public final TextView txtSignUpPrivacyPolicy;
    public final TextView txtSignUpTermsAndConditions;
    public final LinearLayout vgBottomBox;
    /**
     * One ValidationLayout per input, ordered email, first name, last name, password, which
     * matches the last four constructor parameters.
     */
    public final ValidationLayout vlSignUpEmail;
    public final ValidationLayout vlSignUpFirstName;
    public final ValidationLayout vlSignUpLastName;
    public final ValidationLayout vlSignUpPassword;

    private FragmentSignupBinding(ConstraintLayout rootView, Button btnSignUp,
            ImageButton btnToolbarBack, CheckableFrameLayout cbSignUpPrivacyPolicy,
            CheckableFrameLayout cbSignUpTermsAndConditions, EditText etxtSignUpEmail,
            EditText etxtSignUpFirstName, EditText etxtSignUpLastName,
            ZiipProgressLayout loading, StickyNestedScrollView nsvSignUp,
            PasswordFieldLayout pflSignUpPassword, LayoutValidationLabelComponentBinding signUpErrorLabelComponent,
            ConstraintLayout topBar, TextView txtSignUpPrivacyPolicy, TextView txtSignUpTermsAndConditions,
            LinearLayout vgBottomBox, ValidationLayout vlSignUpEmail, ValidationLayout vlSignUpFirstName,
            ValidationLayout vlSignUpLastName, ValidationLayout vlSignUpPassword) {
        this.rootView = rootView;
        this.btnSignUp = btnSignUp;
        this.btnToolbarBack = btnToolbarBack;
        this.cbSignUpPrivacyPolicy = cbSignUpPrivacyPolicy;
        this.cbSignUpTermsAndConditions = cbSignUpTermsAndConditions;
        this.etxtSignUpEmail = etxtSignUpEmail;
        this.etxtSignUpFirstName = etxtSignUpFirstName;
        this.etxtSignUpLastName = etxtSignUpLastName;
        this.loading = loading;
        this.nsvSignUp = nsvSignUp;
        this.pflSignUpPassword = pflSignUpPassword;
        this.signUpErrorLabelComponent = signUpErrorLabelComponent;
        this.topBar = topBar;
        this.txtSignUpPrivacyPolicy = txtSignUpPrivacyPolicy;
        this.txtSignUpTermsAndConditions = txtSignUpTermsAndConditions;
        this.vgBottomBox = vgBottomBox;
        this.vlSignUpEmail = vlSignUpEmail;
        this.vlSignUpFirstName = vlSignUpFirstName;
        this.vlSignUpLastName = vlSignUpLastName;
        this.vlSignUpPassword = vlSignUpPassword;
    }

    @Override
    public ConstraintLayout getRoot() {
        return this.rootView;
    }

    public static FragmentSignupBinding bind(View view) {
        // i is reassigned to each id right before its lookup, so the message names where the chain
        // broke. For example, if the first seven ids resolve and loading does not, i still holds
        // the loading id when control falls through to the throw.
        int i = R.id.btnSignUp;
        Button button = (Button) m0_2.w(view, R.id.btnSignUp);
        if (button != null) {
            i = R.id.btnToolbarBack;
            ImageButton imageButton = (ImageButton) m0_2.w(view, R.id.btnToolbarBack);
            if (imageButton != null) {
                i = R.id.cbSignUpPrivacyPolicy;
                // Both checkboxes use the same cast, so swapping their ids would still compile and
                // bind, and only the id tells them apart.
                CheckableFrameLayout checkableFrameLayout = (CheckableFrameLayout) m0_2.w(view, R.id.cbSignUpPrivacyPolicy);
                if (checkableFrameLayout != null) {
                    i = R.id.cbSignUpTermsAndConditions;
                    CheckableFrameLayout checkableFrameLayout2 = (CheckableFrameLayout) m0_2.w(view, R.id.cbSignUpTermsAndConditions);
                    if (checkableFrameLayout2 != null) {
                        i = R.id.etxtSignUpEmail;
                        // Three EditTexts are resolved in a row, email, first name and last name.
                        // They share a type, so only the id distinguishes them.
                        EditText editText = (EditText) m0_2.w(view, R.id.etxtSignUpEmail);
                        if (editText != null) {
                            i = R.id.etxtSignUpFirstName;
                            EditText editText2 = (EditText) m0_2.w(view, R.id.etxtSignUpFirstName);
                            if (editText2 != null) {
                                i = R.id.etxtSignUpLastName;
                                EditText editText3 = (EditText) m0_2.w(view, R.id.etxtSignUpLastName);
                                if (editText3 != null) {
                                    i = R.id.loading;
                                    ZiipProgressLayout ziipProgressLayout = (ZiipProgressLayout) m0_2.w(view, R.id.loading);
                                    if (ziipProgressLayout != null) {
                                        i = R.id.nsvSignUp;
                                        StickyNestedScrollView stickyNestedScrollView = (StickyNestedScrollView) m0_2.w(view, R.id.nsvSignUp);
                                        if (stickyNestedScrollView != null) {
                                            i = R.id.pflSignUpPassword;
                                            PasswordFieldLayout passwordFieldLayout = (PasswordFieldLayout) m0_2.w(view, R.id.pflSignUpPassword);
                                            if (passwordFieldLayout != null) {
                                                i = R.id.signUpErrorLabelComponent;
                                                // Left as an uncast View because it is passed to the
                                                // nested binding's bind instead of being stored
                                                // directly.
                                                View findChildViewById = m0_2.w(view, R.id.signUpErrorLabelComponent);
                                                if (findChildViewById != null) {
                                                    // The nested bind runs before i moves to topBar, so
                                                    // any exception it raises propagates on its own
                                                    // instead of as the missing-view message.
                                                    LayoutValidationLabelComponentBinding bind = LayoutValidationLabelComponentBinding.bind(findChildViewById);
                                                    i = R.id.topBar;
                                                    ConstraintLayout constraintLayout = (ConstraintLayout) m0_2.w(view, R.id.topBar);
                                                    if (constraintLayout != null) {
                                                        i = R.id.txtSignUpPrivacyPolicy;
                                                        // The two label TextViews are looked up separately
                                                        // from the checkable boxes resolved earlier.
                                                        TextView textView = (TextView) m0_2.w(view, R.id.txtSignUpPrivacyPolicy);
                                                        if (textView != null) {
                                                            i = R.id.txtSignUpTermsAndConditions;
                                                            TextView textView2 = (TextView) m0_2.w(view, R.id.txtSignUpTermsAndConditions);
                                                            if (textView2 != null) {
                                                                i = R.id.vgBottomBox;
                                                                LinearLayout linearLayout = (LinearLayout) m0_2.w(view, R.id.vgBottomBox);
                                                                if (linearLayout != null) {
                                                                    i = R.id.vlSignUpEmail;
                                                                    // The four ValidationLayouts are resolved last, in
                                                                    // the order email, first name, last name, password.
                                                                    ValidationLayout validationLayout = (ValidationLayout) m0_2.w(view, R.id.vlSignUpEmail);
                                                                    if (validationLayout != null) {
                                                                        i = R.id.vlSignUpFirstName;
                                                                        ValidationLayout validationLayout2 = (ValidationLayout) m0_2.w(view, R.id.vlSignUpFirstName);
                                                                        if (validationLayout2 != null) {
                                                                            i = R.id.vlSignUpLastName;
                                                                            ValidationLayout validationLayout3 = (ValidationLayout) m0_2.w(view, R.id.vlSignUpLastName);
                                                                            if (validationLayout3 != null) {
                                                                                i = R.id.vlSignUpPassword;
                                                                                ValidationLayout validationLayout4 = (ValidationLayout) m0_2.w(view, R.id.vlSignUpPassword);
                                                                                if (validationLayout4 != null) {
                                                                                    // Constructor order is positional. editText,
                                                                                    // editText2 and editText3 go to email, first name
                                                                                    // and last name, and validationLayout through
                                                                                    // validationLayout4 go to email, first name, last
                                                                                    // name and password. The root is cast to
                                                                                    // ConstraintLayout here and throws
                                                                                    // ClassCastException if it is any other type.
                                                                                    return new FragmentSignupBinding((ConstraintLayout) view, button, imageButton, checkableFrameLayout, checkableFrameLayout2, editText, editText2, editText3, ziipProgressLayout, stickyNestedScrollView, passwordFieldLayout, bind, constraintLayout, textView, textView2, linearLayout, validationLayout, validationLayout2, validationLayout3, validationLayout4);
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
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Only reached after a null lookup, and getResourceName gives the full resource name of
        // the id left in i.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }

    public static FragmentSignupBinding inflate(LayoutInflater layoutInflater) {
        // Detached inflate with no parent and no attach.
        return inflate(layoutInflater, null, false);
    }

    public static FragmentSignupBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean z) {
        // attachToRoot is always false, so bind receives the layout's own root rather than the
        // parent, while a given parent still supplies layout params. Attaching happens through
        // addView only when z is true, and that requires a non-null viewGroup.
        View inflate = layoutInflater.inflate(R.layout.fragment_signup, viewGroup, false);
        if (z) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }
}
