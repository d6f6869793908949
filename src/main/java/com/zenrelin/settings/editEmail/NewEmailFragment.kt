/*
 * Screen for entering a new email: edits flow into the view model, and its state drives the save
 * button, the field's text, the loading indicator and navigation. Input listeners are set in
 * onViewReadyEarly, and the error icon and error message observers in onViewReadyLate. A save
 * starts from the save button, the keyboard Done action or a retry, and a DONE form status
 * navigates to account settings. A back press or the toolbar back button opens a confirmation
 * dialog instead of leaving at once.
 */
package com.zenrelin.settings.editEmail

import android.view.KeyEvent
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.TextView
import androidx.activity.addCallback
import androidx.core.widget.doAfterTextChanged
import androidx.fragment.app.DialogFragment
import androidx.navigation.ActionOnlyNavDirections
import com.zenrelin.china.R
import com.zenrelin.treatment.playback.FunctionObserver
import com.zenrelin.settings.databinding.FragmentNewEmailBinding
import com.zenrelin.ui.dialog.RegularDialogFragment
import com.zenrelin.ui.ext.handleDeepLink
import com.zenrelin.ui.ext.hide
import com.zenrelin.ui.ext.show
import com.zenrelin.ui.ext.hideKeyboard
import com.zenrelin.ui.ext.navigateByDirections
import com.zenrelin.ui.ext.setClickListenersCompat
import com.zenrelin.ui.ext.setOnFocusLostListener
import com.zenrelin.ui.ext.viewBindingInflate
import com.zenrelin.ui.fragments.ObservingViewBindingFragment
import dialogs.DialogButton
import dialogs.DialogButtons
import org.koin.androidx.viewmodel.ext.android.viewModel
import extensions.toStringOrEmpty as asString
import com.zenrelin.ui.state.ModalMessage as ErrorMessage

internal class NewEmailFragment :
    ObservingViewBindingFragment<NewEmailState, FragmentNewEmailBinding>(),
    View.OnClickListener,
    TextView.OnEditorActionListener {

    override val viewBinding: FragmentNewEmailBinding by viewBindingInflate()
    override val viewModel: NewEmailViewModel by viewModel()

    override fun onViewReadyEarly() {
        val binding = viewBinding
        // The callback is bound to viewLifecycleOwner, so it is removed together with the view and
        // catches every back press while the screen is shown.
        requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner) {
            showExitConfirmationDialog()
        }
        setClickListenersCompat(this, binding.btnToolbarBack, binding.btnSave)
        // Every edit is pushed to the view model, so its state follows the field as the user
        // types.
        binding.etxtNewEmail.doAfterTextChanged { text ->
            viewModel.updateEmail(text.asString())
        }
        binding.etxtNewEmail.setOnFocusLostListener(viewModel::setEmailFieldCanShowError)
        binding.etxtNewEmail.setOnEditorActionListener(this)
    }

    override fun onViewReadyLate() {
        val viewModel = this.viewModel
        observeLaunchDestination(R.id.graph_login)
        with(viewBinding.vlNewEmail) {
            // Both observers follow the view lifecycle and write directly into the email field's
            // error icon flag and error text.
            viewModel.isEmailErrorIconVisibleLiveData.observe(viewLifecycleOwner, FunctionObserver { isErrorIconVisible = it as Boolean })
            viewModel.emailErrorMessageLiveData.observe(viewLifecycleOwner, FunctionObserver { error = it as CharSequence? })
        }
    }

    override fun onSuccess(content: NewEmailState?) {
        content ?: return
        val binding = viewBinding
        binding.loading.hide()
        with(content) {
            binding.btnSave.setEnabled(saveEnabled)
            val currentText = binding.etxtNewEmail.text.asString()
            // The field is rewritten only when the texts differ: with state "a@b" and field "a@b"
            // nothing happens, so setText does not fire doAfterTextChanged again or move the
            // cursor while typing.
            if (content.newEmail != currentText) {
                binding.etxtNewEmail.setText(content.newEmail)
            }
            // DONE is set by SaveResultHandler after a successful save.
            if (content.formStatus == NewEmailViewModel.FormStatus.DONE) {
                navigateByDirections(ActionOnlyNavDirections(R.id.action_newEmailFragment_to_accountSettingsFragment))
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
     * Retrying from an error message simply repeats the save with the current state.
     */
    override fun onRetry(message: ErrorMessage) {
        viewModel.save()
    }

    override fun onDialogAction(
        fragment: DialogFragment,
        dialogType: DialogButtons,
        button: DialogButton,
        result: Any?,
    ) {
        // The base handling runs first, and only a positive button then calls handleDeepLink,
        // whichever dialog it came from.
        super.onDialogAction(fragment, dialogType, button, result)
        if (button == DialogButtons.POSITIVE) {
            handleDeepLink()
        }
    }

    override fun onClick(view: View?) {
        when (view?.id) {
            R.id.btnToolbarBack -> showExitConfirmationDialog()
            R.id.btnSave -> {
                hideKeyboard()
                viewModel.save()
            }
        }
    }

    override fun onEditorAction(view: TextView?, actionId: Int, event: KeyEvent?): Boolean {
        if (actionId == EditorInfo.IME_ACTION_DONE) {
            hideKeyboard()
            // The Done key saves only when the button is enabled, which matches the gating of the
            // button itself, and the action counts as handled either way.
            if(viewBinding.btnSave.isEnabled) {
                viewModel.save()
            }
            return true
        }
        // Returning false leaves every other IME action to the default handling.
        return false
    }

    private fun showExitConfirmationDialog() {
        RegularDialogFragment.newInstance {
            titleRes = R.string.unsaved_changes
            descriptionRes = R.string.new_email_exit_confirmation
            topButtonTextRes = R.string.ok
            bottomButtonTextRes = R.string.cancel
            cancelable = false
            paddingStart = resources.getDimensionPixelOffset(R.dimen.default_margin_2_5x)
            // The end padding copies the start padding, so the dialog is inset evenly on both
            // sides.
            paddingEnd = paddingStart
        }.show(childFragmentManager, null)
    }
}
