/*
 * Checks the user's current password before an email change. The account email comes from the user
 * repository and is copied into the state. Typed passwords go through updatePassword into the
 * state and the password validator, and verify sends the stored password to the login repository.
 * Each change replaces the private state and posts it wrapped in LoadingState. The validator's
 * outputs reach the view only while buttonEnabledLiveData is true or unset. A success response
 * moves the form to PASSWORD_CHECK_SUCCEEDED.
 */
package com.zenrelin.settings.editEmail

import androidx.lifecycle.MutableLiveData
import com.zenrelin.common.validator.ziip.PasswordValidator
import com.zenrelin.data.login.LoginRepository
import com.zenrelin.login.LoginTaskWrapper
import com.zenrelin.ui.ext.CombinedLiveData
import com.zenrelin.ui.viewModels.BaseViewModel
import com.zenrelin.ui.viewModels.postValueSafely
import com.zenrelin.ui.viewModels.setValueOnMain
import io.reactivex.Scheduler
import com.zenrelin.commonKotlin.model.Response
import user.UserRepository
import com.zenrelin.ui.state.LoadingState

internal class VerifyPasswordViewModel(
    userRepository: UserRepository,
    private val loginRepository: LoginRepository,
    private val scheduler: Scheduler,
    private val passwordValidator: PasswordValidator,

    ) : BaseViewModel() {

    /**
     * Gate for the two combined outputs below. A null value is read as true.
     */
    private val buttonEnabledLiveData = MutableLiveData(true)
    val isPasswordInvalidLiveData = passwordValidator.isInvalidLiveData
    val passwordErrorTextLiveData = passwordValidator.errorTextLiveData
    val passwordErrorMessageLiveData = CombinedLiveData(
        sources = arrayOf(passwordErrorTextLiveData, buttonEnabledLiveData),
        { _ ->
            val enabled = buttonEnabledLiveData.value ?: true
            if (enabled) {
                passwordErrorTextLiveData.value
            } else {
                null
            }
        },
        true
    )
    val isPasswordErrorIconVisibleLiveData = CombinedLiveData(
        sources = arrayOf(isPasswordInvalidLiveData, buttonEnabledLiveData),
        { _ ->
            val buttonEnabled = buttonEnabledLiveData.value ?: true
            if (buttonEnabled) {
                isPasswordInvalidLiveData.value ?: false
            } else {
                false
            }
        },
        true
    )

    private var state = VerifyPasswordState(
        nextEnabled = false,
        formStatus = FormStatus.IN_PROGRESS,
        email = null,
        password = ""
    )

    init {
        // Only emissions whose value and email are both non-null pass the filter, so the !! in map
        // cannot throw. Each email that passes is copied into the state.
        userRepository
            .getUserDataObservable()
            .filter { it.value?.email != null }
            .map { it.value?.email!! }
            .observeOn(scheduler)
            .subscribeOn(scheduler)
            .run {
                subscribeObservable(
                    observable = this,
                    onNext = LoginTaskWrapper(14) { email ->
                        run {
                            if (email != null) {
                                updateState(
                                    state.copy(email = email)
                                )
                            } else {
                                updateState(
                                    state.copy(email = "-")
                                )
                            }

                        }
                    }
                )
            }
        // The cast expects each posted value to be a LoadingState wrapping a VerifyPasswordState,
        // which is what updateState posts.
        stateLiveData.observeForever { state ->
            init((state as LoadingState<*>).data as VerifyPasswordState)
        }
        // Sends an empty password through the normal edit path, which posts a state and runs the
        // validator on it.
        updatePassword("")
    }

    enum class FormStatus {
        IN_PROGRESS,
        PASSWORD_CHECK_SUCCEEDED,
    }

    /**
     * The field and stateLiveData are kept in step by always changing them together here.
     */
    private fun updateState(state: VerifyPasswordState) {
        this.state = state
        postValueSafely(stateLiveData, LoadingState(state))
    }

    /**
     * The state is updated before the validator runs, and error display is re-allowed on every
     * keystroke.
     */
    fun updatePassword(password: String) {
        updateState(
            state.copy(password = password)
        )
        setValueOnMain(buttonEnabledLiveData, true)
        passwordValidator.validate(password)
    }

    private fun init(state: VerifyPasswordState) {
    }

    /**
     * The password is read once, when verify is called. Any Response.Success marks the check as
     * passed, whatever its payload. Response.Failure shows its throwable, other response kinds are
     * ignored, and a stream error is shown only when its throwable is non-null.
     */
    fun verify() {
        val password = state.password
        loginRepository
            .verifyPassword(password)
            .observeOn(scheduler)
            .subscribeOn(scheduler)
            .run {
                subscribeObservable(
                    observable = this,
                    tag = "verify_password",
                    onNext = LoginTaskWrapper(15) { response ->
                        when (response) {
                            is Response.Success<*> -> updateState(state.copy(formStatus = FormStatus.PASSWORD_CHECK_SUCCEEDED))
                            is Response.Failure -> showError(response.throwable)
                            else -> {}
                        }
                    },
                    onError = LoginTaskWrapper(13) { throwable ->
                        if (throwable != null) {
                            showError(throwable)
                        }
                    }
                )
            }
    }

}
