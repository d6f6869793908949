/*
 * Applies a single card-number rule to a Boolean? input: isValid() on that input decides between
 * ValidationSuccess and the card-number error, and validate(null) at construction runs the rule
 * once with a null input.
 */
package com.zenrelin.common.validator.ziip

import android.content.Context
import com.zenrelin.china.R
import com.zenrelin.common.validator.AbstractValidator
import validation.ValidationError
import validation.ValidationRule
import validation.ValidationSuccess

class CreditCardNumberValidator(
    private val context: Context
) : AbstractValidator<Boolean?>() {
    private val errorInvalidCardNumberValidationResult by lazy {
        ValidationError(context.getString(R.string.validator_card_number_error))
    }

    init {
        validate(null)
    }

    override fun getRules(): Set<ValidationRule<Boolean?>> =
        setOf(
            ValidationRule(CARD_NUMBER_RULE_TAG) {
                when {
                    isValid() -> ValidationSuccess

                    else -> errorInvalidCardNumberValidationResult
                }
            }
        )

    companion object {
        private const val CARD_NUMBER_RULE_TAG =
            "CARD_NUMBER_RULE_TAG"
    }
}
