/*
 * Runs the login screen by feeding the email and password fields into LoginViewModel and writing
 * its LoginUiState back into those fields. Each edit hides that field's error, pushes the text to
 * emailInput or passwordInput, and stores it in the state with currentState.copy. onSuccess then
 * copies the state back into the views only where the text differs. The error icons, messages and
 * the sticky sign-in error label follow LiveData observed in configureObserver. Clicks are sent by
 * view id to login, forgot-password navigation, deep-link handling, or stepping through the fields
 * that show an error.
 */
package com.zenrelin.login

import android.os.Bundle
import android.view.View
import android.view.inputmethod.EditorInfo
import androidx.core.view.isVisible
import androidx.navigation.fragment.findNavController
import com.zenrelin.china.R
import com.zenrelin.login.databinding.FragmentLoginBinding
import com.zenrelin.ui.ext.ScrollTargetSide
import com.zenrelin.ui.ext.ViewBindingDelegate
import com.zenrelin.ui.ext.handleDeepLink
import com.zenrelin.ui.ext.hideKeyboard
import com.zenrelin.ui.ext.scrollToView
import com.zenrelin.ui.ext.setClickListenersCompat
import com.zenrelin.ui.ext.setOnFocusLostAction
import com.zenrelin.ui.ext.showKeyboard
import com.zenrelin.ui.fragments.ObservingViewBindingFragment
import com.zenrelin.ui.view.PasswordFieldLayout
import com.zenrelin.ui.view.PasswordFieldListener
import com.zenrelin.ui.viewModels.setValueOnMain
import androidx.core.widget.doAfterTextChanged
import com.zenrelin.ui.ext.hide
import com.zenrelin.ui.ext.show
import com.zenrelin.ui.state.ModalMessage as ErrorMessage
import extensions.toStringOrEmpty
import org.koin.androidx.viewmodel.ext.android.viewModel

/**
 * Acts as PasswordFieldListener so the password layout reports edits and keyboard actions here,
 * and as one shared OnClickListener for every button, which onClick tells apart by id.
 */
class LoginFragment : ObservingViewBindingFragment<LoginUiState, FragmentLoginBinding>(),
    PasswordFieldListener, View.OnClickListener {

    override val viewModel: LoginViewModel by viewModel()
    private val viewBindingDelegate =
        ViewBindingDelegate(this, FragmentLoginBinding::class, FragmentLoginBinding::inflate)
    override val viewBinding: FragmentLoginBinding by viewBindingDelegate

    override fun configureView() {
        viewBinding.apply {
            // Only the horizontal padding is replaced; the label's own top and bottom padding are
            // read back and kept.
            val marginHorizontal = resources.getDimensionPixelOffset(R.dimen.default_margin_2x)
            signInErrorLabelComponent
                .root
                .setPaddingRelative(
                    marginHorizontal,
                    signInErrorLabelComponent.root.paddingTop,
                    marginHorizontal,
                    signInErrorLabelComponent.root.paddingBottom
                )

            // The next-error button is inside the included error label layout, so it is looked up
            // by id there; the !! throws if that layout has no such view.
            setClickListenersCompat(
                this@LoginFragment,
                signInErrorLabelComponent
                    .root
                    .findViewById<View>(R.id.btnValidationErrorNextError)!!,
                btnToolbarBack,
                btnLogin,
                btnForgotPassword
            )

            // Storing the typed text in the state keeps content.email equal to the field, so
            // onSuccess does not write the field again.
            etxtSignInEmail.doAfterTextChanged { text ->
                viewModel.emailErrorHidden.setValueOnMain(true)
                viewModel.emailInput.accept(text.toStringOrEmpty())
                viewModel.updateState(viewModel.currentState.copy(email = text.toStringOrEmpty()))
            }
            // The email error is hidden while typing and only allowed to show again once focus
            // leaves the field.
            etxtSignInEmail.setOnFocusLostAction {
                viewModel.emailErrorHidden.setValueOnMain(false)
            }

            pflSignInPassword.listeners = this@LoginFragment
            // Password edits reach the view model through onPasswordChanged; this listener only
            // lets the password error show again after focus leaves.
            pflSignInPassword.editText.setOnFocusLostAction {
                viewModel.passwordErrorHidden.setValueOnMain(false)
            }
        }
    }

    override fun configureObserver() {
        viewModel.apply {
            val signInErrorLabel = viewBinding.signInErrorLabelComponent.root
            showSignInError.observe(viewLifecycleOwner) { signInErrorLabel.isVisible = it }

            viewBinding.vlSignInEmail.apply {
                emailErrorVisible.observe(viewLifecycleOwner) { isErrorIconVisible = it }
                emailError.observe(viewLifecycleOwner) { this.error = it }
            }

            viewBinding.vlSignInPassword.apply {
                passwordErrorVisible.observe(viewLifecycleOwner) { isErrorIconVisible = it }
                passwordError.observe(viewLifecycleOwner) { this.error = it }
            }

        }
    }

    /**
     * A null state is ignored and leaves the views as they are.
     */
    override fun onSuccess(content: LoginUiState?) {
        content ?: return
        viewBinding.apply {
            loading.hide()

            val viewEmail = etxtSignInEmail.text.toStringOrEmpty()
            // The text is compared first because setText would fire doAfterTextChanged again and
            // send the same value back through updateState.
            if(content.email != viewEmail) {
                etxtSignInEmail.setText(content.email)
            }

            val viewPassword = pflSignInPassword.text
            if(content.password != viewPassword) {
                pflSignInPassword.text = content.password
            }

            btnLogin.isEnabled = content.loginEnabled
            // A successful login leaves the screen through handleDeepLink, the same exit as the
            // toolbar back button.
            if(content.authenticationStatus == LoginViewModel.AuthenticationStatus.AUTHENTICATED) {
                handleDeepLink()
            }
        }
    }

    override fun hideLoading() {
        viewBinding.loading.hide()
    }

    override fun showLoading() {
        viewBinding.loading.show()
    }

    /**
     * A retry calls login again with whatever email and password the state holds now.
     */
    override fun onRetry(message: ErrorMessage) {
        viewModel.login()
    }

    /**
     * In the pair, first is the input that gets focus and the keyboard, and second is the
     * container scrolled into view; null does nothing.
     */
    fun scrollToErrorField(view: Pair<View, View>?) {
        viewBinding.apply {
            if (view == null) return
            showKeyboard(view.first)
            // Keep the field below the sticky error label
            nsvLogin.scrollToView(
                view.second,
                signInErrorLabelComponent.root.height - signInErrorLabelComponent.root.paddingBottom,
                ScrollTargetSide.START,
                true,
                0L,
                100
            )
        }
    }

    override fun onPasswordChanged(v: PasswordFieldLayout, text: String) {
        viewModel.apply {
            passwordErrorHidden.setValueOnMain(true)
            passwordInput.accept(text)
            updateState(currentState.copy(password = text))
        }
    }

    /**
     * Only the Done action is consumed; login runs only when btnLogin is enabled, so the keyboard
     * obeys the same loginEnabled rule as the button.
     */
    override fun onEditorAction(v: PasswordFieldLayout, actionId: Int): Boolean {
        return if(actionId == EditorInfo.IME_ACTION_DONE) {
            hideKeyboard()
            if(viewBinding.btnLogin.isEnabled) {
                viewModel.login()
            }
            true
        } else {
            false
        }
    }

    override fun onClick(v: View?) {
        when(v?.id) {
            R.id.btnToolbarBack -> handleDeepLink()
            R.id.btnValidationErrorNextError -> {
                // Move to the next field with an error, wrapping around to the first one
                viewBinding.apply {
                    // The list is built in a fixed order, email then password, and holds only
                    // fields whose error icon is visible.
                    val viewsWithError = mutableListOf<Pair<View, View>>()

                    val isEmailError = viewModel.emailErrorVisible.value == true
                    if(isEmailError) {
                        viewsWithError.add(etxtSignInEmail to vlSignInEmail)
                    }
                    val isPasswordError = viewModel.passwordErrorVisible.value == true
                    if(isPasswordError) {
                        viewsWithError.add(pflSignInPassword.editText to vlSignInPassword)
                    }
                    if(viewsWithError.isNotEmpty()) {
                        val focusedField = activity?.currentFocus
                        // With one error field that already has focus, the view scrolls back to
                        // that same field.
                        if(
                                viewsWithError.size == 1 &&
                                viewsWithError.firstOrNull()?.first == focusedField) {
                            scrollToErrorField(viewsWithError.firstOrNull())
                        } else {
                            // With both errors and focus on email, the index is 0 and password
                            // comes next. With focus on password, the index is 1 and getOrNull(2)
                            // is null, so it wraps to email. With focus elsewhere, the index is
                            // -1, so email at index 0 is chosen.
                            val indexOfFocusedField = viewsWithError.indexOfFirst { it.first == focusedField }
                            val nextField = viewsWithError.getOrNull(indexOfFocusedField + 1)
                            scrollToErrorField(nextField ?: viewsWithError.firstOrNull())
                        }
                    }
                }
            }
            R.id.btnLogin -> {
                // The keyboard is closed before login so it does not stay over the loading
                // indicator or the next screen.
                hideKeyboard()
                viewModel.login()
            }
            R.id.btnForgotPassword -> {
                // An empty Bundle goes with the navigation action, so the forgot-password screen
                // receives no arguments from here.
                val bundle = Bundle()
                hideKeyboard()
                this@LoginFragment.findNavController().navigate(
                    R.id.action_loginFragment_to_forgotPasswordFragment,
                    bundle
                )
            }
        }
    }
}
