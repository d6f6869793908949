/*
 * Accepts only a five-digit US ZIP code. The rule normalizes the input and requires the shared
 * regex to match it in full, and otherwise returns a cached localized error.
 */
package com.zenrelin.common.validator.ziip

import android.content.Context
import com.zenrelin.china.R
import com.zenrelin.common.validator.AbstractValidator
import format.normalizeInput
import validation.ValidationError
import validation.ValidationResult
import validation.ValidationRule

class UsaZipCodeValidator(private val context: Context) : AbstractValidator<CharSequence>(setOf()) {
    private val errorValidationResult = lazy {
        return@lazy ValidationError(context.getString(R.string.validator_us_zip_error), 3)
    }

    init {
        validate(null)
    }

    override fun getRules(): Set<ValidationRule<CharSequence>> {
        // A new set is built on each call.
        return setOf(
            ValidationRule<CharSequence?>(
                Companion.USA_ZIP_CODE_RULE_TAG
            ) { value ->
                val input = normalizeInput(value)

                // matches requires the whole normalized value to fit, so "12345" passes while
                // "1234", "123456" and "12345-6789" fail.
                when (usaZipCodeRegex.value.matches(input)) {
                    false -> errorValidationResult.value
                    else -> ValidationResult.Valid
                }
            }
        )
    }

    companion object {
        private const val USA_ZIP_CODE_RULE_TAG = "USA_ZIP_CODE_RULE_TAG"
    }
}
