package com.zenrelin.data.login

import auth.SignOutResult

internal class LoginRepositoryLogOut3(
    val repository: LoginRepositoryImpl
) : (SignOutResult) -> Unit {

    override fun invoke(signOutResult: SignOutResult) {
        // Tracks the logout whatever the sign-out result; the result is not inspected.
        repository.analytics.track(null, "Account - Logged Out")
    }
}
