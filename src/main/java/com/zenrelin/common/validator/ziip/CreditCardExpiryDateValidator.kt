/*
 * Checks a credit-card expiry written as a two-digit month and a two-digit year separated by
 * non-digits, and returns an empty, format or expired error, or success. The two-digit year is
 * widened to a four-digit year using the current calendar year, then compared with the current
 * year and month.
 */
package com.zenrelin.common.validator.ziip

import android.content.Context
import com.zenrelin.china.R
import com.zenrelin.common.validator.AbstractValidator
import validation.ValidationError
import validation.ValidationRule
import validation.ValidationSuccess
import java.util.Calendar

class CreditCardExpiryDateValidator(private val context: Context) :
    AbstractValidator<CharSequence?>() {
    private val errorCardExpiryDateEmptyValidationResult by lazy {
        ValidationError(context.getString(R.string.validator_card_expiry_date_empty_error))
    }

    private val errorCardExpiryDateFormatValidationResult by lazy {
        ValidationError(context.getString(R.string.validator_card_expiry_date_format_error))
    }

    private val errorCardExpiryDateValidationResult by lazy {
        ValidationError(context.getString(R.string.validator_card_expiry_date_passed_date_error))
    }

    /**
     * Splits on any run of non-digits, so "07/25", "07 - 25" and "07.25" all give the parts "07"
     * and "25"; a leading separator makes the first part empty, which fails the format check.
     */
    private val nonDigitRegex = Regex("\\D+")

    init {
        validate(null)
    }

    override fun getRules(): Set<ValidationRule<CharSequence?>> =
        setOf(
            ValidationRule(CARD_EXPIRY_DATE_RULE_TAG) {
                when {
                    isNullOrBlank() -> errorCardExpiryDateEmptyValidationResult

                    else -> {
                        val elements = nonDigitRegex.split(this)

                        // Each part must be exactly two digits: "7/25" fails on the month and
                        // "0725" has no second part, and both give the format error.
                        val month = elements.getOrNull(0)?.takeIf { it.length == 2 }?.toIntOrNull()
                            ?.takeIf { it in 1..12 }

                        val year = elements.getOrNull(1)?.takeIf { it.length == 2 }?.toIntOrNull()
                            ?.takeIf { it in 0..99 }

                        if (month != null && year != null) {
                            val calendar = Calendar.getInstance()
                            val currentYear = calendar.get(Calendar.YEAR)

                            // A two-digit year close to a century boundary is moved into the neighbouring century
                            var century = currentYear / 100
                            val ym = currentYear % 100
                            if (ym > 80 && year < 20) {
                                century++
                            } else if (ym < 20 && year > 80) {
                                century--
                            }

                            val cardExpirationDateYear = century * 100 + year

                            val cardExpirationDateMonth = month

                            val monthMatcher = cardExpirationDateMonth in 1..12

                            val yearMatcher = cardExpirationDateYear in 0..9980

                            // Calendar.MONTH counts from zero, hence the +1. A card that expires
                            // in the current month still passes, and any later year passes
                            // whatever its month.
                            val isNotExpired = monthMatcher && yearMatcher &&
                                    calendar.get(Calendar.YEAR).let { thisYear ->
                                        cardExpirationDateYear >= thisYear &&
                                                (
                                                        cardExpirationDateYear > thisYear ||
                                                                cardExpirationDateMonth >= calendar.get(Calendar.MONTH) + 1
                                                        )
                                    }

                            if (isNotExpired) ValidationSuccess else errorCardExpiryDateValidationResult
                        } else {
                            errorCardExpiryDateFormatValidationResult
                        }
                    }
                }
            }
        )

    companion object {
        private const val CARD_EXPIRY_DATE_RULE_TAG =
            "CARD_EXPIRY_DATE_RULE_TAG"
    }
}
