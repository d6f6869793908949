package com.zenrelin.settings.editEmail

import androidx.lifecycle.MutableLiveData
import com.zenrelin.common.validator.ziip.EmailValidator
import com.zenrelin.data.login.LoginRepository
import com.zenrelin.login.LoginTaskWrapper
import com.zenrelin.ui.ext.CombinedLiveData
import com.zenrelin.ui.viewModels.BaseViewModel2
import reactive.Scheduler
import viewstate.LoadingState

internal class NewEmailViewModel(
    private val loginRepository: LoginRepository,
    private val scheduler: Scheduler,
    private val emailValidator: EmailValidator,
) : BaseViewModel2() {

    private val buttonEnabledLiveData = MutableLiveData(true)
    val isEmailInvalidLiveData = emailValidator.isInvalidLiveData
    val emailErrorTextLiveData = emailValidator.errorTextLiveData
    /**
     * Error text is hidden while the button is disabled. A button value that is not yet set counts
     * as enabled.
     */
    val emailErrorMessageLiveData = CombinedLiveData(
        sources = arrayOf(emailErrorTextLiveData, buttonEnabledLiveData),
        { _, _ ->
            val enabled = buttonEnabledLiveData.value ?: true
            if (enabled) {
                emailErrorTextLiveData.value
            } else {
                null
            }
        },
        true
    )
    /**
     * The icon shows only for an invalid email while the button is enabled. Unknown validity
     * counts as valid.
     */
    val isEmailErrorIconVisibleLiveData = CombinedLiveData(
        sources = arrayOf(isEmailInvalidLiveData, buttonEnabledLiveData),
        { _, _ ->
            val buttonEnabled = buttonEnabledLiveData.value ?: true
            if (buttonEnabled) {
                isEmailInvalidLiveData.value ?: false
            } else {
                false
            }
        },
        true
    )

    private var state = NewEmailState(
        saveEnabled = false,
        formStatus = FormStatus.IN_PROGRESS,
        newEmail = ""
    )

    init {
        // Publishes the initial state so observers hold a value before any edit.
        updateState(state.copy())
        stateLiveData.observeForever { state ->
            init(state.data)
        }
        updateEmail("")
    }

    enum class FormStatus {
        IN_PROGRESS,
        CHANGE_SUCCEEDED,
    }

    /**
     * Keeps the field and the posted state in step. Later copies start from this field, so every
     * change must go through here.
     */
    private fun updateState(state: NewEmailState) {
        this.state = state
        postValueSafely(stateLiveData, LoadingState(state))
    }

    fun updateEmail(email: String) {
        updateState(
            state.copy(newEmail = email)
        )
        // Each edit re-enables the button, which makes hidden validator errors show again.
        setValueOnMain(buttonEnabledLiveData, true)

        emailValidator.validate(email)
    }

    private fun init(state: NewEmailState) {

    }

    fun save() {
        // Sends whatever email was last passed to updateEmail, read at call time.
        val newEmail = state.newEmail
        loginRepository
            .changeEmail(newEmail = newEmail)
            .observeOn(scheduler)
            .subscribeOn(scheduler)
            .run {
                subscribeObservable(
                    observable = this,
                    tag = "change_email",
                    onError = LoginTaskWrapper(12) { throwable ->
                        if (throwable != null) {
                            showError(throwable)
                        }
                    }
                )
            }
    }

}
