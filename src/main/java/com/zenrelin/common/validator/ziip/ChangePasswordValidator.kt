/*
 * Validates a change-password form with three fields: the current password, the new password and
 * the repeated new password. Each field is a MutableLiveData whose setValue, postValue and
 * onActive put that field into a copy of the PasswordInputData snapshot. The whole snapshot is
 * then passed to validate or postValidate, and the result for each field is read back through
 * resultFor with that field's rule tag. Every field is first checked by the injected
 * PasswordValidator, and the repeated password is compared with the new one only after it passes
 * those checks on its own.
 */
package com.zenrelin.common.validator.ziip

import android.content.Context
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.zenrelin.china.R
import com.zenrelin.common.validator.AbstractValidator
import validation.ValidationError
import validation.ValidationPassed
import validation.ValidationResult
import validation.ValidationRule
import validation.ValidationSuccess
import validation.extend

class ChangePasswordValidator(
    private val context: Context,
    private val passwordValidator: PasswordValidator
) : AbstractValidator<ChangePasswordValidator.PasswordInputData>() {
    /**
     * Returned when the repeated password passes the password checks but differs from the new
     * password; lazy, so the string resource is read only on first use.
     */
    private val errorEmptyValidationResult by lazy {
        ValidationError(context.getString(R.string.validator_password_repeat_error))
    }

    private val rules: Set<ValidationRule<PasswordInputData>> =
        setOf(
            ValidationRule(CURRENT_PASSWORD_RULE_TAG) {
                // Only the current password is checked by this rule, and its result is passed
                // through extend with the next field's tag before it is returned.
                passwordValidator.validate(currentPassword).extend(NEW_PASSWORD_RULE_TAG)
            },

            ValidationRule(NEW_PASSWORD_RULE_TAG) {
                passwordValidator.validate(newPassword).extend(REPEAT_NEW_PASSWORD_RULE_TAG)
            },

            ValidationRule(REPEAT_NEW_PASSWORD_RULE_TAG) {
                val result = passwordValidator.validate(repeatNewPassword)
                // Only a password that passes its own checks is compared with the new password
                if (result is ValidationPassed) {
                    // Example: if both pass the password checks, a new password "abc12345" with
                    // repeat "abc12345" gives ValidationSuccess, while repeat "abc12346" gives the
                    // repeat error.
                    if (newPassword == repeatNewPassword) ValidationSuccess else errorEmptyValidationResult
                } else {
                    result
                }
            }
        )

    /**
     * Before any input is stored, the copy starts from an empty PasswordInputData, so only this
     * field is set and the other two keep their last values or stay null.
     */
    val currentPasswordInput: MutableLiveData<CharSequence> = object: MutableLiveData<CharSequence>() {
        override fun onActive() {
            super.onActive()
            validate((input.value ?: PasswordInputData()).copy(currentPassword = value))
        }

        override fun postValue(value: CharSequence?) {
            super.postValue(value)
            // postValue may be called off the main thread, so it is paired with postValidate,
            // while setValue and onActive use validate.
            postValidate((input.value ?: PasswordInputData()).copy(currentPassword = value))
        }

        override fun setValue(value: CharSequence?) {
            super.setValue(value)
            validate((input.value ?: PasswordInputData()).copy(currentPassword = value))
        }
    }

    val newPasswordInput: MutableLiveData<CharSequence> = object: MutableLiveData<CharSequence>() {
        override fun onActive() {
            super.onActive()
            validate((input.value ?: PasswordInputData()).copy(newPassword = value))
        }

        override fun postValue(value: CharSequence?) {
            super.postValue(value)
            postValidate((input.value ?: PasswordInputData()).copy(newPassword = value))
        }

        override fun setValue(value: CharSequence?) {
            super.setValue(value)
            validate((input.value ?: PasswordInputData()).copy(newPassword = value))
        }
    }

    val repeatNewPasswordInput: MutableLiveData<CharSequence> = object: MutableLiveData<CharSequence>() {
        override fun onActive() {
            super.onActive()
            validate((input.value ?: PasswordInputData()).copy(repeatNewPassword = value))
        }

        override fun postValue(value: CharSequence?) {
            super.postValue(value)
            postValidate((input.value ?: PasswordInputData()).copy(repeatNewPassword = value))
        }

        override fun setValue(value: CharSequence?) {
            super.setValue(value)
            validate((input.value ?: PasswordInputData()).copy(repeatNewPassword = value))
        }
    }

    val currentPasswordResult: LiveData<ValidationResult> = resultFor(CURRENT_PASSWORD_RULE_TAG)

    val newPasswordResult: LiveData<ValidationResult> = resultFor(NEW_PASSWORD_RULE_TAG)

    val repeatNewPasswordResult: LiveData<ValidationResult> = resultFor(REPEAT_NEW_PASSWORD_RULE_TAG)

    /**
     * Runs after rules and the three inputs exist, because Kotlin runs property initialisers and
     * init blocks in declaration order; it validates an all-null snapshot once at construction.
     */
    init {
        validate(PasswordInputData())
    }

    override fun getRules(): Set<ValidationRule<PasswordInputData>> = rules

    data class PasswordInputData(
        val currentPassword: CharSequence? = null,
        val newPassword: CharSequence? = null,
        val repeatNewPassword: CharSequence? = null
    )

    companion object {
        private const val CURRENT_PASSWORD_RULE_TAG = "CURRENT_PASSWORD_RULE_TAG"
        private const val NEW_PASSWORD_RULE_TAG = "NEW_PASSWORD_RULE_TAG"
        private const val REPEAT_NEW_PASSWORD_RULE_TAG = "REPEAT_NEW_PASSWORD_RULE_TAG"
    }
}
