/*
 * Backs a change-password form. Each of the three fields gets an error message and an error-icon
 * flag from the validator, and both are shown only while that field's touched flag is true. Any
 * visible icon also shows a shared error label. The form is held in formState and republished
 * through updateState under formStateKey. save sends the current and new passwords to the
 * repository and moves the state to DONE on success.
 */
package com.zenrelin.settings

import io.reactivex.Scheduler
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.zenrelin.analytics.Analytics
import com.zenrelin.common.validator.passwordError
import com.zenrelin.common.validator.passwordErrorIcon
import com.zenrelin.common.validator.ziip.ChangePasswordValidator
import com.zenrelin.data.login.LoginRepository
import com.zenrelin.ui.ext.CombinedLiveData
import com.zenrelin.ui.ext.combineFlagLiveData
import com.zenrelin.ui.viewModels.BaseViewModel
import com.zenrelin.commonKotlin.model.Response
import com.zenrelin.ui.state.LoadingState as StateEvent
import com.zenrelin.analytics.Analytics as AnalyticsTracker

class EditPasswordViewModel(
        private val loginRepository: LoginRepository,
        private val scheduler: Scheduler,
        private val analytics: AnalyticsTracker,
        val changePasswordValidator: ChangePasswordValidator
) : BaseViewModel() {

    /**
     * Starts true, so a field's validation error shows before the user has edited it.
     */
    val currentPasswordTouched = MutableLiveData(true)
    val currentPasswordErrorIcon = changePasswordValidator.currentPasswordResult.passwordErrorIcon()
    val currentPasswordError = changePasswordValidator.currentPasswordResult.passwordError()
    /**
     * Yields the validator's message while the field counts as touched, otherwise null, which
     * hides the message without clearing the validator result.
     */
    val currentPasswordErrorMessageLiveData = CombinedLiveData(arrayOf<LiveData<*>>(currentPasswordError, currentPasswordTouched), {
        if (currentPasswordTouched.value == true) currentPasswordError.value else null
    }, true)

    /**
     * True only when both the touched flag and the icon flag are exactly true; a null icon value
     * counts as hidden.
     */
    val isCurrentPasswordErrorIconVisibleLiveData = CombinedLiveData(arrayOf<LiveData<*>>(currentPasswordErrorIcon, currentPasswordTouched), {
        currentPasswordTouched.value == true && currentPasswordErrorIcon.value == true
    }, true)

    val newPasswordTouched = MutableLiveData(true)
    val newPasswordErrorIcon = changePasswordValidator.newPasswordResult.passwordErrorIcon()
    val newPasswordError = changePasswordValidator.newPasswordResult.passwordError()
    val newPasswordErrorMessageLiveData = CombinedLiveData(arrayOf<LiveData<*>>(newPasswordError, newPasswordTouched), {
        if (newPasswordTouched.value == true) newPasswordError.value else null
    }, true)
    val isNewPasswordErrorIconVisibleLiveData = CombinedLiveData(arrayOf<LiveData<*>>(newPasswordErrorIcon, newPasswordTouched), {
        newPasswordTouched.value == true && newPasswordErrorIcon.value == true
    }, true)

    val repeatNewPasswordTouched = MutableLiveData(true)
    val repeatNewPasswordErrorIcon = changePasswordValidator.repeatNewPasswordResult.passwordErrorIcon()
    val repeatNewPasswordError = changePasswordValidator.repeatNewPasswordResult.passwordError()
    val repeatNewPasswordErrorMessageLiveData = CombinedLiveData(arrayOf<LiveData<*>>(repeatNewPasswordError, repeatNewPasswordTouched), {
        if (repeatNewPasswordTouched.value == true) repeatNewPasswordError.value else null
    }, true)
    val isRepeatNewPasswordErrorIconVisibleLiveData = CombinedLiveData(arrayOf<LiveData<*>>(repeatNewPasswordErrorIcon, repeatNewPasswordTouched), {
        repeatNewPasswordTouched.value == true && repeatNewPasswordErrorIcon.value == true
    }, true)

    // Shown while any of the three fields shows its error icon
    val isGlobalErrorLabelVisibleLiveData = combineFlagLiveData(
            isCurrentPasswordErrorIconVisibleLiveData,
            isNewPasswordErrorIconVisibleLiveData,
            isRepeatNewPasswordErrorIconVisibleLiveData
    ) { visibilities -> visibilities.any { it == true } }

    /**
     * Starts IN_PROGRESS with all three passwords empty; only updateState replaces it, so it
     * always matches the last published state.
     */
    var formState = EditPasswordState(false, FormStatus.IN_PROGRESS, "", "", "")
        private set

    init {
        // Publishes the initial state before the observer is registered, using a copy so a
        // distinct but equal instance goes out.
        updateState(formState.copy())
        observeWithoutDuplicates(formStateKey, EditPasswordStateObserver(this))
    }

    /**
     * Uses the passwords held in formState at call time; the repeated password is not sent.
     */
    fun save() {
        val currentPassword = formState.currentPassword
        val newPassword = formState.newPassword
        // When a result arrives, a copy of whatever formState holds at that moment is republished,
        // not the state from when save started; a successful change marks it DONE, a failure shows
        // the error dialog.
        subscribeObservable(
                loginRepository.changePassword(currentPassword, newPassword)
                        .subscribeOn(scheduler)
                        .observeOn(scheduler),
                "change_password"
        ) {
            // On failure the error is shown and the status stays whatever formState holds now;
            // only a Success moves it to DONE, and any other response leaves it unchanged.
            if (it is Response.Failure) showError(it.throwable)
            updateState(formState.copy(status = if (it is Response.Success<*>) FormStatus.DONE else formState.status))
        }
    }

    enum class FormStatus { IN_PROGRESS, DONE }

    override fun trackScreenView() {
        analytics.trackScreen(Analytics.Screen.CHANGE_PASSWORD)
    }

    /**
     * True if any field has text; for example, an empty current and new password with repeat "a"
     * still returns true, and all three empty returns false.
     */
    fun hasInput() = formState.run {
        currentPassword.isNotEmpty() ||
                newPassword.isNotEmpty() ||
                repeatNewPassword.isNotEmpty()
    }

    /**
     * formState is assigned before publishing, so anything reacting to the published event reads
     * the new state from formState.
     */
    fun updateState(state: EditPasswordState) {
        formState = state
        updateLiveData(formStateKey, StateEvent(state))
    }
}
