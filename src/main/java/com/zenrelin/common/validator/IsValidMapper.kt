/*
 * Turns a validation result into true only when it is a ValidResult.
 */
package com.zenrelin.common.validator

import validation.ValidResult
import validation.ValidationResult

object IsValidMapper : (ValidationResult) -> Boolean {
    override fun invoke(p1: ValidationResult): Boolean {
        return p1 is ValidResult
    }
}
