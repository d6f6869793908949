/*
 * Tracks a logout for any response it is given; the response itself is ignored.
 */
package com.zenrelin.data.login

import com.zenrelin.commonKotlin.model.Response

internal class TrackLogOut(
    val repository: LoginRepositoryImpl
) : (Response<*>) -> Unit {

    override fun invoke(signOutResult: Response<*>) {
        repository.analytics.track(null, "Account - Logged Out")
    }
}
