/*
 * Maps a successful registration response to a Success holding the app's user model, in the same
 * way LogInSuccess handles a login response.
 */
package com.zenrelin.data.login

import com.zenrelin.data.user.model.user.UserRepoModel
import com.zenrelin.commonKotlin.model.Response
import com.zenrelin.data.user.net.model.response.user.UserResponseNetModel
import com.zenrelin.commonKotlin.model.Response.Success

internal class RegisterSuccess(
    val repository: LoginRepositoryImpl
) : (Response<*>) -> Response<UserRepoModel> {

    override fun invoke(response: Response<*>): Response<UserRepoModel> {
        // Response data must be a UserResponseNetModel; the cast throws on anything else.
        val user = (response.data as UserResponseNetModel).user
        val model = repository.userMapper.toUserRepoModel(user)
        // StoreRegisteredUser expects a Success whose data is a UserRepoModel, which is what this
        // returns.
        return Success(model)
    }
}
