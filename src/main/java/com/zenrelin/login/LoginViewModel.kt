/*
 * updateState recomputes loginEnabled from both validators and publishes the result as a
 * LoadingState. login sends the stored email and password and turns the repository's responses
 * into states: Loading gives ContentState, Success gives an AUTHENTICATED state, and Failure gives
 * EmptyState plus an error. Each field error is a CombinedLiveData over a validator output and
 * that field's ErrorHidden flag.
 */
package com.zenrelin.login

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.zenrelin.analytics.Analytics
import com.zenrelin.common.validator.ziip.EmailValidator
import com.zenrelin.common.validator.ziip.PasswordValidator
import com.zenrelin.commonKotlin.model.Response
import com.zenrelin.data.login.InvalidCredentialsException
import com.zenrelin.data.login.LoginRepository
import com.zenrelin.ui.ext.CombinedLiveData
import com.zenrelin.ui.state.ContentState
import com.zenrelin.ui.state.LoadingState
import com.zenrelin.ui.viewModels.BaseViewModel
import com.zenrelin.ui.viewModels.setValueSafely
import io.reactivex.Scheduler
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.functions.Consumer
import states.EmptyState
import validation.ValidResult

/**
 * Logs a user in with email and password. A field's error shows once the field has lost focus
 * (its ErrorHidden flag is then false) and stays hidden while the user types in it again.
 */
class LoginViewModel(
    private val authRepository: LoginRepository,
    private val workScheduler: Scheduler,
    private val analytics: Analytics,
    private val emailValidator: EmailValidator,
    private val passwordValidator: PasswordValidator,
) : BaseViewModel() {

    enum class AuthenticationStatus { UNAUTHENTICATED, AUTHENTICATED }

    var currentState = LoginUiState()
        private set

    val emailErrorHidden = MutableLiveData(true)
    val passwordErrorHidden = MutableLiveData(true)

    /**
     * These consumers only validate. They leave currentState unchanged.
     */
    val emailInput = Consumer<String> { emailValidator.validate(it) }
    val passwordInput = Consumer<String> { passwordValidator.validate(it) }

    val emailError = hiddenWhile<String?, String>(emailValidator.errorMessage, emailErrorHidden)
    /**
     * Visible only when the flag is shown and hasError is exactly true. A null hasError counts as
     * false.
     */
    val emailErrorVisible = hiddenWhile<Boolean, Boolean>(emailValidator.hasError, emailErrorHidden) { it == true }
    val passwordError = hiddenWhile<String?, String>(passwordValidator.errorMessage, passwordErrorHidden)
    val passwordErrorVisible = hiddenWhile<Boolean, Boolean>(passwordValidator.hasError, passwordErrorHidden) { it == true }

    /** The server refused the email and password. */
    val showSignInError: LiveData<Boolean> = MutableLiveData(false)

    /**
     * Recomputes when either source changes. While hidden is true, map gets null, so an error
     * message becomes null and a visibility flag becomes false. The default map casts the source
     * value unchecked. For example, hidden false and hasError true give true.
     */
    private fun <T, R> hiddenWhile(source: LiveData<T>, hidden: LiveData<Boolean>, map: (T?) -> R? = { it as R? }) =
        CombinedLiveData<R>(arrayOf(source, hidden), { if (hidden.value == true) map(null) else map(source.value) }, true)

    init {
        // Publishes the starting state, with loginEnabled computed from two empty fields.
        updateState(currentState)
    }

    fun updateState(state: LoginUiState) {
        // Any loginEnabled passed in is overwritten. Both fields must give ValidResult, so a valid
        // email with an invalid password stays disabled.
        val enabled = emailValidator.validate(state.email) is ValidResult && passwordValidator.validate(state.password) is ValidResult
        currentState = state.copy(loginEnabled = enabled)
        stateLiveData.setValueSafely(LoadingState(currentState))
    }

    fun login() {
        // Cleared before each attempt so an earlier refusal stops showing.
        showSignInError.setValueSafely(false)
        // Uses the email and password held in currentState, so they must have gone through
        // updateState first.
        authRepository.logIn(currentState.email, currentState.password)
            .subscribeOn(workScheduler)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeObservable { response ->
                when (response) {
                    is Response.Loading -> stateLiveData.setValueSafely(ContentState)
                    is Response.Success<*> -> updateState(currentState.copy(authenticationStatus = AuthenticationStatus.AUTHENTICATED))
                    is Response.Failure -> {
                        stateLiveData.setValueSafely(EmptyState)
                        // Refused credentials show the inline sign-in error. Any other failure
                        // goes to showError.
                        if (response.throwable is InvalidCredentialsException) showSignInError.setValueSafely(true)
                        else showError(response.throwable)
                    }
                }
            }
    }
}
