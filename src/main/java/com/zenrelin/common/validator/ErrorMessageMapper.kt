/*
 * Maps a validation result to its error message, which may be null.
 */
package com.zenrelin.common.validator

import validation.ValidationResult

object ErrorMessageMapper : (ValidationResult) -> String? {
    override fun invoke(p1: ValidationResult): String? {
        return p1.errorMessage()
    }
}
