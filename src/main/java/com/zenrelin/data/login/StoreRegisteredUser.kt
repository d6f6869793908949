/*
 * After a registration succeeds, stores the new user, resets the FTUE flag and tracks the event;
 * Loading and Failure are ignored.
 */
package com.zenrelin.data.login

import com.zenrelin.data.user.impl.UserRepositoryImpl
import com.zenrelin.data.user.model.user.UserRepoModel
import com.zenrelin.commonKotlin.model.Response
import com.zenrelin.commonKotlin.model.Response.Success

internal class StoreRegisteredUser(
    val repository: LoginRepositoryImpl
) : (Response<*>) -> Unit {

    override fun invoke(response: Response<*>) {
        if (response is Success<*>) {
            (repository.userRepository as UserRepositoryImpl).syncUser(response.data as UserRepoModel)
            val localSource = (repository.userRepository as UserRepositoryImpl).localSource
            // Reset the FTUE flag after registration, so the new user is shown the walk-through.
            val editor = localSource.preferences.sharedPreferences.edit()
            editor.putBoolean(localSource.preferences.ftueCompletedKey, false)
            // commit writes the flag at once, on this thread, so it is in place before the event
            // is tracked; its result is not checked.
            editor.commit()
            repository.analytics.track(null, "Account - Registered")
        }
    }
}
