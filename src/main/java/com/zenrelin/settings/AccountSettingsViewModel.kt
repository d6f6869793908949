/*
 * Backs an account settings screen: it loads the current user into an AccountSettingsState,
 * validates the first and last names, and saves the profile or deletes the account. Every change
 * goes through updateState, which stores the state and publishes it as a Content view event. An
 * observer on viewEvents then revalidates both names and recomputes saveEnabled against savedName.
 * Repository jobs run through launch, whose handlers publish Loading or Error events and error
 * messages. Name error labels and icons stay hidden until setFirstNameFieldCanShowError or
 * setLastNameFieldCanShowError clears that field's flag.
 */
package com.zenrelin.settings

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.zenrelin.common.validator.ziip.FirstNameValidator
import com.zenrelin.common.validator.ziip.LastNameValidator
import com.zenrelin.data.login.LogOutHelper
import com.zenrelin.data.login.AuthRepository
import com.zenrelin.data.user.model.user.UserRepoModel
import com.zenrelin.commonKotlin.model.Response
import io.reactivex.Observable
import com.zenrelin.ui.ext.CombinedLiveData
import com.zenrelin.ui.ext.LiveDataUtils
import com.zenrelin.ui.state.ContentState
import com.zenrelin.ui.state.LoadingState
import com.zenrelin.ui.viewModels.BaseViewModel
import com.zenrelin.ui.viewModels.ViewModelUtils
import com.zenrelin.ui.viewModels.setValueSafely
import io.reactivex.internal.operators.observable.q
import io.reactivex.internal.operators.observable.r_2
import user.UserRepository
import mg.ErrorEvent
import qg.ViewEvent
import t9.BooleanUtils
import result.AccountResult
import io.reactivex.Scheduler

class AccountSettingsViewModel(
    private val userRepository: UserRepository,
    private val loginRepository: AuthRepository,
    val scheduler: Scheduler,
    private val firstNameValidator: FirstNameValidator,
    private val lastNameValidator: LastNameValidator,
    val logOutHelper: LogOutHelper,
) : BaseViewModel() {
    /**
     * Carries screen events: updateState sends Content here, and the save and delete handlers send
     * Loading and Error.
     */
    val viewEvents = MutableLiveData<ViewEvent>()
    val errors = MutableLiveData<ErrorEvent>()

    /** Runs the job under [tag], handing each of its results to [handler] as an AccountResult. */
    fun launch(job: Observable<out Response<*>>, tag: String, handler: (AccountResult<*>) -> Unit) =
        subscribeObservable(job.map { when (it) {
            is Response.Success<*> -> AccountResult.Success(it.data)
            is Response.Failure -> AccountResult.Failure(it.throwable)
            else -> AccountResult.Loading
        } }, tag) { handler(it) }

    /**
     * Read by the Content observer and by save; updateState assigns it before publishing so both
     * see the new value.
     */
    var state: AccountSettingsState = AccountSettingsState()

    /**
     * Stays true until the field is left, and while it is true the field's error message and icon
     * stay hidden whatever the validator says.
     */
    private val firstNameValid = MutableLiveData(true)

    val firstNameError: LiveData<Boolean> = firstNameValidator.isValid

    val firstNameErrorMessage = firstNameValidator.errorMessage

    val firstNameErrorMessageLiveData =
        CombinedLiveData(arrayOf(firstNameErrorMessage, firstNameValid), { _: Any? ->
            val message = firstNameErrorMessage.value
            // Example: the validator has a message but the flag is still true, so this gives null;
            // once setFirstNameFieldCanShowError sets the flag to false, it gives the message.
            if (message == null || BooleanUtils.isTrue(firstNameValid.value)) null else message
        }, true)

    /**
     * Visible only when the flag is false and the validator's isValid is not true, so a null
     * isValid counts as invalid here.
     */
    val firstNameErrorIconVisible =
        CombinedLiveData(arrayOf(firstNameError, firstNameValid), { _: Any? ->
            !BooleanUtils.isTrue(firstNameValid.value) && !BooleanUtils.isTrue(
                firstNameError.value
            )
        }, true)

    private val lastNameValid = MutableLiveData(true)

    val lastNameError: LiveData<Boolean> = lastNameValidator.isValid

    val lastNameErrorMessage = lastNameValidator.errorMessage

    /**
     * Same rules as the first-name message and icon, driven by lastNameValid and the last-name
     * validator.
     */
    val lastNameErrorMessageLiveData =
        CombinedLiveData(arrayOf(lastNameErrorMessage, lastNameValid), { _: Any? ->
            val message = lastNameErrorMessage.value
            if (message == null || BooleanUtils.isTrue(lastNameValid.value)) null else message
        }, true)

    val lastNameErrorIconVisible =
        CombinedLiveData(arrayOf(lastNameError, lastNameValid), { _: Any? ->
            !BooleanUtils.isTrue(lastNameValid.value) && !BooleanUtils.isTrue(
                lastNameError.value
            )
        }, true)
    /**
     * True when either name's error icon is visible; the first argument is ignored and every
     * source is checked.
     */
    val globalErrorLabelVisible = LiveDataUtils.combine(
        firstNameErrorIconVisible,
        lastNameErrorIconVisible
    ) { _: Boolean?, sources ->
        sources.any { BooleanUtils.isTrue(it.value as Boolean?) }
    }


    /**
     * Form snapshot sent in Content events; save sends only the two names, and handleUserLoaded
     * puts a mask in password.
     */
    data class AccountSettingsState(
        val saveEnabled: Boolean = false,
        val email: String? = null,
        val firstName: String? = null,
        val lastName: String? = null,
        val password: String? = null,
    )

    // Name as last loaded or saved; save is only enabled when the entered name differs from it.
    var savedName: SavedName? = null
        private set

    class SavedName(val firstName: String, val lastName: String)


    init {

        /**
         * Each present user, unwrapped, refills the form through handleUserLoaded on the
         * scheduler, overwriting any unsaved edits.
         */
        q(
            r_2(
                userRepository.observeUser()
                    .filter { it.isPresent() }
                    .map { it.value!! }
            )
        )
            .subscribeOn(scheduler)
            .observeOn(scheduler)
            .let { subscribeObservable(it) { user -> handleUserLoaded(user) } }

        // The screen follows the base state and messages: the content, loading, and the errors'
        // messages in a dialog.
        viewEvents.observeForever { viewEvent ->
            stateLiveData.value = when (viewEvent) {
                is ViewEvent.Content<*> -> LoadingState(viewEvent.content)
                ViewEvent.Loading -> ContentState
                ViewEvent.Error -> viewEvent
            }
        }
        errors.observeForever { modalMessage.value = it.message }
        /**
         * Runs on each Content event, so every updateState revalidates both names and brings
         * saveEnabled in line with the form.
         */
        viewEvents.observeForever { viewEvent ->
            if (viewEvent is ViewEvent.Content<*>) {
                val firstName = state.firstName
                val lastName = state.lastName
                firstNameValidator.validate(firstName)
                lastNameValidator.validate(lastName)
                // Save needs a complete name that differs from the remembered one.
                val saveEnabled = !firstName.isNullOrBlank() && !lastName.isNullOrBlank() &&
                    (firstName != savedName?.firstName || lastName != savedName?.lastName)
                // Example: saved Ann Lee and entered Ann Leo give true, while Ann Lee or a blank
                // name gives false. This guard ends the loop, because updateState emits Content
                // again and that second pass finds no change.
                if (saveEnabled != state.saveEnabled) {
                    updateState(state.copy(saveEnabled = saveEnabled))
                }
            }
        }
    }

    /**
     * Remembers the loaded name and fills the state with the loaded user, with save disabled
     * and the password masked.
     */
    private fun handleUserLoaded(user: UserRepoModel) {
        // Set before updateState so the observer compares the loaded names with themselves and
        // keeps save disabled.
        savedName = SavedName(user.firstName, user.lastName)
        updateState(
            this.state.copy(
                saveEnabled = false,
                email = user.email,
                firstName = user.firstName,
                lastName = user.lastName,
                password = "********"
            )
        )
    }

    /** Leaving a name field lets its validator errors show. */
    fun setFirstNameFieldCanShowError() = firstNameValid.setValueSafely(false)

    fun setLastNameFieldCanShowError() = lastNameValid.setValueSafely(false)

    fun updateState(newState: AccountSettingsState) {
        // Assigned before publishing, because the viewEvents observer reads state when the Content
        // event arrives.
        state = newState
        ViewModelUtils.update(viewEvents, ViewEvent.Content(newState))
    }

    fun deleteAccount() {
        launch(loginRepository.deleteAccount(), "delete", DeleteAccountResultHandler(this))
    }

    fun save() {
        val saveResult = loginRepository
            .updateProfile(state.firstName, state.lastName)
            .subscribeOn(scheduler)
            .observeOn(scheduler)
        launch(
            saveResult,
            "update_profile"
        ) { result ->
            when (result) {
                is AccountResult.Loading -> {
                    ViewModelUtils.update(viewEvents, ViewEvent.Loading)
                }

                is AccountResult.Failure -> {
                    // The error message goes out before the Error view event.
                    ViewModelUtils.update(errors, ErrorEvent(ViewModelUtils.toErrorMessage(result.error)))
                    ViewModelUtils.update(viewEvents, ViewEvent.Error)
                }

                is AccountResult.Success -> {
                    // The success value must be a UserRepoModel, or this cast throws.
                    val user = result.value as UserRepoModel
                    savedName = SavedName(user.firstName, user.lastName)
                    // Republishes the unchanged state so the observer recomputes saveEnabled; with
                    // savedName now equal to the entered names, save turns off.
                    updateState(state.copy())
                }
            }
        }
    }

}
