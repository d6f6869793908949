/*
 * Accepts a first name only when it holds non-blank text. It uses one trim-and-check rule whose
 * error is built lazily from a string resource.
 */
package com.zenrelin.common.validator.ziip

import android.content.Context
import com.zenrelin.china.R
import com.zenrelin.common.validator.AbstractValidator
import extensions.isFalse
import validation.ValidationError
import validation.ValidationResult
import validation.ValidationRule

class FirstNameValidator(private val context: Context) : AbstractValidator<String>(setOf()) {
    private val errorValidationResult = lazy {
        return@lazy ValidationError(context.getString(R.string.validator_first_name_empty_error), 3)
    }

    override fun getRules(): Set<ValidationRule<String>> {
        return rules
    }

    private val rules: Set<ValidationRule<String?>> = setOf(
        ValidationRule(
            Companion.FIRST_NAME_RULE_TAG
        ) { value ->
            val isEmpty = value?.trim().isNullOrEmpty()
            // Trimming makes "   " fail like "" and null, while " Ann " passes.
            if (isEmpty.isFalse()) ValidationResult.Valid else errorValidationResult.value
        }
    )

    /**
     * Initializers run in declaration order, so rules already exists when this runs.
     */
    init {
        validate(null)
    }

    companion object {
        private const val FIRST_NAME_RULE_TAG = "FIRST_NAME_RULE_TAG"
    }
}
