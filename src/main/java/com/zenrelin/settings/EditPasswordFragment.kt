/*
 * Runs the change-password screen, with fields for the current password, the new password and its
 * repeat. Each keystroke goes through onPasswordChanged into the view model's validator and form
 * state. Each emitted EditPasswordState comes back through onSuccess, which syncs the fields and
 * the save button and navigates away once the status is DONE. Per-field error icons and messages
 * are observed from the view model, and the next-error button cycles focus through the fields
 * whose icon is visible. Leaving with typed input first shows an unsaved-changes dialog,
 * recognised afterwards by its tag.
 */
package com.zenrelin.settings

import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import androidx.activity.addCallback
import androidx.core.view.isVisible
import androidx.fragment.app.DialogFragment
import androidx.navigation.ActionOnlyNavDirections
import com.zenrelin.china.R
import com.zenrelin.settings.EditPasswordViewModel.FormStatus
import com.zenrelin.settings.databinding.FragmentEditPasswordBinding
import com.zenrelin.ui.dialog.RegularDialogFragment
import com.zenrelin.ui.ext.ScrollTargetSide
import com.zenrelin.ui.ext.ViewBindingDelegate
import com.zenrelin.ui.ext.handleDeepLink
import com.zenrelin.ui.ext.hideKeyboard
import com.zenrelin.ui.ext.navigateByDirections
import com.zenrelin.ui.ext.popBackStack
import com.zenrelin.ui.ext.scrollToView
import com.zenrelin.ui.ext.setClickListenersCompat
import com.zenrelin.ui.ext.setOnFocusLostAction
import com.zenrelin.ui.ext.showKeyboard
import com.zenrelin.ui.fragments.ObservingViewBindingFragment
import com.zenrelin.ui.view.PasswordFieldLayout
import com.zenrelin.ui.view.PasswordFieldListener
import com.zenrelin.ui.view.ValidationLayout
import com.zenrelin.ui.viewModels.updateValue
import dialogs.DialogButton
import dialogs.DialogButtons
import kotlin.reflect.full.staticFunctions
import com.zenrelin.ui.ext.hide
import com.zenrelin.ui.ext.show
import com.zenrelin.ui.state.ModalMessage as ErrorMessage
import org.koin.androidx.viewmodel.ext.android.viewModel

/**
 * Acts as the click listener and PasswordFieldLayout listener for its own views, so onClick,
 * onPasswordChanged and onEditorAction dispatch on the id of the view passed in.
 */
class EditPasswordFragment :
    ObservingViewBindingFragment<EditPasswordState, FragmentEditPasswordBinding>(),
    View.OnClickListener, PasswordFieldListener {

    /**
     * The same tag is used to show the exit dialog and to recognise its result in onDialogAction,
     * so both uses must stay in step.
     */
    private val unsavedChangesTag = "unsavedChangesDialogTag"

    // inflates the binding through its static "inflate(inflater, container, attachToParent)" method
    override val viewBinding: FragmentEditPasswordBinding by ViewBindingDelegate(
        this,
        FragmentEditPasswordBinding::class
    ) { inflater, container, attachToParent ->
        FragmentEditPasswordBinding::class.staticFunctions
            .first { it.name == "inflate" && it.parameters.size == 3 }
            .call(inflater, container, attachToParent) as FragmentEditPasswordBinding
    }

    /**
     * Obtained through Koin's lazy viewModel delegate, scoped to this fragment.
     */
    override val viewModel: EditPasswordViewModel by viewModel()

    override fun onDialogAction(
        fragment: DialogFragment,
        dialogType: DialogButtons,
        button: DialogButton,
        any: Any?
    ) {
        super.onDialogAction(fragment, dialogType, button, any)
        // Only the positive button of the unsaved-changes dialog leaves the screen; other dialogs
        // and the other button get only the base handling.
        if (fragment.tag == unsavedChangesTag && button == DialogButtons.POSITIVE) {
            handleDeepLink()
        }
    }

    override fun onViewReadyLate() {
        val viewModel = viewModel
        observeLaunchDestination(R.id.graph_login)
        viewBinding.apply {
            val errorLabel = editPasswordErrorLabelComponent.root
            // Every observer here is bound to viewLifecycleOwner, so it stops when the view is
            // destroyed; each LiveData drives exactly one property of one view.
            viewModel.isGlobalErrorLabelVisibleLiveData.observe(viewLifecycleOwner) { isVisible ->
                errorLabel.isVisible = isVisible
            }
            vlCurrentPassword.apply {
                viewModel.isCurrentPasswordErrorIconVisibleLiveData.observe(viewLifecycleOwner) {
                    isErrorIconVisible = it
                }
                viewModel.currentPasswordErrorMessageLiveData.observe(viewLifecycleOwner) {
                    error = it
                }
            }
            vlNewPassword.apply {
                viewModel.isNewPasswordErrorIconVisibleLiveData.observe(viewLifecycleOwner) {
                    isErrorIconVisible = it
                }
                viewModel.newPasswordErrorMessageLiveData.observe(viewLifecycleOwner) { error = it }
            }
            vlConfirmPassword.apply {
                viewModel.isRepeatNewPasswordErrorIconVisibleLiveData.observe(viewLifecycleOwner) {
                    isErrorIconVisible = it
                }
                viewModel.repeatNewPasswordErrorMessageLiveData.observe(viewLifecycleOwner) { error = it }
            }
        }
    }

    override fun onViewReadyEarly() {
        viewBinding.apply {
            // The callback is tied to the view lifecycle. With no input, system back pops the back
            // stack, while the toolbar back button calls handleDeepLink instead.
            requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner) {
                if (viewModel.hasInput()) {
                    showExitConfirmationDialog()
                } else {
                    popBackStack()
                }
            }
            setClickListenersCompat(
                this@EditPasswordFragment,
                btnToolbarBack,
                editPasswordErrorLabelComponent.btnValidationErrorNextError,
                btnSave
            )
            pflCurrentPassword.apply {
                listeners = this@EditPasswordFragment
                // A field counts as touched when it loses focus, and onPasswordChanged marks it
                // touched on any text change.
                editText.setOnFocusLostAction { viewModel.currentPasswordTouched.updateValue(true) }
            }
            pflNewPassword.apply {
                listeners = this@EditPasswordFragment
                editText.setOnFocusLostAction { viewModel.newPasswordTouched.updateValue(true) }
            }
            pflConfirmPassword.apply {
                listeners = this@EditPasswordFragment
                editText.setOnFocusLostAction { viewModel.repeatNewPasswordTouched.updateValue(true) }
            }
        }
    }

    override fun onSuccess(data: EditPasswordState?) {
        // A null state is ignored entirely, so the loading indicator is left as it was.
        data ?: return
        viewBinding.loading.hide()
        viewBinding.apply {
            btnSave.isEnabled = data.isSaveEnabled // set the save btn to be enabled or not

            // update the password fields
            data.currentPassword.let {
                // Writes only when state and field differ, so text the user just typed, which
                // returned through onPasswordChanged, is not written back over itself.
                if (it != pflCurrentPassword.text) {
                    pflCurrentPassword.text = it
                }
            }

            data.newPassword.let {
                if (it != pflNewPassword.text) {
                    pflNewPassword.text = it
                }
            }

            data.repeatNewPassword.let {
                if (it != pflConfirmPassword.text) {
                    pflConfirmPassword.text = it
                }
            }
        }

        // navigate to the account settings upon the success of updating password
        if (data.status == FormStatus.DONE) {
            // Runs after the fields are synced, and only for the DONE status; other statuses just
            // refresh the form.
            navigateByDirections(ActionOnlyNavDirections(R.id.action_editPasswordFragment_to_accountSettingsFragment))
        }
    }

    override fun hideLoading() {
        viewBinding.loading.hide()
    }

    override fun showLoading() {
        viewBinding.loading.show()
    }

    /**
     * The error message is not inspected; every retry re-runs the same save.
     */
    override fun onRetry(message: ErrorMessage) {
        viewModel.save()
    }

    override fun onClick(clickedView: View?) {
        when (clickedView?.id) {
            R.id.btnToolbarBack -> {
                // Same check as system back, but with no input this path calls handleDeepLink
                // rather than popping the back stack.
                if (viewModel.hasInput()) {
                    showExitConfirmationDialog()
                } else {
                    handleDeepLink()
                }
            }

            R.id.btnValidationErrorNextError -> {
                viewBinding.apply {
                    val pairList = arrayListOf<Pair<EditText, ValidationLayout>>()
                    viewModel.apply {
                        // Comparing with true treats a LiveData that has no value yet as no error.
                        if (isCurrentPasswordErrorIconVisibleLiveData.value == true) {
                            pairList.add(
                                pflCurrentPassword.editText to vlCurrentPassword
                            )
                        }
                        if (isNewPasswordErrorIconVisibleLiveData.value == true) {
                            pairList.add(pflNewPassword.editText to vlNewPassword)
                        }
                        if (isRepeatNewPasswordErrorIconVisibleLiveData.value == true) {
                            pairList.add(
                                pflConfirmPassword.editText to vlConfirmPassword
                            )
                        }
                    }

                    // available pairs is ordered in terms of current password field, new password field and confirm password field
                    if (pairList.isNotEmpty()) {
                        // scrolls to the appropriate scrollview child depending on the currently focused text field
                        activity?.currentFocus.let { currentFocusView ->
                            pairList.apply {
                                // Example with errors on current and confirm: focus on current
                                // gives index 0, plus 1, so confirm; focus on confirm gives index
                                // 2, which getOrNull turns into null, so it wraps to current; no
                                // match or null focus gives -1 plus 1, so the first error. A
                                // single error always resolves to that one pair.
                                if (size == 1 && firstOrNull()?.first == currentFocusView) {
                                    // only 1 error validation layout and its field is currently focused already
                                    scrollToErrorField(firstOrNull())
                                } else {
                                    // scroll to the error after the focused field, wrapping around to the first error
                                    scrollToErrorField(
                                        getOrNull(indexOfFirst { it.first == currentFocusView } + 1) ?: firstOrNull()
                                    )
                                }
                            }
                        }
                    }
                }
            }

            R.id.btnSave -> {
                // The keyboard is hidden before saving, and the save request goes to the view
                // model even if validation fails there.
                hideKeyboard()
                viewModel.save()
            }
        }
    }

    /**
     * A null pair does nothing. Otherwise the keyboard is opened on the field and the scroll view
     * is moved to its validation layout's start, offset by minus the error label's bottom padding.
     */
    private fun scrollToErrorField(fieldAndErrorPair: Pair<EditText, ValidationLayout>?) {
        viewBinding.apply {
            fieldAndErrorPair?.let { (editText, validationLayout) ->
                showKeyboard(editText)
                nsvEditPassword.scrollToView(
                    validationLayout,
                    -editPasswordErrorLabelComponent.root.paddingBottom,
                    ScrollTargetSide.START,
                    true,
                    0L
                )
            }
        }
    }

    /**
     * Each branch marks its field as touched, feeds the text to the matching validator input, then
     * copies formState with only that field replaced. Ids not listed are ignored.
     */
    override fun onPasswordChanged(view: PasswordFieldLayout, text: String) {
        when (view.id) {
            R.id.pflCurrentPassword -> {
                viewModel.apply {
                    currentPasswordTouched.updateValue(true)
                    changePasswordValidator.apply {
                        currentPasswordInput.value = text
                        // The result is read with a non-null assertion, so a null result throws
                        // before updateState runs.
                        currentPasswordResult.value!!
                        updateState(formState.copy(currentPassword = text))
                    }
                }
            }

            R.id.pflNewPassword -> {
                viewModel.apply {
                    newPasswordTouched.updateValue(true)
                    changePasswordValidator.apply {
                        newPasswordInput.value = text
                        // Same assertion for the new password result; a null value stops this
                        // branch before the state copy.
                        newPasswordResult.value!!
                        updateState(formState.copy(newPassword = text))
                    }
                }
            }

            R.id.pflConfirmPassword -> {
                viewModel.apply {
                    repeatNewPasswordTouched.updateValue(true)
                    changePasswordValidator.apply {
                        repeatNewPasswordInput.value = text
                        // Same assertion for the repeat result, ahead of the state update.
                        repeatNewPasswordResult.value!!
                        updateState(formState.copy(repeatNewPassword = text))
                    }
                }
            }
        }
    }

    /**
     * Only the DONE action on the confirm field is consumed; every other field or action returns
     * false, leaving it to default handling.
     */
    override fun onEditorAction(view: PasswordFieldLayout, imeOptions: Int): Boolean {
        var consumed = false
        viewBinding.apply {
            when (view.id) {
                R.id.pflConfirmPassword -> {
                    if (imeOptions == EditorInfo.IME_ACTION_DONE) {
                        hideKeyboard()
                        // btnSave.isEnabled mirrors isSaveEnabled from the last state, so the
                        // keyboard action saves only when the button could, but the action is
                        // consumed either way.
                        if (btnSave.isEnabled) {
                            viewModel.save()
                        }
                        consumed = true
                    }
                }
            }
        }
        return consumed
    }

    /**
     * Shown on childFragmentManager under unsavedChangesTag, so its button result comes back
     * through onDialogAction.
     */
    private fun showExitConfirmationDialog() {
        RegularDialogFragment.newInstance {
            titleRes = R.string.unsaved_changes
            descriptionRes = R.string.edit_password_exit_confirmation
            topButtonTextRes = R.string.ok
            bottomButtonTextRes = R.string.cancel
            cancelable = false
            paddingStart = resources.getDimensionPixelOffset(R.dimen.default_margin_2_5x)
            // Reads back the paddingStart just set on the builder, so both horizontal paddings
            // equal the default_margin_2_5x dimension.
            paddingEnd = paddingStart
        }.show(childFragmentManager, unsavedChangesTag)
    }
}
