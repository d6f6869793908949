package com.zenrelin.data.login

import com.zenrelin.data.user.model.user.UserRepoModel
import result.Success

internal object LoginRepositoryUpdateProfile4 : (UserRepoModel) -> Any {
    override fun invoke(userRepoModel: UserRepoModel): Any {
        // Unlike the password change, success carries the updated user.
        return Success(userRepoModel)
    }
}
