/*
 * Builds the password-change request body from the stored user's email and the caller's current
 * and new passwords. It sends the body through the login service and returns the server's user
 * response unchanged, for later mapping and storing.
 */
package com.zenrelin.data.login

import io.reactivex.Single
import com.zenrelin.data.user.net.model.response.user.UserResponseNetModel
import com.zenrelin.commonKotlin.model.Response
import com.zenrelin.data.login.model.server.ChangePasswordModel
import com.zenrelin.data.user.model.user.UserRepoModel

internal class SendPasswordChange(
    val currentPassword: String,
    val newPassword: String,
    val repository: LoginRepositoryImpl
) : (UserRepoModel) -> Single<Response<UserResponseNetModel>> {

    override fun invoke(userData: UserRepoModel): Single<Response<UserResponseNetModel>> {
        // The email comes from the current user record; only the passwords come from the caller.
        val model = ChangePasswordModel(userData.email, currentPassword, newPassword)
        return repository.loginService.changePassword(model)
    }
}
