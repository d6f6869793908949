/*
 * Passes the user response to its unwrap() and returns whatever that yields, typed Any?.
 */
package com.zenrelin.data.treatment

import api.ApiResponse
import com.zenrelin.data.user.model.user.UserRepoModel

internal object LoadFeaturedIdsUnwrap : (ApiResponse<UserRepoModel>) -> Any? {
    override fun invoke(input: ApiResponse<UserRepoModel>) = input.unwrap()
}
