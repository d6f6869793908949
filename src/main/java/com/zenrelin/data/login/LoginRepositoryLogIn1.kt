package com.zenrelin.data.login

import com.zenrelin.commonKotlin.model.Response
import com.zenrelin.data.user.net.model.response.user.UserResponseNetModel
import result.Success

internal class LoginRepositoryLogIn1(
    val repository: LoginRepositoryImpl
) : (Response<*>) -> Any {

    override fun invoke(loginResponse: Response<*>): Any {
        // Casts data to UserResponseNetModel, throwing on any other type, then wraps the mapped
        // user.
        val user = (loginResponse.data as UserResponseNetModel).user
        val model = repository.userMapper.toUserRepoModel(user)
        return Success(model)
    }
}
