/*
 * Immutable snapshot of the password-check form: next flag, stage, account email and typed
 * password.
 */
package com.zenrelin.settings.editEmail

internal data class VerifyPasswordState(
    val nextEnabled: Boolean,
    val formStatus: VerifyPasswordViewModel.FormStatus,
    val email: String?,
    val password: String
)
