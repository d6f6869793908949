package com.zenrelin.data.login

import com.zenrelin.data.user.model.user.UserRepoModel
import result.Success

internal object LoginRepositoryChangePassword4 : (UserRepoModel) -> Any {
    /**
     * Discards the user and reports plain success with a Unit value.
     */
    override fun invoke(user: UserRepoModel): Any {
        return Success(Unit)
    }
}
