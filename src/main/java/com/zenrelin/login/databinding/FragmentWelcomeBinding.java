/*
 * Turns an inflated welcome layout into an object with one final typed field per required child
 * view. The inflate overloads inflate R.layout.fragment_welcome without attaching it, add the root
 * to the parent only on request, then hand it to bind, which does every lookup. bind checks the
 * seven child ids in a fixed order and throws at the first one not found, so a binding exists only
 * when all seven are present.
 */
package com.zenrelin.login.databinding;

import views.ViewFinder;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBinding;

import com.google.android.material.button.MaterialButton;
import com.zenrelin.china.R;

public final class FragmentWelcomeBinding implements ViewBinding {
    private final ConstraintLayout rootView;

    public final Button btnLogin;
    public final MaterialButton btnSignUp;
    public final AppCompatTextView header;
    public final View navBarPlaceholder;
    public final AppCompatTextView txtTermsAndConditionsAndPrivacyPolicy;
    public final ImageView welcomeImage;
    public final ImageView ziipLogo;

    /**
     * Private, so only bind builds instances, and only after its null checks; every field is
     * therefore non-null.
     */
    private FragmentWelcomeBinding(
            ConstraintLayout rootView, Button btnLogin, MaterialButton btnSignUp,
            AppCompatTextView header, View navBarPlaceholder,
            AppCompatTextView txtTermsAndConditionsAndPrivacyPolicy, ImageView welcomeImage,
            ImageView ziipLogo) {
        this.rootView = rootView;
        this.btnLogin = btnLogin;
        this.btnSignUp = btnSignUp;
        this.header = header;
        this.navBarPlaceholder = navBarPlaceholder;
        this.txtTermsAndConditionsAndPrivacyPolicy = txtTermsAndConditionsAndPrivacyPolicy;
        this.welcomeImage = welcomeImage;
        this.ziipLogo = ziipLogo;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    public static FragmentWelcomeBinding inflate(LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    public static FragmentWelcomeBinding inflate(
            LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent) {
        // The inflater never attaches; the parent only lets it build the root's layout parameters.
        // attachToParent true needs a non-null viewGroup, as addView is called on it directly.
        View root = layoutInflater.inflate(R.layout.fragment_welcome, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(root);
        }
        return bind(root);
    }

    public static FragmentWelcomeBinding bind(View view) {
        // id tracks the lookup in progress so the exception can name it: if btnLogin and btnSignUp
        // are found but header is not, id is R.id.header when control leaves the nest.
        int id = R.id.btnLogin;
        // A child of an incompatible type throws ClassCastException at its cast instead of the
        // missing-view error.
        Button button = (Button) ViewFinder.findChildViewById(view, R.id.btnLogin);
        if (button != null) {
            id = R.id.btnSignUp;
            MaterialButton materialButton = (MaterialButton) ViewFinder.findChildViewById(view, R.id.btnSignUp);
            if (materialButton != null) {
                id = R.id.header;
                AppCompatTextView appCompatTextView = (AppCompatTextView) ViewFinder.findChildViewById(view, R.id.header);
                if (appCompatTextView != null) {
                    id = R.id.navBarPlaceholder;
                    View placeholder = ViewFinder.findChildViewById(view, R.id.navBarPlaceholder);
                    if (placeholder != null) {
                        id = R.id.txtTermsAndConditionsAndPrivacyPolicy;
                        AppCompatTextView appCompatTextView2 = (AppCompatTextView) ViewFinder.findChildViewById(view, R.id.txtTermsAndConditionsAndPrivacyPolicy);
                        if (appCompatTextView2 != null) {
                            id = R.id.welcomeImage;
                            ImageView imageView = (ImageView) ViewFinder.findChildViewById(view, R.id.welcomeImage);
                            if (imageView != null) {
                                id = R.id.ziipLogo;
                                ImageView imageView2 = (ImageView) ViewFinder.findChildViewById(view, R.id.ziipLogo);
                                if (imageView2 != null) {
                                    // Reached only when all seven lookups succeed; the root itself
                                    // must be a ConstraintLayout.
                                    return new FragmentWelcomeBinding(
                                            (ConstraintLayout) view, button, materialButton,
                                            appCompatTextView, placeholder, appCompatTextView2, imageView,
                                            imageView2);
                                }
                            }
                        }
                    }
                }
            }
        }
        // Every failed check falls through here; getResourceName turns the int id into its full
        // resource name for the message.
        throw new NullPointerException(
                "Missing required view with ID: ".concat(
                        view.getResources().getResourceName(id)));
    }
}
