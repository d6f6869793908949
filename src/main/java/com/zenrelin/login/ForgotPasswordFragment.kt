/*
 * Screen where the user asks for a password-reset email. Typing sends the text to setEmail, and
 * the reset button or the keyboard Done action calls requestPasswordReset. The view model sends a
 * ForgotPasswordUiState back through onSuccess, which updates the field and the button. Once
 * submission is DONE, onSuccess shows a confirmation dialog, and any action on it calls
 * handleDeepLink. The field's error icon and error message come from two separate LiveData
 * streams.
 */
package com.zenrelin.login

import android.view.KeyEvent
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import com.zenrelin.china.R
import com.zenrelin.login.databinding.FragmentForgotPasswordBinding
import com.zenrelin.ui.dialog.base.BaseDialogFragment
import com.zenrelin.ui.ext.ViewBindingDelegate
import com.zenrelin.ui.ext.handleDeepLink
import com.zenrelin.ui.ext.hideKeyboard
import com.zenrelin.ui.ext.setClickListeners
import com.zenrelin.ui.ext.setOnFocusLostListener
import com.zenrelin.ui.fragments.ObservingViewBindingFragment
import androidx.core.widget.doAfterTextChanged
import com.zenrelin.ui.ext.hide
import com.zenrelin.ui.ext.show
import com.zenrelin.ui.state.ModalMessage
import extensions.toStringOrEmpty
import modals.ModalDialogFactory
import dialogs.DialogButtons
import kotlin.LazyThreadSafetyMode
import kotlin.reflect.full.staticFunctions
import org.koin.androidx.viewmodel.ext.android.getViewModel

class ForgotPasswordFragment : ObservingViewBindingFragment<ForgotPasswordUiState, FragmentForgotPasswordBinding>(),
        View.OnClickListener, TextView.OnEditorActionListener {

    /**
     * onSuccess looks this tag up to avoid opening a second copy of the dialog, and
     * onBaseDialogAction uses it to recognize that dialog's result.
     */
    private val emailSentDialogTag = "emailSentDialogTag"

    /**
     * The view model is looked up through Koin on first access; NONE adds no locking, which works
     * only while one thread reads it.
     */
    override val viewModel: ForgotPasswordViewModel by lazy(LazyThreadSafetyMode.NONE) { getViewModel<ForgotPasswordViewModel>() }

    // The binding is created through its generated static inflate(inflater, parent, attachToParent), found by reflection
    override val viewBinding: FragmentForgotPasswordBinding by ViewBindingDelegate(this, FragmentForgotPasswordBinding::class) { inflater, container, attachToParent ->
        FragmentForgotPasswordBinding::class.staticFunctions
                .first { it.name == "inflate" && it.parameters.size == 3 }
                .call(inflater, container, attachToParent) as FragmentForgotPasswordBinding
    }

    // The base class calls this for the positive button of the retryable error dialog only.
    override fun onRetry(message: ModalMessage) {
        viewModel.requestPasswordReset()
    }

    /**
     * Results from dialogs with any other tag are ignored here.
     */
    override fun onBaseDialogAction(fragment: BaseDialogFragment<*, *, *, *>?, dialogType: DialogButtons, result: Any?) {
        if (fragment?.tag == emailSentDialogTag) {
            handleDeepLink()
        }
    }

    override fun configureObserver() {
        // The casts throw if the view model emits anything other than a Boolean or a nullable
        // CharSequence.
        viewModel.isEmailErrorIconVisibleLiveData.observe(viewLifecycleOwner) { viewBinding.vlForgotPasswordEmail.isErrorIconVisible = it as Boolean }
        viewModel.emailErrorMessageLiveData.observe(viewLifecycleOwner) { viewBinding.vlForgotPasswordEmail.error = it as CharSequence? }
    }

    override fun configureView() {
        viewBinding.apply {
            setClickListeners(this@ForgotPasswordFragment, btnToolbarBack, btnPasswordReset)

            etxtForgotPasswordEmail.doAfterTextChanged { viewModel.setEmail(it.toStringOrEmpty()) }
            etxtForgotPasswordEmail.setOnFocusLostListener { viewModel.setEmailFieldCanShowError() }
            etxtForgotPasswordEmail.setOnEditorActionListener(this@ForgotPasswordFragment)
        }
    }

    override fun onSuccess(content: ForgotPasswordUiState?) {
        // A null state changes nothing, not even the loading indicator.
        val uiState = content ?: return

        viewBinding.apply {
            loading.hide()

            val currentEmail = etxtForgotPasswordEmail.text.toStringOrEmpty()
            val newEmail = uiState.email
            // Setting the text only when it differs keeps the user's cursor in place. setText
            // would also fire doAfterTextChanged and send the same email back to setEmail.
            if (newEmail != currentEmail) etxtForgotPasswordEmail.setText(newEmail)

            btnPasswordReset.isEnabled = uiState.isButtonEnabled
        }

        // The tag lookup stops repeated DONE states from stacking dialogs; two DONE emissions in a
        // row open one dialog.
        if (uiState.submissionStatus == ForgotPasswordViewModel.SubmissionStatus.DONE &&
                childFragmentManager.findFragmentByTag(emailSentDialogTag) == null) {
            ModalDialogFactory.newInstance {
                titleRes = R.string.forgot_password_success_title
                message = getString(R.string.forgot_password_success_message, uiState.email)
                positiveButtonRes = R.string.ok
                // Back presses and outside taps cannot dismiss it; it closes through its OK
                // button.
                isCancelable = false
                horizontalMarginPx = resources.getDimensionPixelOffset(R.dimen.default_margin_2_5x)
            }.show(childFragmentManager, emailSentDialogTag)
        }
    }

    override fun hideLoading() {
        viewBinding.loading.hide()
    }

    override fun showLoading() {
        viewBinding.loading.show()
    }

    override fun onClick(view: View?) {
        when (view?.id) {
            R.id.btnToolbarBack -> handleDeepLink()
            R.id.btnPasswordReset -> {
                hideKeyboard()
                viewModel.requestPasswordReset()
            }
        }
    }

    override fun onEditorAction(textView: TextView?, actionId: Int, event: KeyEvent?): Boolean {
        // Done hides the keyboard and consumes the event even when the button is disabled. A reset
        // is requested only if the last state had isButtonEnabled set to true.
        return if (actionId == EditorInfo.IME_ACTION_DONE) {
            hideKeyboard()

            if (viewBinding.btnPasswordReset.isEnabled) {
                viewModel.requestPasswordReset()
            }

            true
        } else {
            // Other actions return false, so the system handles them.
            false
        }
    }
}
