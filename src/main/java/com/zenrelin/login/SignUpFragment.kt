/*
 * Runs the sign-up screen: every field edit and checkbox change is copied into the view model's
 * signUpState, and LiveData from the view model drives the per-field error icons and messages.
 * onSuccess draws each SignUpUiState back onto the views, and an AUTHENTICATED status leaves the
 * screen through handleDeepLink. Per-field "can show error" flags are set true on each edit and
 * false when focus leaves. The error label's next-error button walks through the fields whose
 * error icons are visible, scrolling to each in turn.
 */
package com.zenrelin.login

import android.text.Spannable
import android.text.SpannableStringBuilder
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.TextView
import androidx.core.view.isGone
import androidx.core.view.updatePaddingRelative
import com.zenrelin.china.R
import com.zenrelin.login.databinding.FragmentSignupBinding
import com.zenrelin.settings.SettingsClickableSpan
import com.zenrelin.ui.ext.ScrollTargetSide
import com.zenrelin.ui.ext.ViewBindingDelegate
import com.zenrelin.ui.ext.handleDeepLink
import com.zenrelin.ui.ext.hideKeyboard
import com.zenrelin.ui.ext.navigateByDirections
import com.zenrelin.ui.ext.scrollToView
import com.zenrelin.ui.ext.hide
import com.zenrelin.ui.ext.show
import androidx.core.widget.doAfterTextChanged
import extensions.toStringOrEmpty
import com.zenrelin.ui.ext.setClickListeners
import com.zenrelin.ui.ext.setFocusLostListener
import com.zenrelin.ui.ext.showKeyboard
import com.zenrelin.ui.fragments.ObservingViewBindingFragment
import com.zenrelin.ui.view.PasswordFieldLayout
import com.zenrelin.ui.view.PasswordFieldListener
import com.zenrelin.ui.viewModels.setValueOnMain
import org.koin.androidx.viewmodel.ext.android.viewModel
import kotlin.reflect.full.staticFunctions
import com.zenrelin.ui.state.ModalMessage as ErrorMessage
import listeners.OnCheckedChangeListener

/**
 * Implements the password, checkbox and click callbacks itself so that configureView can register
 * this one instance for all of them.
 */
class SignUpFragment : ObservingViewBindingFragment<SignUpUiState, FragmentSignupBinding>(),
    PasswordFieldListener,
    OnCheckedChangeListener,
    View.OnClickListener {

    // Inflates the binding through its static inflate(LayoutInflater, ViewGroup, Boolean) method
    override val viewBinding: FragmentSignupBinding by ViewBindingDelegate(
        this,
        FragmentSignupBinding::class
    ) { inflater, container, attachToParent ->
        FragmentSignupBinding::class.staticFunctions
            .first { it.name == "inflate" && it.parameters.size == 3 }
            .call(inflater, container, attachToParent) as FragmentSignupBinding
    }

    private val viewModelLazy by viewModel<SignUpViewModel>()
    /**
     * Exposes the Koin-resolved view model to the base fragment, which feeds SignUpUiState into
     * onSuccess and the loading hooks.
     */
    override val viewModel: SignUpViewModel
        get() = viewModelLazy

    override fun configureView() {
        with(viewBinding) {
            // Relative padding, so the inset follows layout direction on both sides of the error
            // label.
            val paddingHorizontal = resources.getDimensionPixelOffset(R.dimen.default_margin_2x)
            signUpErrorLabelComponent.root.updatePaddingRelative(
                start = paddingHorizontal,
                end = paddingHorizontal
            )

            // One listener serves back, next-error and sign-up; onClick tells them apart by view
            // id.
            setClickListeners(
                this@SignUpFragment, btnToolbarBack,
                signUpErrorLabelComponent.root.findViewById<View>(R.id.btnValidationErrorNextError)!!,
                btnSignUp
            )

            // The flag is true from each edit until focus leaves the field, and the state is
            // replaced with a copy rather than mutated.
            etxtSignUpFirstName.doAfterTextChanged {
                viewModel.firstNameCanShowError.setValueOnMain(true)
                viewModel.signUpState = viewModel.signUpState.copy(firstName = it.toStringOrEmpty())
            }
            etxtSignUpFirstName.setFocusLostListener {
                viewModel.firstNameCanShowError.setValueOnMain(false)
            }
            etxtSignUpLastName.doAfterTextChanged {
                viewModel.lastNameCanShowError.setValueOnMain(true)
                viewModel.signUpState = viewModel.signUpState.copy(lastName = it.toStringOrEmpty())
            }
            etxtSignUpLastName.setFocusLostListener {
                viewModel.lastNameCanShowError.setValueOnMain(false)
            }
            etxtSignUpEmail.doAfterTextChanged {
                viewModel.emailCanShowError.setValueOnMain(true)
                viewModel.signUpState = viewModel.signUpState.copy(email = it.toStringOrEmpty())
            }
            etxtSignUpEmail.setFocusLostListener {
                viewModel.emailCanShowError.setValueOnMain(false)
            }
            // The password field reports edits through onPasswordChanged, so only its focus-loss
            // hook is set here.
            pflSignUpPassword.listeners = this@SignUpFragment
            pflSignUpPassword.editText.setFocusLostListener {
                viewModel.passwordCanShowError.setValueOnMain(false)
            }

            // Both checkboxes share onCheckedChanged, which picks the state property by view id.
            cbSignUpTermsAndConditions.onCheckedChangeListener = this@SignUpFragment
            cbSignUpPrivacyPolicy.onCheckedChangeListener = this@SignUpFragment

            // Each link opens a web page titled with the same localized string that is used as the
            // link text.
            setClickableLink(
                txtSignUpTermsAndConditions,
                getString(R.string.terms_and_conditions)
            ) {
                navigateByDirections(
                    WebPageArgs(
                        getString(R.string.terms_and_conditions),
                        viewModel.termsAndConditionsUrl
                    )
                )
            }
            setClickableLink(
                txtSignUpPrivacyPolicy,
                getString(R.string.privacy_policy)
            ) {
                navigateByDirections(
                    WebPageArgs(
                        getString(R.string.privacy_policy),
                        viewModel.privacyPolicyUrl
                    )
                )
            }
        }
    }

    override fun configureObserver() {
        with(viewBinding) {
            // Observers are bound to viewLifecycleOwner, so they stop with the view; a false value
            // makes the global label gone and frees its space.
            viewModel.isGlobalErrorLabelVisibleLiveData.observe(viewLifecycleOwner) { isVisible ->
                signUpErrorLabelComponent.root.isGone = !isVisible
            }
            viewModel.isFirstNameErrorIconVisibleLiveData.observe(viewLifecycleOwner) { isVisible ->
                vlSignUpFirstName.isErrorIconVisible = isVisible
            }
            viewModel.firstNameErrorMessageLiveData.observe(viewLifecycleOwner) {
                vlSignUpFirstName.error = it
            }
            viewModel.isLastNameErrorIconVisibleLiveData.observe(viewLifecycleOwner) { isVisible ->
                vlSignUpLastName.isErrorIconVisible = isVisible
            }
            viewModel.lastNameErrorMessageLiveData.observe(viewLifecycleOwner) {
                vlSignUpLastName.error = it
            }
            viewModel.isEmailErrorIconVisibleLiveData.observe(viewLifecycleOwner) { isVisible ->
                vlSignUpEmail.isErrorIconVisible = isVisible
            }
            viewModel.emailErrorMessageLiveData.observe(viewLifecycleOwner) {
                vlSignUpEmail.error = it
            }
            viewModel.isPasswordErrorIconVisibleLiveData.observe(viewLifecycleOwner) { isVisible ->
                vlSignUpPassword.isErrorIconVisible = isVisible
            }
            viewModel.passwordErrorMessageLiveData.observe(viewLifecycleOwner) {
                vlSignUpPassword.error = it
            }
        }
    }

    override fun onSuccess(content: SignUpUiState?) {
        // A null state is ignored, leaving the current views untouched.
        content ?: return
        with(viewBinding) {
            loading.hide()

            // Only differing values are written, so state that merely echoes the user's typing
            // doesn't call setText, which would re-fire the text watcher and reset the cursor.
            if (content.firstName != etxtSignUpFirstName.text.toStringOrEmpty()) {
                etxtSignUpFirstName.setText(content.firstName)
            }
            if (content.lastName != etxtSignUpLastName.text.toStringOrEmpty()) {
                etxtSignUpLastName.setText(content.lastName)
            }
            if (content.email != etxtSignUpEmail.text.toStringOrEmpty()) {
                etxtSignUpEmail.setText(content.email)
            }
            if (content.password != pflSignUpPassword.text) {
                pflSignUpPassword.text = content.password
            }
            if (content.privacyChecked != cbSignUpPrivacyPolicy.isChecked) {
                cbSignUpPrivacyPolicy.isChecked = content.privacyChecked
            }
            if (content.termsChecked != cbSignUpTermsAndConditions.isChecked) {
                cbSignUpTermsAndConditions.isChecked = content.termsChecked
            }

            // This enabled state also gates the keyboard DONE action in onEditorAction.
            btnSignUp.isEnabled = content.isEnabled

            // Successful sign-up leaves the same way as the toolbar back button.
            if (content.status == SignUpViewModel.SignUpStatus.AUTHENTICATED) {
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
     * The message is ignored; retry simply resubmits the current signUpState.
     */
    override fun onRetry(message: ErrorMessage) {
        viewModel.signUp()
    }

    /**
     * Fills the agreement template with linkContent and makes only that substring clickable.
     */
    fun setClickableLink(view: TextView, linkContent: String, onLinkClick: () -> Unit) {
        val spannableStringBuilder = SpannableStringBuilder(getString(R.string.i_agree_template, linkContent))
        try {
            // For example, if linkContent is 5 characters and found at index 13, the span covers
            // 13 to 18. If it isn't found, start is -1, setSpan throws, and the catch shows the
            // text without a link.
            val start = spannableStringBuilder.indexOf(linkContent)
            val end = start + linkContent.length

            val clickableSpan = SettingsClickableSpan(
                view.context,
                onLinkClick
            )

            spannableStringBuilder.setSpan(
                clickableSpan,
                start,
                end,
                Spannable.SPAN_INCLUSIVE_INCLUSIVE
            )
            // Only reached when the span was attached, so the fallback text gets no touch
            // listener.
            view.setOnTouchListener(LinkTouchListener(view))

            view.setText(spannableStringBuilder)
        } catch (e: Exception) {
            e.printStackTrace()
            view.setText(spannableStringBuilder)
        }

    }

    /**
     * A null pair means there is nothing to scroll to; otherwise the first view gets the keyboard
     * and the second is scrolled into view.
     */
    fun scrollToError(errorLocations: Pair<View, View>?) {
        with(viewBinding) {
            errorLocations ?: return
            val (editTextView, errorLabelView) = errorLocations
            showKeyboard(editTextView)
            // The offset passed is the error label's height minus its bottom padding.
            nsvSignUp.scrollToView(
                errorLabelView,
                signUpErrorLabelComponent.root.height - signUpErrorLabelComponent.root.paddingBottom,
                ScrollTargetSide.START,
                true,
                0L,
                100
            )
        }
    }

    /**
     * Ids other than the two checkboxes are ignored.
     */
    override fun onCheckedChanged(view: View, isChecked: Boolean) {
        when (view.id) {
            R.id.cbSignUpTermsAndConditions -> {
                viewModel.signUpState = viewModel.signUpState.copy(termsChecked = isChecked)
            }
            R.id.cbSignUpPrivacyPolicy -> {
                viewModel.signUpState = viewModel.signUpState.copy(privacyChecked = isChecked)
            }
        }
    }

    /**
     * Each change re-enables password error display and runs the validator before the new text is
     * stored.
     */
    override fun onPasswordChanged(v: PasswordFieldLayout, text: String) {
        viewModel.passwordCanShowError.setValueOnMain(true)
        viewModel.passwordValidator.validate(text)
        viewModel.signUpState = viewModel.signUpState.copy(password = text)
    }

    /**
     * Only DONE is consumed; sign-up is sent only if the button is enabled. Other actions return
     * false so the default handling runs.
     */
    override fun onEditorAction(v: PasswordFieldLayout, actionId: Int): Boolean {
        if (actionId == EditorInfo.IME_ACTION_DONE) {
            hideKeyboard()
            if (viewBinding.btnSignUp.isEnabled) viewModel.signUp()
            return true
        }
        return false
    }

    override fun onClick(view: View?) {
        when (view?.id) {
            R.id.btnToolbarBack -> handleDeepLink()
            R.id.btnValidationErrorNextError -> {
                val binding = viewBinding
                // Pairs are added in on-screen order: first name, last name, email, password. Each
                // pair is the editable view and its error label.
                val visibleErrorViewBindings = mutableListOf<Pair<View, View>>()
                if (viewModel.isFirstNameErrorIconVisibleLiveData.value == true) {
                    visibleErrorViewBindings.add(binding.etxtSignUpFirstName to binding.vlSignUpFirstName)
                }
                if (viewModel.isLastNameErrorIconVisibleLiveData.value == true) {
                    visibleErrorViewBindings.add(binding.etxtSignUpLastName to binding.vlSignUpLastName)
                }
                if (viewModel.isEmailErrorIconVisibleLiveData.value == true) {
                    visibleErrorViewBindings.add(binding.etxtSignUpEmail to binding.vlSignUpEmail)
                }
                if (viewModel.isPasswordErrorIconVisibleLiveData.value == true) {
                    visibleErrorViewBindings.add(binding.pflSignUpPassword.editText to binding.vlSignUpPassword)
                }
                if (visibleErrorViewBindings.isNotEmpty()) {
                    val currentFocus = activity?.currentFocus
                    // A single error whose field already has focus is scrolled to again.
                    if (visibleErrorViewBindings.size == 1) {
                        if (visibleErrorViewBindings.firstOrNull()?.first == currentFocus) {
                            scrollToError(visibleErrorViewBindings.firstOrNull())
                            return
                        }
                    }
                    // Move on to the error after the focused field, wrapping around to the first one
                    val currentFocusIndex = visibleErrorViewBindings.indexOfFirst { it.first == currentFocus }
                    // With errors on last name and password: focus on last name gives index 0, so
                    // password is next. Focus on password gives index 1, getOrNull(2) is null, so
                    // it wraps to last name. With focus elsewhere, the index is -1 and the first
                    // error is chosen.
                    scrollToError(
                        visibleErrorViewBindings.getOrNull(currentFocusIndex + 1) ?: visibleErrorViewBindings.firstOrNull()
                    )
                }
            }
            // Unlike the DONE action, this path doesn't check isEnabled itself.
            R.id.btnSignUp -> {
                hideKeyboard()
                viewModel.signUp()
            }
        }
    }
}
