package com.zenrelin.data.login

import com.zenrelin.data.user.impl.UserRepositoryImpl
import com.zenrelin.data.user.model.user.UserRepoModel
import result.Response2
import result.Success

internal class LoginRepositoryRegister2(
    val repository: LoginRepositoryImpl
) : (Response2<*>) -> Unit {

    override fun invoke(response: Response2<*>) {
        // Only a Success syncs the user, clears the flag and tracks the event.
        if (response is Success<*>) {
            (repository.userRepository as UserRepositoryImpl).syncUser(response.value as UserRepoModel)
            val localSource = (repository.userRepository as UserRepositoryImpl).localSource
            // Reset the settings flag after registration.
            val editor = localSource.settings.preferences.edit()
            editor.putBoolean(localSource.settings.key, false)
            // commit saves synchronously, so the flag is written before the event below is
            // tracked.
            editor.commit()
            repository.analytics.track(null, "Account - Registered")
        }
    }
}
