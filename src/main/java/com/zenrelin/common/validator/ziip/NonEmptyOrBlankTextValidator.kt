/*
 * Generic non-blank check whose error text comes from the messageResId passed in, so one class
 * serves any required text field. Otherwise it applies the same trim-and-empty rule as the name
 * validators.
 */
package com.zenrelin.common.validator.ziip

import android.content.Context
import com.zenrelin.common.validator.AbstractValidator
import extensions.isFalse
import validation.ValidationError
import validation.ValidationResult
import validation.ValidationRule

class NonEmptyOrBlankTextValidator(val config: Context, private val messageResId: Int) :
    AbstractValidator<String>(setOf()) {

    /**
     * messageResId is resolved only on the first failed check and then reused.
     */
    private val errorValidationResult = lazy {
        ValidationError(config.getString(messageResId), 3)
    }

    override fun getRules(): Set<ValidationRule<String>> = rules

    private val rules: Set<ValidationRule<String?>> = setOf(
        ValidationRule(
            NON_EMPTY_OR_BLANK_RULE_TAG
        ) { value ->
            val isEmpty = value?.trim().isNullOrEmpty()
            // Null, "" and "  " all fail, while "a " passes.
            if (isEmpty.isFalse()) ValidationResult.Valid else errorValidationResult.value
        }
    )

    init {
        validate(null)
    }

    companion object {
        private const val NON_EMPTY_OR_BLANK_RULE_TAG = "NON_EMPTY_OR_BLANK_RULE_TAG"
    }
}
