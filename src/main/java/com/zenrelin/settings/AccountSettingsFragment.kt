/*
 * Edits the account's first and last name, shows the email and a masked password, and offers save,
 * account deletion and routes to the email and password edit screens. View-model state arrives in
 * onSuccess, which copies it into the fields; typing copies the state with the new name and sends
 * it back through updateState. Error visibility and messages are LiveData values bound straight
 * onto view properties. Toolbar back and system back both pass through guardDiscardEdits, whose
 * confirmation dialog is answered in onDialogAction.
 */
package com.zenrelin.settings

import android.annotation.SuppressLint
import android.text.method.PasswordTransformationMethod
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.addCallback
import androidx.core.view.isVisible
import androidx.fragment.app.DialogFragment
import androidx.navigation.ActionOnlyNavDirections
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.zenrelin.china.R
import com.zenrelin.settings.databinding.FragmentAccountSettingsBinding
import com.zenrelin.ui.dialog.RegularDialogFragment
import com.zenrelin.ui.ext.*
import com.zenrelin.ui.ext.HapticFeedbackType
import com.zenrelin.ui.ext.ScrollTargetSide
import com.zenrelin.ui.ext.ViewBindingDelegate
import com.zenrelin.ui.fragments.ObservingViewBindingFragment
import dialogs.DialogButton
import dialogs.DialogButtons
import kotlin.Pair
import kotlin.reflect.full.staticFunctions
import com.zenrelin.ui.state.ModalMessage as UiMessage
import org.koin.androidx.viewmodel.ext.android.viewModel
import extensions.toStringOrEmpty
import androidx.core.widget.doAfterTextChanged

@SuppressLint("NonConstantResourceId")
class AccountSettingsFragment
	: ObservingViewBindingFragment<AccountSettingsViewModel.AccountSettingsState, FragmentAccountSettingsBinding>(), View.OnClickListener {
	
	public override val viewModel: AccountSettingsViewModel by viewModel()
	
	// Inflates through the generated binding's static inflate(LayoutInflater, ViewGroup, boolean), looked up by name
	override val viewBinding: FragmentAccountSettingsBinding by ViewBindingDelegate(
		this,
		FragmentAccountSettingsBinding::class
	) { inflater: LayoutInflater, container: ViewGroup?, attachToParent: Boolean ->
		FragmentAccountSettingsBinding::class.staticFunctions
			.first { it.name == "inflate" && it.parameters.size == 3 }
			.call(inflater, container, attachToParent) as FragmentAccountSettingsBinding
	}

	override fun onDialogAction(
		fragment: DialogFragment,
		dialogType: DialogButtons,
		which: DialogButton,
		payload: Any?
	) {
		// The base handling runs first; only a POSITIVE answer navigates up, and any other button
		// leaves the screen in place.
		super.onDialogAction(fragment, dialogType, which, payload)
		if (which == DialogButtons.POSITIVE) {
			navigateUp()
		}
	}
	
	override fun onViewReadyLate() {
		observeLaunchDestination(R.id.graph_login)
		// Each observer is a bound property setter, so every emitted value is written directly
		// onto the view with no extra logic.
		viewModel.globalErrorLabelVisible.observe(viewLifecycleOwner, (viewBinding.accountSettingErrorLabelComponent.root::isVisible)::set)
		viewModel.firstNameErrorIconVisible.observe(viewLifecycleOwner, (viewBinding.vlAccountSettingFirstName::isErrorIconVisible)::set)
		viewModel.firstNameErrorMessageLiveData.observe(viewLifecycleOwner, (viewBinding.vlAccountSettingFirstName::error)::set)
		viewModel.lastNameErrorIconVisible.observe(viewLifecycleOwner, (viewBinding.vlAccountSettingLastName::isErrorIconVisible)::set)
		viewModel.lastNameErrorMessageLiveData.observe(viewLifecycleOwner, (viewBinding.vlAccountSettingLastName::error)::set)
	}
	
	override fun onViewReadyEarly() {
		// Tied to viewLifecycleOwner, so the callback is removed with the view; system back is
		// held until unsaved name edits are confirmed.
		requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner) {
			guardDiscardEdits { navigateBack() }
		}
		setClickListenersCompat(
			this,
			viewBinding.btnToolbarBack,
			viewBinding.accountSettingErrorLabelComponent.btnValidationErrorNextError,
			viewBinding.btnSave,
			viewBinding.btnDeleteAccount
		)
		// Every text change copies the whole current state with only the first name replaced and
		// hands it to updateState.
		viewBinding.etxtAccountSettingFirstName.doAfterTextChanged { viewModel.updateState(viewModel.state.copy(firstName = it.toStringOrEmpty())) }
		// Focus loss is reported to the view model, which decides from it whether this field may
		// show its error.
		viewBinding.etxtAccountSettingFirstName.setOnFocusLostListener(viewModel::setFirstNameFieldCanShowError)
		viewBinding.etxtAccountSettingLastName.doAfterTextChanged { viewModel.updateState(viewModel.state.copy(lastName = it.toStringOrEmpty())) }
		viewBinding.etxtAccountSettingLastName.setOnFocusLostListener(viewModel::setLastNameFieldCanShowError)

		// Both edit buttons navigate by action id alone, with no arguments.
		viewBinding.btnAccountSettingEmailEdit.setOnClickAction { navigateByDirections(ActionOnlyNavDirections(R.id.action_accountSettingsFragment_to_verifyPasswordFragment)) }
		viewBinding.btnAccountSettingPasswordEdit.setOnClickAction { navigateByDirections(ActionOnlyNavDirections(R.id.action_accountSettingsFragment_to_editPasswordFragment)) }
		viewBinding.txtAccountSettingPassword.transformationMethod = PasswordTransformationMethod()
	}

	// Each field is set only when its text differs from the state. setText would fire
	// doAfterTextChanged and push the state back again; for example, after typing "Ann" the state
	// also holds "Ann", so the field and its cursor are left alone.
	override fun onSuccess(content: AccountSettingsViewModel.AccountSettingsState?) {
		// A null state is ignored, so the loading indicator stays as it was.
		content ?: return
		viewBinding.loading.hide()
		viewBinding.btnSave.isEnabled = content.saveEnabled

		val firstName = viewBinding.etxtAccountSettingFirstName.text.toStringOrEmpty()
		if (content.firstName != firstName) {
			viewBinding.etxtAccountSettingFirstName.setText(content.firstName)
			viewBinding.etxtAccountSettingFirstName.hint = content.firstName
		}
		
		val lastName = viewBinding.etxtAccountSettingLastName.text.toStringOrEmpty()
		if (content.lastName != lastName) {
			viewBinding.etxtAccountSettingLastName.setText(content.lastName)
			viewBinding.etxtAccountSettingLastName.hint = content.lastName
		}
		
		val email = viewBinding.txtAccountSettingEmail.text.toStringOrEmpty()
		if (content.email != email) {
			viewBinding.txtAccountSettingEmail.setText(content.email)
			viewBinding.txtAccountSettingEmail.hint = content.email
		}
		
		val password = viewBinding.txtAccountSettingPassword.text.toStringOrEmpty()
		if (content.password != password) {
			// Unlike the other fields, the password gets no hint, so the masked text is its only
			// display.
			viewBinding.txtAccountSettingPassword.setText(content.password)
		}
	}
	
	override fun hideLoading() {
		viewBinding.loading.hide()
	}
	
	override fun showLoading() {
		viewBinding.loading.show()
	}

	override fun onRetry(message: UiMessage) {
		// Every retry re-runs save, whatever message failed.
		viewModel.save()
	}
	
	// Runs the action right away unless the names differ from the loaded ones; then asks before discarding
	fun guardDiscardEdits(runOnDiscard: () -> Unit) {
		val initial = viewModel.savedName
		val current = viewModel.state
		val firstName = current.firstName
		val lastName = current.lastName
		// A null current name never counts as an edit. If savedName is null, any non-null name
		// counts as changed. Example: loaded "Ann", current "Anna" shows the dialog, while "Ann"
		// and "Ann" runs the action.
		if ((firstName != null && firstName != initial?.firstName) || (lastName != null && lastName != initial?.lastName)) {
			view?.performHaptic(HapticFeedbackType.IMPACT)
			// runOnDiscard is not handed to the dialog; leaving after confirmation happens through
			// onDialogAction.
			RegularDialogFragment.newInstance {
				titleRes = R.string.unsaved_changes
				descriptionRes = R.string.discard_edits_warning_message
				topButtonTextRes = R.string.exit
				bottomButtonTextRes = R.string.cancel
				cancelable = false
				paddingTop = resources.getDimensionPixelOffset(R.dimen.default_margin_2_5x)
			}.show(childFragmentManager, null)
		}
		else {
			runOnDiscard()
		}
	}
	
	fun scrollToError(fieldToLabel: Pair<View, View>?) {
		// Null means there is no error field to show, so nothing scrolls.
		val (etxtField, vlField) = fieldToLabel ?: return
		showKeyboard(etxtField)
		// Scrolls the label wrapper into view, offset by the error label's bottom padding.
		viewBinding.nsvAccountSetting.scrollToView(
			vlField,
			-viewBinding.accountSettingErrorLabelComponent.root.paddingBottom,
			ScrollTargetSide.START,
			true,
			0L
		)
	}
	
	override fun onClick(view: View?) {
		when (view?.id) {
			R.id.btnToolbarBack -> guardDiscardEdits { navigateUp() }
			R.id.btnValidationErrorNextError -> {
				val fieldToLabel = mutableListOf<Pair<View, View>>()
				// List order fixes the cycle: first name, then last name.
				if (viewModel.firstNameErrorIconVisible.value == true) fieldToLabel += viewBinding.etxtAccountSettingFirstName to viewBinding.vlAccountSettingFirstName
				if (viewModel.lastNameErrorIconVisible.value == true) fieldToLabel += viewBinding.etxtAccountSettingLastName to viewBinding.vlAccountSettingLastName
				if (fieldToLabel.isNotEmpty()) {
					val currentFocusedField = activity?.currentFocus
					// A single error field that already has focus is scrolled back into view
					// rather than skipped.
					if (fieldToLabel.size == 1 && fieldToLabel.firstOrNull()?.first == currentFocusedField) {
						scrollToError(fieldToLabel.firstOrNull())
					}
					else {
						// Move on to the field after the focused one, wrapping around to the first
						val currentIndex = fieldToLabel.indexOfFirst { it.first == currentFocusedField }
						// With both fields in error and focus on the first name, index 0 leads to
						// the last name. Focus on the last name gives getOrNull(2), which is null,
						// so it wraps to the first. Focus elsewhere gives -1, so it goes to the
						// first field.
						scrollToError(fieldToLabel.getOrNull(currentIndex + 1) ?: fieldToLabel.firstOrNull())
					}
				}
			}
			R.id.btnSave -> {
				hideKeyboard()
				// The view is non-null here because its id matched.
				view.performHaptic(HapticFeedbackType.SELECTION)
				viewModel.save()
			}
			R.id.btnDeleteAccount -> {
				activity?.let {
					// The positive button is labelled cancel and has no listener, so it only
					// dismisses; deletion runs only from the negative button through
					// DeleteAccountListener.
					MaterialAlertDialogBuilder(it)
						.setTitle(R.string.delete_account)
						.setMessage(R.string.are_you_sure_you_want_to_delete_)
						.setPositiveButton(R.string.cancel, null)
						.setNegativeButton(R.string.delete, DeleteAccountListener(this))
						.show()
				}
			}
		}
	}
}
