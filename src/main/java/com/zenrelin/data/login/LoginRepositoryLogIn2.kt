package com.zenrelin.data.login

import com.zenrelin.data.user.impl.UserRepositoryImpl
import com.zenrelin.data.user.model.user.UserRepoModel
import result.Response2
import result.Success

internal class LoginRepositoryLogIn2(
    val repository: LoginRepositoryImpl
) : (Response2<*>) -> Unit {

    override fun invoke(response: Response2<*>) {
        // Only a Success syncs and tracks; its value must be a UserRepoModel. Other results are
        // ignored.
        if (response is Success<*>) {
            (repository.userRepository as UserRepositoryImpl).syncUser(response.value as UserRepoModel)
            repository.analytics.track(null, "Account - Logged In")
        }
    }
}
