/*
 * Resolves each validator from a fresh Koin context built on ValidatorModules.validatorModule and
 * compares the error message of each validate result with the app's string resources. Beyond
 * single values, it checks the LiveData a validator publishes after validation, the cross-field
 * rules of ChangePasswordValidator, and LiveDataValidation following a source LiveData. Koin
 * starts in @Before and stops in @After, so every test gets new validator instances and startKoin
 * never meets a running context.
 */
package com.zenrelin.common.validator

import android.app.Application
import androidx.lifecycle.MutableLiveData

import com.stripe.android.model.CardBrand
import com.zenrelin.china.R
import com.zenrelin.common.validator.di.ValidatorModules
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
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.android.ext.koin.androidContext
import org.koin.core.Koin
import org.koin.core.context.startKoin
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import validation.ValidResult
import java.util.Calendar

@RunWith(RobolectricTestRunner::class)
class ValidatorsTest {
    private val app: Application = RuntimeEnvironment.getApplication()
    /**
     * Set by startValidatorModule before each test. It is only valid until stopKoin runs in
     * stop().
     */
    private lateinit var koin: Koin

    @Before
    fun startValidatorModule() {
        koin = startKoin {
            androidContext(app)
            modules(ValidatorModules.validatorModule)
        }.koin
    }

    @After
    fun stop() = stopKoin()

    /** The error message for each value, null where it passes. */
    private fun <T> AbstractValidator<T>.errors(vararg values: T?) = values.map { validate(it).errorMessage() }

    @Test
    fun emptyFieldRulesRejectNullAndBlankAndPublishTheError() {
        // Each validator is paired with the message it must give for empty input. The check below
        // shows that null and whitespace-only input both fail, while text with surrounding spaces
        // passes.
        val cases = listOf(
            koin.get<FirstNameValidator>() to R.string.validator_first_name_empty_error,
            koin.get<LastNameValidator>() to R.string.validator_last_name_empty_error,
            koin.get<NonEmptyOrBlankTextValidator>() to R.string.validator_field_empty_error,
        )
        for ((validator, message) in cases) {
            assertEquals(listOf(app.getString(message), app.getString(message), null), validator.errors(null, "   ", " Ann "))
            // Validating "" separately checks the published state: hasError becomes true,
            // errorMessage carries the same text, and isValid() reports false.
            validator.validate("")
            assertEquals(true, validator.hasError.value)
            assertEquals(app.getString(message), validator.errorMessage.value)
            assertFalse(validator.isValid())
        }
        // The password validator uses the same empty rule. The last value validated, " a ",
        // passes, so isInvalidLiveData then reads false and errorTextLiveData reads null.
        val password = koin.get<PasswordValidator>()
        val passwordEmpty = app.getString(R.string.validator_password_empty_error)
        assertEquals(listOf(passwordEmpty, passwordEmpty, null), password.errors(null, "  ", " a "))
        assertEquals(false, password.isInvalidLiveData.value)
        assertNull(password.errorTextLiveData.value)
    }

    @Test
    fun emailNeedsAValueInEmailForm() {
        val email = koin.get<EmailValidator>()
        // Null gives the empty error. "ann@" and the address with a leading space both give the
        // format error, so the value is not trimmed before the format check.
        assertEquals(
            listOf(
                app.getString(R.string.validator_email_empty_error),
                app.getString(R.string.validator_email_format_error),
                app.getString(R.string.validator_email_format_error),
                null
            ),
            email.errors(null, "ann@", " ann@example.com", "ann@example.com")
        )
    }

    @Test
    fun phoneNeedsTenDigitsZipFiveDigitsAndStateACode() {
        val phoneError = app.getString(R.string.validator_phone_length_error)
        // "(555) 123-4567" passes despite its parentheses, space and hyphen. "555 123 456" has
        // only nine digits and fails.
        assertEquals(listOf(phoneError, phoneError, null), koin.get<PhoneValidator>().errors("", "555 123 456", "(555) 123-4567"))

        val zipError = app.getString(R.string.validator_us_zip_error)
        // Only exactly five digits pass. The longer form "12345-6789" is refused like the
        // too-short "1234".
        assertEquals(listOf(zipError, zipError, zipError, null), koin.get<UsaZipCodeValidator>().errors("", "1234", "12345-6789", "12345"))

        val stateError = app.getString(R.string.validator_us_state_error)
        // Lower-case "ca" passes, so case does not matter. "XX" is refused.
        assertEquals(listOf(stateError, stateError, null, null), koin.get<UsaStateCodeValidator>().errors("", "XX", "ca", "NY"))
    }

    @Test
    fun cardNumberFollowsItsFlagAndExpiryDateItsFormAndMonth() {
        val numberError = app.getString(R.string.validator_card_number_error)
        // This validator takes a Boolean, so it judges a validity flag computed elsewhere: null
        // and false fail, and true passes.
        assertEquals(listOf(numberError, numberError, null), koin.get<CreditCardNumberValidator>().errors(null, false, true))

        // Both values are built from the current Calendar as zero-padded MM/YY, so the test holds
        // whenever it runs. The current month passes, while December of last year is already past.
        val now = Calendar.getInstance()
        val thisMonth = "%02d/%02d".format(now.get(Calendar.MONTH) + 1, now.get(Calendar.YEAR) % 100)
        val lastYear = "12/%02d".format((now.get(Calendar.YEAR) - 1) % 100)
        // Blank " " counts as empty. "3/27" fails the format with its single-digit month, and
        // "13/30" fails because month 13 is out of range.
        assertEquals(
            listOf(
                app.getString(R.string.validator_card_expiry_date_empty_error),
                app.getString(R.string.validator_card_expiry_date_format_error),
                app.getString(R.string.validator_card_expiry_date_format_error),
                app.getString(R.string.validator_card_expiry_date_passed_date_error),
                null
            ),
            koin.get<CreditCardExpiryDateValidator>().errors(" ", "3/27", "13/30", lastYear, thisMonth)
        )
    }

    @Test
    fun securityCodeLengthComesFromTheCardBrand() {
        // Each input is a brand and code pair, and the required length comes from the brand. Visa
        // needs 3 digits. American Express accepts "1 234", so the space does not count against
        // its four digits. An unknown brand accepts 3 or 4 digits. These messages are compared as
        // literal text rather than resources.
        val code = koin.get<CreditCardSecurityCodeValidator>()
        assertEquals(
            listOf(
                null,
                "The security code must have 3 digits",
                null,
                "The security code must have 3 or 4 digits"
            ),
            code.errors(CardBrand.Visa to "123", CardBrand.Visa to "12", CardBrand.AmericanExpress to "1 234", CardBrand.Unknown to "12")
        )
    }

    @Test
    fun changePasswordChecksEachFieldAndTheRepeatAgainstTheNewPassword() {
        val validator = koin.get<ChangePasswordValidator>()
        val empty = app.getString(R.string.validator_password_empty_error)
        // Before any input is set, the current-password result already holds the empty error. So
        // results exist from the inputs' initial values, and the !! cannot fail here.
        assertEquals(empty, validator.currentPasswordResult.value!!.errorMessage())

        validator.currentPasswordInput.value = "old"
        validator.newPasswordInput.value = "new-one"
        validator.repeatNewPasswordInput.value = "new-two"
        assertTrue(validator.currentPasswordResult.value is ValidResult)
        assertTrue(validator.newPasswordResult.value is ValidResult)
        // Each field is valid on its own, but the repeat differs from the new password and gets
        // the repeat error.
        assertEquals(app.getString(R.string.validator_password_repeat_error), validator.repeatNewPasswordResult.value!!.errorMessage())

        // The results follow their inputs live. Matching the repeat makes it valid, and clearing
        // the new password turns its result back to the empty error.
        validator.repeatNewPasswordInput.value = "new-one"
        assertTrue(validator.repeatNewPasswordResult.value is ValidResult)
        validator.newPasswordInput.value = ""
        assertEquals(empty, validator.newPasswordResult.value!!.errorMessage())
        // Each icon LiveData gets an observer before its value is read, which LiveData built on
        // MediatorLiveData needs before it passes source values through. The valid current
        // password gives false and the failing new password gives true.
        assertEquals(
            listOf(false, true),
            listOf(validator.currentPasswordResult, validator.newPasswordResult).map { it.passwordErrorIcon().apply { observeForever {} }.value }
        )
    }

    @Test
    fun validatedInputFollowsItsSource() {
        // LiveDataValidation revalidates on each source change. Both derived LiveData are observed
        // forever so they follow every value: blank gives true and the field-empty message, while
        // "Hello" gives false and null.
        val source = MutableLiveData<String?>()
        val validation = LiveDataValidation(source, koin.get<NonEmptyOrBlankTextValidator>())
        val errorState = validation.toErrorStateLiveData().apply { observeForever {} }
        val errorText = validation.toErrorTextLiveData().apply { observeForever {} }

        source.value = "  "
        assertEquals(true, errorState.value)
        assertEquals(app.getString(R.string.validator_field_empty_error), errorText.value)
        source.value = "Hello"
        assertEquals(false, errorState.value)
        assertNull(errorText.value)
    }
}
