package com.zenrelin.data.login

import G6.Analytics
import com.zenrelin.data.login.model.server.ChangePasswordModel
import com.zenrelin.data.login.model.server.LoginModel
import com.zenrelin.data.login.model.server.RegisterModel
import com.zenrelin.data.login.model.server.ResetPasswordModel
import com.zenrelin.data.login.model.server.UpdateProfileModel
import com.zenrelin.net.ext.asResponse
import i7.UserRepository
import m7.UserMapper

class LoginRepository(
    val loginService: LoginService,
    val userRepository: UserRepository,
    val userMapper: UserMapper,
    val analytics: Analytics
) {
    /**
     * Checks the password by repeating a login with the stored email. Emits true when that login
     * succeeds.
     */
    fun verifyPassword(password: String) = userRepository
        .getUserDataObservable()
        .take(1)
        .filter { it.userData != null }
        .map { it.userData!! }
        .singleOrError()
        .flatMapObservable { userData ->
            loginService.logIn(LoginModel(userData.email, password)).toObservable()
        }
        .map { true }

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
        .map { it.result(userMapper).getOrThrow() }
        .doOnSuccess { user ->
            analytics.setUser(user.id)
            analytics.setTraits(user)
        }
        .toObservable()
        .i()
        .asResponse { error -> analytics.trackError(error) }

    fun logIn(email: String, password: String) = loginService
        .logIn(LoginModel(email, password))
        .map { it.result(userMapper).getOrThrow() }
        .doOnSuccess { user ->
            analytics.setUser(user.id)
            analytics.setTraits(user)
        }
        .toObservable()
        .i()
        .asResponse { error -> analytics.trackError(error) }

    /**
     * The email comes from the stored user, so a signed-in user is required. The same first-value
     * rule applies as in verifyPassword.
     */
    fun changePassword(oldPassword: String, newPassword: String) = userRepository
        .getUserDataObservable()
        .take(1)
        .filter { it.userData != null }
        .map { it.userData!! }
        .singleOrError()
        .flatMap { userData ->

            val model = ChangePasswordModel(
                currentPassword = oldPassword,
                newPassword = newPassword,
                email = userData.email
            )

            loginService.changePassword(model)
        }
        .map { it.result(userMapper).getOrThrow() }
        .doOnSuccess { user ->
            analytics.setUser(user.id)
            analytics.setTraits(user)
        }
        .map { Unit }
        .toObservable()
        .i()
        .asResponse { error -> analytics.trackError(error) }


    /**
     * Errors are not reported to analytics here, unlike login, register and profile changes.
     */
    fun resetPassword(email: String) = loginService
        .resetPassword(
            ResetPasswordModel(
                email = email,
            )
        )
        .map { Unit }
        .toObservable()
        .i()
        .asResponse { }

    /**
     * A null argument keeps the stored value, so a field cannot be cleared through this method.
     * Only the first cached user is read; if it has no userData, singleOrError fails with
     * NoSuchElementException instead of waiting.
     */
    fun updateProfile(
        firstName: String? = null,
        lastName: String? = null,
        phone: String? = null,
    ) = userRepository
        .getUserDataObservable()
        .take(1)
        .filter { it.userData != null }
        .map { it.userData!! }
        .singleOrError()
        .flatMap { userData ->
            loginService
                .updateProfile(
                    UpdateProfileModel(
                        firstName = firstName ?: userData.firstName,
                        lastName = lastName ?: userData.lastName,
                        phone = phone ?: userData.phone
                    )
                )
        }
        .map {
            userMapper.fromServer(it.requireDataOrThrow())
        }
        .doOnSuccess { user ->
            analytics.setTraits(user)
        }
        .map { Unit }
        .toObservable()
        .i()
        .asResponse { error -> analytics.trackError(error) }

    /**
     * Sends DELETE to "me" through getCurrentUser and emits Unit once the call succeeds.
     */
    fun deleteAccount() = loginService
        .getCurrentUser()
        .map { Unit }
        .toObservable()
        .i()
        .asResponse { }

    /**
     * The analytics reset is attached after asResponse, so it runs on each item asResponse emits.
     */
    fun logOut() = loginService
        .logOut()
        .map { Unit }
        .toObservable()
        .i()
        .asResponse { }
        .doOnNext { analytics.reset() }
}
