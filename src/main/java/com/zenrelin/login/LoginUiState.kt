package com.zenrelin.login

/**
 * What the log-in screen shows: the typed fields, whether the button is enabled, and whether the
 * user got signed in.
 */
data class LoginUiState(
    val email: String = "",
    val password: String = "",
    val loginEnabled: Boolean = false,
    val authenticationStatus: LoginViewModel.AuthenticationStatus = LoginViewModel.AuthenticationStatus.UNAUTHENTICATED,
)
