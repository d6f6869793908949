/*
 * Turns a login response into a Success holding the user mapped to the app's model.
 */
package com.zenrelin.data.login

import com.zenrelin.data.user.model.user.UserRepoModel
import com.zenrelin.commonKotlin.model.Response
import com.zenrelin.data.user.net.model.response.user.UserResponseNetModel
import com.zenrelin.commonKotlin.model.Response.Success

internal class LogInSuccess(
    val repository: LoginRepositoryImpl
) : (Response<*>) -> Response<UserRepoModel> {

    override fun invoke(loginResponse: Response<*>): Response<UserRepoModel> {
        // The data must be a UserResponseNetModel; Loading and Failure have null data, so the cast
        // throws.
        val user = (loginResponse.data as UserResponseNetModel).user
        val model = repository.userMapper.toUserRepoModel(user)
        return Success(model)
    }
}
