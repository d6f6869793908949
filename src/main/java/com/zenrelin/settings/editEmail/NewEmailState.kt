/*
 * Immutable snapshot of the new-email form: save flag, stage and entered address.
 */
package com.zenrelin.settings.editEmail

internal data class NewEmailState(
    val saveEnabled: Boolean,
    val formStatus: NewEmailViewModel.FormStatus,
    val newEmail: String
) {
}
