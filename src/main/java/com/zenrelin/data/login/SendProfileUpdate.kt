/*
 * Builds a profile update from the caller's optional fields and the current user, then sends it
 * through the login service. Because UpdateProfileModel needs all three values, a partial edit
 * still sends a full email and name set.
 */
package com.zenrelin.data.login

import io.reactivex.Single
import com.zenrelin.data.user.net.model.response.user.UserResponseNetModel
import com.zenrelin.commonKotlin.model.Response
import com.zenrelin.data.login.model.server.UpdateProfileModel
import com.zenrelin.data.user.model.user.UserRepoModel

/**
 * Null fields mean "keep the current value"; an empty string is not null and is sent as given.
 */
internal class SendProfileUpdate(
    val email: String?,
    val firstName: String?,
    val lastName: String?,
    val repository: LoginRepositoryImpl
) : (UserRepoModel) -> Single<Response<UserResponseNetModel>> {

    override fun invoke(userData: UserRepoModel): Single<Response<UserResponseNetModel>> {
        // Each null argument falls back to the current user's value, e.g. a null email keeps
        // userData.email.
        val updateProfileModel = UpdateProfileModel(
            email ?: userData.email,
            firstName ?: userData.firstName,
            lastName ?: userData.lastName
        )
        return repository.loginService.updateProfile(updateProfileModel)
    }
}
