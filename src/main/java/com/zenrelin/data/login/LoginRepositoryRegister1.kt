package com.zenrelin.data.login

import com.zenrelin.commonKotlin.model.Response
import com.zenrelin.data.user.net.model.response.user.UserResponseNetModel
import result.Success

internal class LoginRepositoryRegister1(
    val repository: LoginRepositoryImpl
) : (Response<*>) -> Any {

    override fun invoke(response: Response<*>): Any {
        // Response data must be a UserResponseNetModel; the cast throws on anything else.
        val user = (response.data as UserResponseNetModel).user
        val model = repository.userMapper.toUserRepoModel(user)
        return Success(model)
    }
}
