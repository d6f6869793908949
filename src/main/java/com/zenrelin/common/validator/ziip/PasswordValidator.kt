/*
 * Requires a non-blank password as a CharSequence. Like the name checks, it trims the value, tests
 * for empty and returns a lazily built localized error, with no rule on length or content.
 */
package com.zenrelin.common.validator.ziip

import android.content.Context
import com.zenrelin.china.R
import com.zenrelin.common.validator.AbstractValidator
import extensions.isFalse
import validation.ValidationError
import validation.ValidationResult
import validation.ValidationRule

class PasswordValidator(private val context: Context) : AbstractValidator<CharSequence>(setOf()) {
    private val errorValidationResult = lazy {
        return@lazy ValidationError(context.getString(R.string.validator_password_empty_error), 3)
    }

    override fun getRules(): Set<ValidationRule<CharSequence>> {
        return rules
    }

    private val rules: Set<ValidationRule<CharSequence?>> = setOf(
        ValidationRule(
            Companion.PASSWORD_RULE_TAG
        ) { value ->
            val isEmpty = value?.trim().isNullOrEmpty()
            // Only blankness is checked, so "  x  " passes while "   " and null fail.
            if (isEmpty.isFalse()) ValidationResult.Valid else errorValidationResult.value
        }
    )

    /**
     * Runs once at construction, after rules is set.
     */
    init {
        validate(null)
    }

    companion object {
        private const val PASSWORD_RULE_TAG = "PASSWORD_NON_EMPTY_RULE_TAG"
    }
}
