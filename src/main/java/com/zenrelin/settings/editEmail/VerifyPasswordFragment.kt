/*
 * Collects a password, asks VerifyPasswordViewModel to check it and moves on to the new-email
 * screen when the check passes. Each typed change goes to updatePassword; the Next button, the
 * keyboard's Done action and a retry all call verify. Results come back through onSuccess, which
 * hides the loading view and navigates only on PASSWORD_CHECK_SUCCEEDED. Two LiveData streams
 * drive the field's error icon and error message.
 */
package com.zenrelin.settings.editEmail

import android.view.View
import android.view.inputmethod.EditorInfo
import androidx.navigation.ActionOnlyNavDirections
import com.zenrelin.china.R
import com.zenrelin.settings.databinding.FragmentVerifyPasswordBinding
import com.zenrelin.ui.ext.hide
import com.zenrelin.ui.ext.hideKeyboard
import com.zenrelin.ui.ext.navigateByDirections
import com.zenrelin.ui.ext.popBackStack
import com.zenrelin.ui.ext.setClickListenersCompat
import com.zenrelin.ui.ext.show
import com.zenrelin.ui.ext.viewBindingInflate
import com.zenrelin.ui.fragments.ObservingViewBindingFragment
import com.zenrelin.ui.state.ModalMessage
import com.zenrelin.ui.view.PasswordFieldLayout
import com.zenrelin.ui.view.PasswordFieldListener
import org.koin.androidx.viewmodel.ext.android.viewModel

/** The password check before a new email: once the server accepts the password, the new email screen opens. */
internal class VerifyPasswordFragment :
    ObservingViewBindingFragment<VerifyPasswordState, FragmentVerifyPasswordBinding>(),
    View.OnClickListener,
    PasswordFieldListener {

    override val viewBinding: FragmentVerifyPasswordBinding by viewBindingInflate()
    override val viewModel: VerifyPasswordViewModel by viewModel()

    override fun onViewReadyEarly() {
        setClickListenersCompat(this, viewBinding.btnToolbarBack, viewBinding.btnVerifyPasswordNext)
        // This fragment receives the field's text changes and editor actions.
        viewBinding.pflVerifyPassword.listeners = this
    }

    override fun onViewReadyLate() {
        observeLaunchDestination(R.id.graph_login)
        with(viewBinding.vlVerifyPassword) {
            // A null value counts as false, so the icon hides.
            viewModel.isPasswordErrorIconVisibleLiveData.observe(viewLifecycleOwner) { isErrorIconVisible = it == true }
            viewModel.passwordErrorMessageLiveData.observe(viewLifecycleOwner) { error = it }
        }
    }

    override fun onSuccess(result: VerifyPasswordState?) {
        // A null result changes nothing, not even the loading view; any status other than success
        // only hides it.
        result ?: return
        viewBinding.loading.hide()
        if (result.formStatus == VerifyPasswordViewModel.FormStatus.PASSWORD_CHECK_SUCCEEDED) {
            navigateByDirections(ActionOnlyNavDirections(R.id.action_verifyPasswordFragment_to_newEmailFragment))
        }
    }

    override fun hideLoading() {
        viewBinding.loading.hide()
    }

    override fun showLoading() {
        viewBinding.loading.show()
    }

    override fun onRetry(message: ModalMessage) {
        // A retry makes the same verify call as the Next button.
        viewModel.verify()
    }

    override fun onClick(view: View?) {
        when (view?.id) {
            R.id.btnToolbarBack -> popBackStack()
            R.id.btnVerifyPasswordNext -> {
                hideKeyboard()
                viewModel.verify()
            }
        }
    }

    override fun onPasswordChanged(v: PasswordFieldLayout, text: String) {
        viewModel.updatePassword(text)
    }

    override fun onEditorAction(v: PasswordFieldLayout, actionId: Int): Boolean {
        // Only Done verifies; returning false for other actions leaves them to the default
        // handling.
        if (actionId != EditorInfo.IME_ACTION_DONE) return false
        hideKeyboard()
        viewModel.verify()
        return true
    }
}
