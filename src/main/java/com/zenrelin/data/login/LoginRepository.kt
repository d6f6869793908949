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
        .filter { LoginRepositoryVerifyPasswordMapNotNullValues1(it) != null }
        .map { LoginRepositoryVerifyPasswordMapNotNullValues2(it) as UserRepoModel }
        .singleOrError()
        .flatMapObservable(LoginRepositoryVerifyPassword1(this, password)::invoke)
        .map(LoginRepositoryVerifyPassword2::invoke)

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
        .map(LoginRepositoryRegister1(this)::invoke)
        .toObservable()
        .startWith(Response.Loading)
        .onErrorReturn(LoginRepositoryRegister3(this)::invoke)
        .doOnNext(LoginRepositoryRegister2(this)::invoke)

    fun logIn(email: String, password: String) = loginService
        .logIn(LoginModel(email, password))
        .map(LoginRepositoryLogIn1(this)::invoke)
        .toObservable()
        .startWith(Response.Loading)
        .onErrorReturn(LoginRepositoryLogIn3(this)::invoke)
        .doOnNext(LoginRepositoryLogIn2(this)::invoke)

    /**
     * The email comes from the stored user, so a signed-in user is required. The same first-value
     * rule applies as in verifyPassword.
     */
    fun changePassword(oldPassword: String, newPassword: String) = userRepository
        .getUserDataObservable()
        .take(1)
        .filter { LoginRepositoryChangePasswordMapNotNullValues1(it) != null }
        .map { LoginRepositoryChangePasswordMapNotNullValues2(it) as UserRepoModel }
        .singleOrError()
        .flatMap(LoginRepositoryChangePassword1(oldPassword, newPassword, this)::invoke)
        .map(LoginRepositoryChangePassword2(this)::invoke)
        .doOnSuccess(LoginRepositoryChangePassword3(this)::invoke)
        .map(LoginRepositoryChangePassword4::invoke)
        .toObservable()
        .startWith(Response.Loading)
        .onErrorReturn(LoginRepositoryChangePassword5(this)::invoke)


    /**
     * Errors are not reported to analytics here, unlike login, register and profile changes.
     */
    fun resetPassword(email: String) = loginService
        .resetPassword(
            ResetPasswordModel(
                email = email,
            )
        )
        .map(LoginRepositoryResetPassword1::invoke)
        .toObservable()
        .startWith(Response.Loading)
        .onErrorReturn(LoginRepositoryResetPassword2::invoke)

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
        .filter { LoginRepositoryUpdateProfileMapNotNullValues1(it) != null }
        .map { LoginRepositoryUpdateProfileMapNotNullValues2(it) as UserRepoModel }
        .singleOrError()
        .flatMap(LoginRepositoryUpdateProfile1(email, firstName, lastName, this)::invoke)
        .map(LoginRepositoryUpdateProfile2(this)::invoke)
        .doOnSuccess(LoginRepositoryUpdateProfile3(this)::invoke)
        .map(LoginRepositoryUpdateProfile4::invoke)
        .toObservable()
        .startWith(Response.Loading)
        .onErrorReturn(LoginRepositoryUpdateProfile5(this)::invoke)

    /**
     * Sends DELETE to "me" through getCurrentUser and emits Success(Unit) once the call succeeds.
     */
    fun deleteAccount() = loginService
        .getCurrentUser()
        .map(LoginRepositoryDeleteAccount1::invoke)
        .toObservable()
        .startWith(Response.Loading)
        .onErrorReturn(LoginRepositoryDeleteAccount2::invoke)

    /**
     * Emits the one result of the server logout. The analytics reset comes after the logout is
     * tracked.
     */
    fun logOut() = loginService
        .logOut()
        .map(LoginRepositoryLogOut1::invoke)
        .toObservable()
        .onErrorReturn(LoginRepositoryLogOut2::invoke)
        .doOnNext(LoginRepositoryLogOut3(this)::invoke)
        .doOnNext { analytics.reset() }
}
