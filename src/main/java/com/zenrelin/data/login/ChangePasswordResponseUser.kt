/*
 * Turns a password-change response into the app's user model by casting its data to the network
 * user and running it through the repository's user mapper.
 */
package com.zenrelin.data.login

import com.zenrelin.commonKotlin.model.Response
import com.zenrelin.data.user.model.user.UserRepoModel
import com.zenrelin.data.user.net.model.response.user.UserResponseNetModel

internal class ChangePasswordResponseUser(
    val repository: LoginRepositoryImpl
) : (Response<*>) -> UserRepoModel {

    override fun invoke(response: Response<*>): UserRepoModel {
        // Response data must be a UserResponseNetModel; any other type throws ClassCastException.
        val user = (response.data as UserResponseNetModel).user
        // The mapper is read from the repository on each call.
        return repository.userMapper.toUserRepoModel(user)
    }
}
