/*
 * Checks a password by logging in again with the stored user's email and the given password; the
 * login's response stream is returned as is.
 */
package com.zenrelin.data.login

import io.reactivex.Observable
import com.zenrelin.commonKotlin.model.Response
import com.zenrelin.data.user.model.user.UserRepoModel

internal class VerifyPasswordLogIn(
    val repository: LoginRepositoryImpl,
    val password: String
) : (UserRepoModel) -> Observable<Response<UserRepoModel>> {

    override fun invoke(userData: UserRepoModel): Observable<Response<UserRepoModel>> {
        return repository.logIn(userData.email, password)
    }
}
