/*
 * Drives the change-email form. Typed text goes through updateEmail into the current
 * NewEmailState, which is posted wrapped in LoadingState, and into the email validator. The
 * validator's invalid flag and error text reach the view only while buttonEnabledLiveData allows
 * it. save sends the stored address to the login repository on the injected scheduler and passes
 * the outcome to SaveResultHandler or showError. The init block posts the first state and attaches
 * its state observer before the empty address is validated.
 */
package com.zenrelin.settings.editEmail

import androidx.lifecycle.MutableLiveData
import com.zenrelin.common.validator.ziip.EmailValidator
import com.zenrelin.data.login.LoginRepository
import com.zenrelin.login.LoginTaskWrapper
import com.zenrelin.ui.ext.CombinedLiveData
import com.zenrelin.ui.viewModels.BaseViewModel
import com.zenrelin.ui.viewModels.postValueSafely
import com.zenrelin.ui.viewModels.setValueOnMain
import io.reactivex.Scheduler
import com.zenrelin.ui.state.LoadingState

internal class NewEmailViewModel(
    private val loginRepository: LoginRepository,
    private val scheduler: Scheduler,
    val emailValidator: EmailValidator,
) : BaseViewModel() {

    val buttonEnabledLiveData = MutableLiveData(true)
    val isEmailInvalidLiveData = emailValidator.isInvalidLiveData
    val emailErrorTextLiveData = emailValidator.errorTextLiveData
    /**
     * The validator's error text passes while buttonEnabledLiveData is true or unset, since null
     * counts as true. Otherwise this is null, so a false flag hides the message without clearing
     * the validator's own value.
     */
    val emailErrorMessageLiveData = CombinedLiveData(
        sources = arrayOf(emailErrorTextLiveData, buttonEnabledLiveData),
        { _ ->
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
     * The icon is visible only when the flag is true or unset and the validator reports invalid. A
     * null invalid flag counts as valid.
     */
    val isEmailErrorIconVisibleLiveData = CombinedLiveData(
        sources = arrayOf(isEmailInvalidLiveData, buttonEnabledLiveData),
        { _ ->
            val buttonEnabled = buttonEnabledLiveData.value ?: true
            if (buttonEnabled) {
                isEmailInvalidLiveData.value ?: false
            } else {
                false
            }
        },
        true
    )

    /**
     * updateState both replaces this and posts it, so assigning the field directly changes nothing
     * that observers see.
     */
    var state = NewEmailState(
        saveEnabled = false,
        formStatus = FormStatus.IN_PROGRESS,
        newEmail = ""
    )

    init {
        // Publishes the starting snapshot (save off, IN_PROGRESS, empty address) through the same
        // path every later change uses.
        updateState(state.copy())
        stateLiveData.observeForever { state ->
            LoginStateObserver(this)(state)
        }
        updateEmail("")
    }

    enum class FormStatus {
        IN_PROGRESS,
        DONE,
    }

    fun updateState(state: NewEmailState) {
        this.state = state
        postValueSafely(stateLiveData, LoadingState(state))
    }

    /**
     * The order is store the text, re-allow error display, then validate, so the validator runs
     * once the posted state already holds the new address.
     */
    fun updateEmail(email: String) {
        updateState(
            state.copy(newEmail = email)
        )
        setValueOnMain(buttonEnabledLiveData, true)

        emailValidator.validate(email)
    }

    /** Leaving the field lets its validator errors show again. */
    fun setEmailFieldCanShowError() = setValueOnMain(buttonEnabledLiveData, true)

    private fun init(state: NewEmailState) {

    }

    /**
     * The address is read once, when save is called, so edits made afterwards do not affect a
     * request already sent. The error callback calls showError only for a non-null throwable.
     */
    fun save() {
        val newEmail = state.newEmail
        loginRepository
            .updateProfile(email = newEmail)
            .observeOn(scheduler)
            .subscribeOn(scheduler)
            .run {
                subscribeObservable(
                    observable = this,
                    tag = "change_email",
                    onNext = LoginTaskWrapper(11, SaveResultHandler(this@NewEmailViewModel)),
                    onError = LoginTaskWrapper(12) { throwable ->
                        if (throwable != null) {
                            showError(throwable)
                        }
                    }
                )
            }
    }

}
