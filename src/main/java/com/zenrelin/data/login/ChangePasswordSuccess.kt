/*
 * Maps the user returned by a password change to a Success carrying Unit; the user itself is
 * dropped.
 */
package com.zenrelin.data.login

import com.zenrelin.commonKotlin.model.Response
import com.zenrelin.data.user.model.user.UserRepoModel
import com.zenrelin.commonKotlin.model.Response.Success

internal object ChangePasswordSuccess : (UserRepoModel) -> Response<Unit> {
    override fun invoke(user: UserRepoModel): Response<Unit> {
        return Success(Unit)
    }
}
