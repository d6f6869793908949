/*
 * Stores a user returned by a profile update; userRepository must be a UserRepositoryImpl or the
 * cast throws.
 */
package com.zenrelin.data.login

import com.zenrelin.data.user.impl.UserRepositoryImpl
import com.zenrelin.data.user.model.user.UserRepoModel

internal class StoreUpdatedProfile(
    val repository: LoginRepositoryImpl
) : (UserRepoModel) -> Unit {

    override fun invoke(userRepoModel: UserRepoModel) {
        (repository.userRepository as UserRepositoryImpl).syncUser(userRepoModel)
    }
}
