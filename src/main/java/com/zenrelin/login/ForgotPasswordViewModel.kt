/*
 * The screen state lives in uiState, and each change is also published to stateLiveData as a
 * LoadingState. The error icon and message are CombinedLiveData over the validator's output and
 * emailErrorHidden. setEmail validates and stores the email, and requestPasswordReset sends the
 * stored email on the work scheduler.
 */
package com.zenrelin.login

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.zenrelin.common.validator.ziip.EmailValidator
import com.zenrelin.data.login.LoginRepository
import com.zenrelin.ui.ext.CombinedLiveData
import com.zenrelin.ui.state.LoadingState
import com.zenrelin.ui.viewModels.BaseViewModel
import com.zenrelin.ui.viewModels.setValueSafely
import io.reactivex.Scheduler

/**
 * Asks the server to send a password-reset email. The email error shows once the field has lost
 * focus.
 */
class ForgotPasswordViewModel(
    private val authRepository: LoginRepository,
    private val workScheduler: Scheduler,
    val emailValidator: EmailValidator,
) : BaseViewModel() {

    enum class SubmissionStatus { NONE, DONE }

    var uiState = ForgotPasswordUiState()
        private set

    val emailErrorHidden = MutableLiveData(true)
    val emailHasError: LiveData<Boolean> = emailValidator.hasError
    val emailErrorMessage: LiveData<String?> = emailValidator.errorMessage

    /**
     * Recomputed whenever the hidden flag or the validator's error flag changes. The rule itself
     * is in ForgotPasswordViewModelIsEmailErrorIconVisibleLiveData.
     */
    val isEmailErrorIconVisibleLiveData = CombinedLiveData(
        arrayOf(emailErrorHidden, emailHasError), ForgotPasswordViewModelIsEmailErrorIconVisibleLiveData(this), true)
    val emailErrorMessageLiveData = CombinedLiveData(
        arrayOf(emailErrorHidden, emailErrorMessage), ForgotPasswordViewModelEmailErrorMessageLiveData(this), true)

    init {
        val initListeners = ForgotPasswordViewModelInitListeners(this)
        // The observer is registered before the first updateState, so the listeners also see the
        // initial state.
        stateLiveData.observeForever { initListeners(it) }
        updateState(uiState)
    }

    fun setEmailFieldCanShowError() {
        // Nothing in this class sets the flag back to true.
        emailErrorHidden.value = false
    }

    fun setEmail(email: String) {
        emailValidator.validate(email)
        updateState(uiState.copy(email = email))
    }

    /**
     * uiState and stateLiveData always change together here, so later copies start from the last
     * published state.
     */
    fun updateState(state: ForgotPasswordUiState) {
        uiState = state
        stateLiveData.setValueSafely(LoadingState(state))
    }

    fun requestPasswordReset() {
        // Sends the email from uiState, so setEmail must have run first. Each response goes to
        // ForgotPasswordViewModelRequestPasswordReset.
        authRepository.resetPassword(uiState.email)
            .subscribeOn(workScheduler)
            .subscribeObservable(onNext = ForgotPasswordViewModelRequestPasswordReset(this)::invoke)
    }
}
