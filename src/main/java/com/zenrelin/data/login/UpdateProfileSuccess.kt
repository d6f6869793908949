/*
 * Wraps the user returned by a profile update, unchanged, in a Success; it never gives Loading or
 * Failure.
 */
package com.zenrelin.data.login

import com.zenrelin.commonKotlin.model.Response
import com.zenrelin.data.user.model.user.UserRepoModel
import com.zenrelin.commonKotlin.model.Response.Success

internal object UpdateProfileSuccess : (UserRepoModel) -> Response<UserRepoModel> {
    override fun invoke(userRepoModel: UserRepoModel): Response<UserRepoModel> {
        return Success(userRepoModel)
    }
}
