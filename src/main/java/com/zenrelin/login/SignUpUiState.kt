package com.zenrelin.login

/**
 * What the sign-up screen shows: the typed fields, the two agreement boxes, whether the button is
 * enabled and whether the new user got signed in.
 */
data class SignUpUiState(
    val isEnabled: Boolean,
    val status: SignUpViewModel.SignUpStatus,
    val firstName: String,
    val lastName: String,
    val email: String,
    val password: String,
    val termsChecked: Boolean,
    val privacyChecked: Boolean,
)
