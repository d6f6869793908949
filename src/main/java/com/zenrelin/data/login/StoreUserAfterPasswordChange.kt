/*
 * Tracks a password change, then stores the returned user.
 */
package com.zenrelin.data.login

import com.zenrelin.data.user.impl.UserRepositoryImpl
import com.zenrelin.data.user.model.user.UserRepoModel

internal class StoreUserAfterPasswordChange(
    val repository: LoginRepositoryImpl
) : (UserRepoModel) -> Unit {

    override fun invoke(userRepoModel: UserRepoModel) {
        // Tracked first, so the event is sent even if syncing the user throws.
        repository.analytics.track(null, "Account - Password Changed")
        (repository.userRepository as UserRepositoryImpl).syncUser(userRepoModel)
    }
}
