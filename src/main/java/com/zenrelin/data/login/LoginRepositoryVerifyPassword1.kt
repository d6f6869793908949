package com.zenrelin.data.login

import com.zenrelin.data.user.model.user.UserRepoModel

internal class LoginRepositoryVerifyPassword1(
    val repository: LoginRepositoryImpl,
    val password: String
) : (UserRepoModel) -> Any? {

    override fun invoke(userData: UserRepoModel): Any? {
        // Checks the password by calling logIn with the current user's email.
        return repository.logIn(userData.email, password)
    }
}
