package com.zenrelin.data.login

import com.zenrelin.analytics.Analytics
import com.zenrelin.commonKotlin.model.Response
import com.zenrelin.data.login.model.server.LoginModel
import com.zenrelin.data.login.model.server.RegisterModel
import com.zenrelin.data.login.model.server.ResetPasswordModel
import com.zenrelin.data.user.model.user.UserRepoModel
import m7.UserMapper
import user.UserRepository

class LoginRepository(
    val loginService: LoginService,
    val userRepository: UserRepository,
    val userMapper: UserMapper,
    val analytics: Analytics
) {
    /**
     * Checks the password by repeating a login with the stored email. Emits Success(Unit) when that
     * login succeeds.
     */
    fun verifyPassword(password: String) = userRepository
        .getUserDataObservable()
        .take(1)
        .filter { VerifyPasswordStoredUserOrNull(it) != null }
        .map { VerifyPasswordStoredUser(it) as UserRepoModel }
        .singleOrError()
        .flatMapObservable(VerifyPasswordLogIn(this, password)::invoke)
        .map(VerifyPasswordResult::invoke)

    fun register(
        firstName: String,
        lastName: String,
        email: String,
        password: String
    ) = loginService
        .register(
            RegisterModel(
                firstName = firstName,
                lastName = lastName,
                email = email,
                password = password
            )
        )
        .map(RegisterSuccess(this)::invoke)
        .toObservable()
        .startWith(Response.Loading)
        .onErrorReturn(RegisterError(this)::invoke)
        .doOnNext(StoreRegisteredUser(this)::invoke)

    fun logIn(email: String, password: String) = loginService
        .logIn(LoginModel(email, password))
        .map(LogInSuccess(this)::invoke)
        .toObservable()
        .startWith(Response.Loading)
        .onErrorReturn(LogInError(this)::invoke)
        .doOnNext(StoreLoggedInUser(this)::invoke)

    /**
     * The email comes from the stored user, so a signed-in user is required. The same first-value
     * rule applies as in verifyPassword.
     */
    fun changePassword(oldPassword: String, newPassword: String) = userRepository
        .getUserDataObservable()
        .take(1)
        .filter { ChangePasswordStoredUserOrNull(it) != null }
        .map { ChangePasswordStoredUser(it) as UserRepoModel }
        .singleOrError()
        .flatMap(SendPasswordChange(oldPassword, newPassword, this)::invoke)
        .map(ChangePasswordResponseUser(this)::invoke)
        .doOnSuccess(StoreUserAfterPasswordChange(this)::invoke)
        .map(ChangePasswordSuccess::invoke)
        .toObservable()
        .startWith(Response.Loading)
        .onErrorReturn(ChangePasswordError(this)::invoke)


    /**
     * Errors are not reported to analytics here, unlike login, register and profile changes.
     */
    fun resetPassword(email: String) = loginService
        .resetPassword(
            ResetPasswordModel(
                email = email,
            )
        )
        .map(ResetPasswordSuccess::invoke)
        .toObservable()
        .startWith(Response.Loading)
        .onErrorReturn(ResetPasswordError::invoke)

    /**
     * A null argument keeps the stored value, so a field cannot be cleared through this method.
     * Only the first cached user is read; if it has no userData, singleOrError fails with
     * NoSuchElementException (given as a Failure) instead of waiting.
     */
    fun updateProfile(
        firstName: String? = null,
        lastName: String? = null,
        email: String? = null,
    ) = userRepository
        .getUserDataObservable()
        .take(1)
        .filter { UpdateProfileStoredUserOrNull(it) != null }
        .map { UpdateProfileStoredUser(it) as UserRepoModel }
        .singleOrError()
        .flatMap(SendProfileUpdate(email, firstName, lastName, this)::invoke)
        .map(UpdateProfileResponseUser(this)::invoke)
        .doOnSuccess(StoreUpdatedProfile(this)::invoke)
        .map(UpdateProfileSuccess::invoke)
        .toObservable()
        .startWith(Response.Loading)
        .onErrorReturn(UpdateProfileError(this)::invoke)

    /**
     * Sends DELETE to "me" through getCurrentUser and emits Success(Unit) once the call succeeds.
     */
    fun deleteAccount() = loginService
        .getCurrentUser()
        .map(DeleteAccountSuccess::invoke)
        .toObservable()
        .startWith(Response.Loading)
        .onErrorReturn(DeleteAccountError::invoke)

    /**
     * Emits the one result of the server logout. The analytics reset comes after the logout is
     * tracked.
     */
    fun logOut() = loginService
        .logOut()
        .map(LogOutSuccess::invoke)
        .toObservable()
        .onErrorReturn(LogOutError::invoke)
        .doOnNext(TrackLogOut(this)::invoke)
        .doOnNext { analytics.reset() }
}
