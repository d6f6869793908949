/*
 * Checks phone numbers by length only: input goes through normalizeInput, then normalizePhone, and
 * the result must have at least 10 characters. Construction also builds an object from the
 * context's assets and runs one validation of null. getRules creates a fresh rule set on every
 * call rather than caching one.
 */
package com.zenrelin.common.validator.ziip

import android.content.Context
import com.google.android.gms.internal.measurement.g4_2
import com.zenrelin.china.R
import com.zenrelin.common.validator.AbstractValidator
import format.normalizeInput
import format.normalizePhone
import ll.a_2
import validation.ValidationError
import validation.ValidationResult
import validation.ValidationRule
import vg.b_2
import vg.c_2

class PhoneValidator(private val context: Context) : AbstractValidator<CharSequence>(setOf()) {
    init {
        // Phone number utility built from the metadata bundled in the assets
        c_2(b_2(a_2(context.assets)), g4_2.y())
    }

    private val errorLengthValidationResult = lazy {
        return@lazy ValidationError(context.getString(R.string.validator_phone_length_error), 3)
    }

    private val errorAreaValidationResult = lazy {
        return@lazy ValidationError(context.getString(R.string.validator_phone_area_error), 3)
    }

    init {
        validate(null)
    }

    override fun getRules(): Set<ValidationRule<CharSequence>> {
        return setOf(
            ValidationRule<CharSequence?>(
                Companion.PHONE_RULE_TAG
            ) { value ->
                val parsedPhone = normalizePhone(normalizeInput(value))

                // A result of 9 characters fails and 10 or more is Valid, so longer numbers are
                // not rejected here.
                when (parsedPhone.length < 10) {
                    true -> errorLengthValidationResult.value
                    else -> ValidationResult.Valid
                }
            }
        )
    }

    companion object {
        private const val PHONE_RULE_TAG = "PHONE_RULE_TAG"
    }
}
