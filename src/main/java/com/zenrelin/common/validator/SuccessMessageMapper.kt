/*
 * Maps a validation result to its success message, which may be null.
 */
package com.zenrelin.common.validator

import validation.ValidationResult

object SuccessMessageMapper : (ValidationResult) -> String? {
    override fun invoke(p1: ValidationResult): String? {
        return p1.successMessage()
    }
}
