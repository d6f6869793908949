/*
 * Checks a card security code against its card brand, using Stripe's CardBrand. The input pairs
 * the brand with the typed code. Characters matching ignoredCharactersRegex are removed before
 * CardBrand.isValidCvc judges the code, and on failure the error message states the accepted
 * length.
 */
package com.zenrelin.common.validator.ziip

import android.content.Context
import com.stripe.android.model.CardBrand
import com.zenrelin.china.R
import com.zenrelin.common.validator.AbstractValidator
import extensions.ignoredCharactersRegex
import extensions.toStringOrEmpty
import validation.ValidationError
import validation.ValidationRule
import validation.ValidationSuccess

class CreditCardSecurityCodeValidator(
    private val context: Context
) : AbstractValidator<Pair<CardBrand, CharSequence?>>() {
    private val formatCardSecurityCodeLengthError by lazy {
        context.getString(R.string.format_validator_card_security_code_error)
    }

    private val formatCardSecurityCodeMultipleLength by lazy {
        context.getString(R.string.format_validator_card_security_code_multiple_length)
    }

    init {
        validate(CardBrand.Unknown to null)
    }

    override fun getRules(): Set<ValidationRule<Pair<CardBrand, CharSequence?>>> =
        setOf(
            ValidationRule(CARD_SECURITY_CODE_RULE_TAG) {
                val (cardBrand, value) = this
                // A null code becomes an empty string before the characters are removed.
                if (cardBrand.isValidCvc(value.toStringOrEmpty().replace(ignoredCharactersRegex, ""))) {
                    ValidationSuccess
                } else {
                    ValidationError(
                        String.format(
                            formatCardSecurityCodeLengthError,
                            cardBrand
                                .cvcLength
                                .takeIf { it.size > 1 }
                                ?.let { cvcLength ->
                                    runCatching {
                                        String.format(
                                            formatCardSecurityCodeMultipleLength,
                                            cvcLength.first(),
                                            cvcLength.last()
                                        )
                                    }.getOrNull()
                                }
                                ?: cardBrand.maxCvcLength.toString()
                        )
                    )
                }
            }
        )

    companion object {
        private const val CARD_SECURITY_CODE_RULE_TAG = "CARD_SECURITY_CODE_RULE_TAG"
    }
}
