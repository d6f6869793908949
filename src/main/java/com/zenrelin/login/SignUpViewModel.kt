/*
 * Holds the sign-up form state, revalidates it on every change, derives what error UI to show, and
 * registers the user. Each assignment to signUpState is published on initListeners. An observer
 * set up in init then reruns the four validators and recomputes whether sign-up is enabled, and it
 * either stores a corrected state or emits a LoadingState. Per-field CanShowError flags decide
 * whether a validator's error reaches the message and icon LiveData, and the global label is shown
 * when any icon is. signUp sends the current fields to the repository and marks the state
 * AUTHENTICATED on success.
 */
package com.zenrelin.login

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.zenrelin.common.validator.ziip.EmailValidator
import com.zenrelin.common.validator.ziip.FirstNameValidator
import com.zenrelin.common.validator.ziip.LastNameValidator
import com.zenrelin.common.validator.ziip.PasswordValidator
import com.zenrelin.common.variant.ApplicationTargetType
import com.zenrelin.data.login.LoginRepository
import com.zenrelin.ui.ext.CombinedFlagLiveData
import com.zenrelin.ui.ext.CombinedLiveData
import com.zenrelin.ui.ext.combine
import com.zenrelin.ui.state.LoadingState
import com.zenrelin.ui.viewModels.BaseViewModel
import com.zenrelin.ui.viewModels.setValueSafely
import com.zenrelin.commonKotlin.model.Response
import io.reactivex.Scheduler
import state.SignUpStateChange

class SignUpViewModel(
    applicationTargetType: ApplicationTargetType,
    private val loginRepository: LoginRepository,
    private val scheduler: Scheduler,
    val termsAndConditionsUrl: String,
    val privacyPolicyUrl: String,
    private val firstNameValidator: FirstNameValidator,
    private val lastNameValidator: LastNameValidator,
    private val emailValidator: EmailValidator,
    val passwordValidator: PasswordValidator
) : BaseViewModel() {

    /**
     * Status stays UNAUTHENTICATED until signUp receives a Response.Success.
     */
    enum class SignUpStatus { UNAUTHENTICATED, AUTHENTICATED }

    /**
     * Each signUpState assignment posts here, and the observer in init reacts, so this is the
     * single trigger for validation.
     */
    private val initListeners = MutableLiveData<SignUpStateChange>()

    /**
     * Starts true so errors show at once; setting it false hides the first-name message and icon
     * while the validator still records the error.
     */
    val firstNameCanShowError: MutableLiveData<Boolean> = MutableLiveData(true)

    /**
     * Validator-owned LiveData, refreshed each time validate runs in the init observer.
     */
    val firstNameError = firstNameValidator.hasError

    val firstNameErrorMessage = firstNameValidator.errorMessage

    /**
     * Emits the validator's message only while firstNameCanShowError is true, otherwise null.
     */
    val firstNameErrorMessageLiveData = CombinedLiveData(
        arrayOf<LiveData<*>>(firstNameErrorMessage, firstNameCanShowError),
        { if (firstNameCanShowError.value == true) firstNameErrorMessage.value else null },
        true
    )

    /**
     * True only when both the flag and the error are exactly true; a null error counts as no icon.
     */
    val isFirstNameErrorIconVisibleLiveData = CombinedLiveData(
        arrayOf<LiveData<*>>(firstNameError, firstNameCanShowError),
        { firstNameCanShowError.value == true && firstNameError.value == true },
        true
    )

    /**
     * Gates the last-name message and icon the same way firstNameCanShowError gates the first-name ones.
     */
    val lastNameCanShowError: MutableLiveData<Boolean> = MutableLiveData(true)

    val lastNameError = lastNameValidator.hasError

    val lastNameErrorMessage = lastNameValidator.errorMessage

    val lastNameErrorMessageLiveData = CombinedLiveData(
        arrayOf<LiveData<*>>(lastNameErrorMessage, lastNameCanShowError),
        { if (lastNameCanShowError.value == true) lastNameErrorMessage.value else null },
        true
    )

    val isLastNameErrorIconVisibleLiveData = CombinedLiveData(
        arrayOf<LiveData<*>>(lastNameError, lastNameCanShowError),
        { lastNameCanShowError.value == true && lastNameError.value == true },
        true
    )

    val emailCanShowError: MutableLiveData<Boolean> = MutableLiveData(true)

    val emailError = emailValidator.hasError

    val emailErrorMessage = emailValidator.errorMessage

    val emailErrorMessageLiveData = CombinedLiveData(
        arrayOf<LiveData<*>>(emailErrorMessage, emailCanShowError),
        { if (emailCanShowError.value == true) emailErrorMessage.value else null },
        true
    )

    val isEmailErrorIconVisibleLiveData = CombinedLiveData(
        arrayOf<LiveData<*>>(emailError, emailCanShowError),
        { emailCanShowError.value == true && emailError.value == true },
        true
    )

    val passwordCanShowError: MutableLiveData<Boolean> = MutableLiveData(true)

    val passwordError = passwordValidator.hasError

    val passwordErrorMessage = passwordValidator.errorMessage

    val passwordErrorMessageLiveData = CombinedLiveData(
        arrayOf<LiveData<*>>(passwordErrorMessage, passwordCanShowError),
        { if (passwordCanShowError.value == true) passwordErrorMessage.value else null },
        true
    )

    val isPasswordErrorIconVisibleLiveData = CombinedLiveData(
        arrayOf<LiveData<*>>(passwordError, passwordCanShowError),
        { passwordCanShowError.value == true && passwordError.value == true },
        true
    )

    /**
     * True if any of the four icons is visible; for example, only the password icon showing is
     * enough to show the label.
     */
    val isGlobalErrorLabelVisibleLiveData: CombinedFlagLiveData = combine(
        arrayOf<LiveData<*>>(
            isFirstNameErrorIconVisibleLiveData,
            isLastNameErrorIconVisibleLiveData,
            isEmailErrorIconVisibleLiveData,
            isPasswordErrorIconVisibleLiveData
        )
    ) { values ->
        values.any { it == true }
    }

    /**
     * Starts disabled and unauthenticated, with empty strings and false flags; the init block
     * publishes it once.
     */
    var signUpState: SignUpUiState = SignUpUiState(
        false,
        SignUpStatus.UNAUTHENTICATED,
        "",
        "",
        "",
        "",
        false,
        false
    )
        set(value) {
            // The field is stored before publishing, so the observer reading signUpState sees the
            // new value.
            field = value
            initListeners.setValueSafely(SignUpStateChange(value))
        }

    init {
        // Goes through the setter so the initial state is published
        signUpState = signUpState.copy()
        // The observer is attached without a lifecycle owner, so it runs for every state change
        // for as long as initListeners does.
        initListeners.observeForever {
            // The state is read once so all four validators and the enable check use the same
            // values.
            val signUpState = signUpState
            firstNameValidator.validate(signUpState.firstName)
            lastNameValidator.validate(signUpState.lastName)
            emailValidator.validate(signUpState.email)
            passwordValidator.validate(signUpState.password)
            // Sign-up is open once every field is valid and both agreements are checked.
            val isEnabled = listOf(firstNameError, lastNameError, emailError, passwordError).none { it.value == true } &&
                signUpState.termsChecked && signUpState.privacyChecked
            // When isEnabled differs, reassigning publishes again and the observer runs a second
            // pass in which the flag already matches, so it falls to the else branch. For example,
            // all fields valid and both boxes checked with isEnabled false gives copy(isEnabled =
            // true), then a LoadingState on the next pass, with no endless loop.
            if (isEnabled != signUpState.isEnabled) this.signUpState = signUpState.copy(isEnabled = isEnabled)
            else stateLiveData.value = LoadingState(signUpState)
        }
    }

    fun signUp() {
        // Reads the state once, so edits made while the request runs do not change what is sent.
        val signUpState = signUpState
        val signUp = loginRepository.register(
            signUpState.firstName,
            signUpState.lastName,
            signUpState.email,
            signUpState.password
        )
            .subscribeOn(scheduler)
            .observeOn(scheduler)
        // A Failure is shown as an error; a Success sets status through the setter, which also
        // revalidates and republishes the state.
        signUp.subscribeObservable { response ->
            if (response is Response.Failure) showError(response.throwable)
            if (response is Response.Success<*>) this.signUpState = this.signUpState.copy(status = SignUpStatus.AUTHENTICATED)
        }
    }

}
