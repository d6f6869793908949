/*
 * Checks an email field: null or blank input gives the empty error, text not matching Android's
 * Patterns.EMAIL_ADDRESS gives the format error, and anything else passes.
 */
package com.zenrelin.common.validator.ziip

import android.content.Context
import android.util.Patterns
import com.zenrelin.china.R
import com.zenrelin.common.validator.AbstractValidator
import extensions.toStringOrEmpty
import validation.ValidationError
import validation.ValidationRule
import validation.ValidationSuccess

class EmailValidator(private val context: Context) : AbstractValidator<CharSequence?>() {
    private val errorEmailEmptyValidationResult by lazy {
        ValidationError(context.getString(R.string.validator_email_empty_error))
    }

    private val errorEmailFormatValidationResult by lazy {
        ValidationError(context.getString(R.string.validator_email_format_error))
    }

    init {
        validate(null)
    }

    override fun getRules(): Set<ValidationRule<CharSequence?>> =
        setOf(
            ValidationRule(EMAIL_ADDRESS_RULE_TAG) {
                when {
                    // Blank is tested first, so input made only of whitespace is reported as empty
                    // rather than as badly formatted.
                    isNullOrBlank() -> errorEmailEmptyValidationResult

                    // matches() requires the whole string to fit the pattern, so an address with
                    // spaces before or after it fails.
                    !Patterns.EMAIL_ADDRESS.matcher(toStringOrEmpty()).matches() -> errorEmailFormatValidationResult

                    else -> ValidationSuccess
                }
            }
        )

    companion object {
        private const val EMAIL_ADDRESS_RULE_TAG = "EMAIL_ADDRESS_RULE_TAG"
    }
}
