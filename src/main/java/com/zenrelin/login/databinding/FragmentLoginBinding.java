/*
 * Holds typed references to the sign-in screen's views: email and password inputs with their
 * validation wrappers, the login, forgot-password and back controls, a scroll container, a loading
 * overlay and a nested error-label binding. bind resolves twelve child ids in a fixed order and
 * stops at the first null, throwing a NullPointerException that names that id. Only a complete set
 * of views produces a binding. inflate inflates fragment_login, optionally adds the result to a
 * parent, and then delegates to bind.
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

public final class FragmentLoginBinding implements ViewBinding {
    /**
     * Private root, cast from the view given to bind and returned by getRoot.
     */
    private final ConstraintLayout rootView;
    /**
     * Typed as TextView, unlike btnLogin, so callers get only TextView methods through this field.
     */
    public final TextView btnForgotPassword;
    public final Button btnLogin;
    public final ImageButton btnToolbarBack;
    public final EditText etxtSignInEmail;
    public final ZiipProgressLayout loading;
    public final StickyNestedScrollView nsvLogin;
    /**
     * The password input is a PasswordFieldLayout, while the email input is a plain EditText.
     */
    public final PasswordFieldLayout pflSignInPassword;
    /**
     * A nested binding rather than a view, so its child views are reached through it and not
     * through fields of this class.
     */
    public final LayoutValidationLabelComponentBinding signInErrorLabelComponent;
    public final ConstraintLayout topBar;
    public final LinearLayout vgBottomBox;
    public final ValidationLayout vlSignInEmail;
    public final ValidationLayout vlSignInPassword;

    private FragmentLoginBinding(ConstraintLayout rootView, TextView btnForgotPassword,
            Button btnLogin, ImageButton btnToolbarBack, EditText etxtSignInEmail,
            ZiipProgressLayout loading, StickyNestedScrollView nsvLogin,
            PasswordFieldLayout pflSignInPassword, LayoutValidationLabelComponentBinding signInErrorLabelComponent,
            ConstraintLayout topBar, LinearLayout vgBottomBox, ValidationLayout vlSignInEmail,
            ValidationLayout vlSignInPassword) {
        this.rootView = rootView;
        this.btnForgotPassword = btnForgotPassword;
        this.btnLogin = btnLogin;
        this.btnToolbarBack = btnToolbarBack;
        this.etxtSignInEmail = etxtSignInEmail;
        this.loading = loading;
        this.nsvLogin = nsvLogin;
        this.pflSignInPassword = pflSignInPassword;
        this.signInErrorLabelComponent = signInErrorLabelComponent;
        this.topBar = topBar;
        this.vgBottomBox = vgBottomBox;
        this.vlSignInEmail = vlSignInEmail;
        this.vlSignInPassword = vlSignInPassword;
    }

    @Override
    public ConstraintLayout getRoot() {
        return this.rootView;
    }

    public static FragmentLoginBinding bind(View view) {
        // i holds the id about to be looked up, so the exception names the first missing view. For
        // example, if everything up to nsvLogin resolves but pflSignInPassword is absent, the
        // chain ends with i equal to the pflSignInPassword id.
        int i = R.id.btnForgotPassword;
        TextView textView = (TextView) m0_2.w(view, R.id.btnForgotPassword);
        if (textView != null) {
            i = R.id.btnLogin;
            Button button = (Button) m0_2.w(view, R.id.btnLogin);
            if (button != null) {
                i = R.id.btnToolbarBack;
                ImageButton imageButton = (ImageButton) m0_2.w(view, R.id.btnToolbarBack);
                if (imageButton != null) {
                    i = R.id.etxtSignInEmail;
                    EditText editText = (EditText) m0_2.w(view, R.id.etxtSignInEmail);
                    if (editText != null) {
                        i = R.id.loading;
                        ZiipProgressLayout ziipProgressLayout = (ZiipProgressLayout) m0_2.w(view, R.id.loading);
                        if (ziipProgressLayout != null) {
                            i = R.id.nsvLogin;
                            StickyNestedScrollView stickyNestedScrollView = (StickyNestedScrollView) m0_2.w(view, R.id.nsvLogin);
                            if (stickyNestedScrollView != null) {
                                i = R.id.pflSignInPassword;
                                PasswordFieldLayout passwordFieldLayout = (PasswordFieldLayout) m0_2.w(view, R.id.pflSignInPassword);
                                if (passwordFieldLayout != null) {
                                    i = R.id.signInErrorLabelComponent;
                                    // Kept as a plain View with no cast, because it is passed
                                    // whole to the nested binding's bind instead of being stored.
                                    View findChildViewById = m0_2.w(view, R.id.signInErrorLabelComponent);
                                    if (findChildViewById != null) {
                                        // The nested bind runs before i moves on to topBar.
                                        // Anything it throws therefore propagates directly instead
                                        // of being reported through the missing-view message.
                                        LayoutValidationLabelComponentBinding bind = LayoutValidationLabelComponentBinding.bind(findChildViewById);
                                        i = R.id.topBar;
                                        ConstraintLayout constraintLayout = (ConstraintLayout) m0_2.w(view, R.id.topBar);
                                        if (constraintLayout != null) {
                                            i = R.id.vgBottomBox;
                                            LinearLayout linearLayout = (LinearLayout) m0_2.w(view, R.id.vgBottomBox);
                                            if (linearLayout != null) {
                                                i = R.id.vlSignInEmail;
                                                ValidationLayout validationLayout = (ValidationLayout) m0_2.w(view, R.id.vlSignInEmail);
                                                if (validationLayout != null) {
                                                    i = R.id.vlSignInPassword;
                                                    ValidationLayout validationLayout2 = (ValidationLayout) m0_2.w(view, R.id.vlSignInPassword);
                                                    if (validationLayout2 != null) {
                                                        // Argument order must match the private constructor.
                                                        // The nested binding sits between pflSignInPassword
                                                        // and topBar, and the two ValidationLayouts come
                                                        // last, email before password.
                                                        return new FragmentLoginBinding((ConstraintLayout) view, textView, button, imageButton, editText, ziipProgressLayout, stickyNestedScrollView, passwordFieldLayout, bind, constraintLayout, linearLayout, validationLayout, validationLayout2);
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
        // Reached only when some lookup returned null, and getResourceName turns the numeric id
        // into its full resource name for the message.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }

    public static FragmentLoginBinding inflate(LayoutInflater layoutInflater) {
        // Detached inflate with no parent and no attach.
        return inflate(layoutInflater, null, false);
    }

    public static FragmentLoginBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean z) {
        // attachToRoot is always false, so the inflated root itself, not the parent, is returned
        // and handed to bind. With a parent given, its layout params still apply. If z is true the
        // view is then added to viewGroup, which throws NullPointerException when viewGroup is
        // null.
        View inflate = layoutInflater.inflate(R.layout.fragment_login, viewGroup, false);
        if (z) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }
}
