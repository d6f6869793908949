package com.zenrelin.common.validator.ziip

import validation.ValidationResult

/**
 * Checks a value of any type, as ValidatedInputLiveData feeds it.
 */
interface Validator {
    fun validate(value: Any?): ValidationResult
}
