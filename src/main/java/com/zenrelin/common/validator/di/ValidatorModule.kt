/*
 * Registers the app's field validators with Koin so callers can obtain them by type. Each
 * constructor argument is resolved from the same container through get() at the moment a validator
 * is requested.
 */
package com.zenrelin.common.validator.di

import com.zenrelin.china.R
import com.zenrelin.common.validator.ziip.ChangePasswordValidator
import com.zenrelin.common.validator.ziip.CreditCardExpiryDateValidator
import com.zenrelin.common.validator.ziip.CreditCardNumberValidator
import com.zenrelin.common.validator.ziip.CreditCardSecurityCodeValidator
import com.zenrelin.common.validator.ziip.EmailValidator
import com.zenrelin.common.validator.ziip.FirstNameValidator
import com.zenrelin.common.validator.ziip.LastNameValidator
import com.zenrelin.common.validator.ziip.NonEmptyOrBlankTextValidator
import com.zenrelin.common.validator.ziip.PasswordValidator
import com.zenrelin.common.validator.ziip.PhoneValidator
import com.zenrelin.common.validator.ziip.UsaStateCodeValidator
import com.zenrelin.common.validator.ziip.UsaZipCodeValidator
import org.koin.dsl.module

/**
 * Every entry is a factory, so each injection builds a new validator instead of sharing one
 * instance.
 */
val validatorModule = module {

    factory { UsaZipCodeValidator(get()) }

    factory { UsaStateCodeValidator(get()) }

    factory { PhoneValidator(get()) }

    // Besides the container-supplied dependency, this entry alone is given a fixed string resource
    // id, validator_field_empty_error.
    factory {
        NonEmptyOrBlankTextValidator(
            get(),
            R.string.validator_field_empty_error
        )
    }
    factory { CreditCardNumberValidator(get()) }

    factory { CreditCardExpiryDateValidator(get()) }

    factory { CreditCardSecurityCodeValidator(get()) }

    factory { PasswordValidator(get()) }

    factory { EmailValidator(get()) }

    factory { FirstNameValidator(get()) }

    factory { LastNameValidator(get()) }

    // Koin resolves both get() calls by their parameter types. Each type must be registered in the
    // container, or injection fails at runtime.
    factory { ChangePasswordValidator(get(), get()) }
}
