/*
 * Validates a US state code with one rule: the input is passed through normalizeInput, uppercased
 * and looked up in a fixed set of 51 codes. The constructor runs validate(null) so the LiveData
 * hold a result from the start; errorValidationResult is declared above init, so it already exists
 * when that first run needs it.
 */
package com.zenrelin.common.validator.ziip

import android.content.Context
import com.zenrelin.china.R
import com.zenrelin.common.validator.AbstractValidator
import format.normalizeInput
import validation.ValidationError
import validation.ValidationResult
import validation.ValidationRule

/**
 * Accepts the two-letter postal code of a US state or DC, in either case.
 */
class UsaStateCodeValidator(private val context: Context) : AbstractValidator<CharSequence>(setOf()) {
    /**
     * Lazy, so the string resource is read at the first failure only and the same result is reused
     * after that.
     */
    private val errorValidationResult = lazy {
        return@lazy ValidationError(context.getString(R.string.validator_us_state_error), 3)
    }

    init {
        validate(null)
    }

    /**
     * The rule is rebuilt on every validation; this override replaces whatever rules were passed
     * to the base.
     */
    override fun getRules(): Set<ValidationRule<CharSequence>> {
        return setOf(
            ValidationRule<CharSequence?>(
                Companion.USA_STATE_CODE_RULE_TAG
            ) { value ->
                when (normalizeInput(value).uppercase() in usaStateCodes) {
                    false -> errorValidationResult.value
                    else -> ValidationResult.Valid
                }
            }
        )
    }

    companion object {
        private const val USA_STATE_CODE_RULE_TAG = "USA_STATE_CODE_RULE_TAG"

        private val usaStateCodes = setOf(
            "AL", "AK", "AZ", "AR", "CA", "CO", "CT", "DE", "DC", "FL", "GA", "HI", "ID", "IL", "IN",
            "IA", "KS", "KY", "LA", "ME", "MD", "MA", "MI", "MN", "MS", "MO", "MT", "NE", "NV", "NH",
            "NJ", "NM", "NY", "NC", "ND", "OH", "OK", "OR", "PA", "RI", "SC", "SD", "TN", "TX", "UT",
            "VT", "VA", "WA", "WV", "WI", "WY"
        )
    }
}
