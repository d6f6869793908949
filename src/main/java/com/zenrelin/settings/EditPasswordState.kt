package com.zenrelin.settings

import com.zenrelin.settings.EditPasswordViewModel.FormStatus

/**
 * The password form as EditPasswordViewModel publishes it: whether save is enabled, the form's
 * status and the three passwords as typed.
 */
data class EditPasswordState(
    val isSaveEnabled: Boolean,
    val status: FormStatus,
    val currentPassword: String,
    val newPassword: String,
    val repeatNewPassword: String,
)
