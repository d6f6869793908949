package com.zenrelin.login

/**
 * What the forgot-password screen shows: the typed email, whether the button is enabled, and
 * whether the reset email was sent.
 */
data class ForgotPasswordUiState(
    val email: String = "",
    val isButtonEnabled: Boolean = false,
    val submissionStatus: ForgotPasswordViewModel.SubmissionStatus = ForgotPasswordViewModel.SubmissionStatus.NONE,
)
