/*
 * After a login, stores the signed-in user and tracks the event; other responses do nothing.
 */
package com.zenrelin.data.login

import com.zenrelin.data.user.impl.UserRepositoryImpl
import com.zenrelin.data.user.model.user.UserRepoModel
import com.zenrelin.commonKotlin.model.Response
import com.zenrelin.commonKotlin.model.Response.Success

internal class StoreLoggedInUser(
    val repository: LoginRepositoryImpl
) : (Response<*>) -> Unit {

    override fun invoke(response: Response<*>) {
        // The data must be a UserRepoModel and userRepository a UserRepositoryImpl, or the casts
        // throw.
        if (response is Success<*>) {
            (repository.userRepository as UserRepositoryImpl).syncUser(response.data as UserRepoModel)
            repository.analytics.track(null, "Account - Logged In")
        }
    }
}
