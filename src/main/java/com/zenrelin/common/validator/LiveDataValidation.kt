/*
 * Derives an error flag and error text from a ValidationResult stream, plus password-named
 * aliases; LiveDataValidation is another name for ValidatedInputLiveData.
 */
package com.zenrelin.common.validator

import androidx.lifecycle.LiveData
import androidx.lifecycle.Transformations
import validation.ValidResult
import validation.ValidationResult

typealias LiveDataValidation = ValidatedInputLiveData

/**
 * True while the result is not valid.
 */
fun LiveData<ValidationResult>.toErrorStateLiveData(): LiveData<Boolean> =
    Transformations.map(this) { it !is ValidResult }

/**
 * Emits the error message of each result as it arrives.
 */
fun LiveData<ValidationResult>.toErrorTextLiveData(): LiveData<String?> =
    Transformations.map(this) { it.errorMessage() }

/**
 * Alias of toErrorStateLiveData under a password name.
 */
fun LiveData<ValidationResult>.passwordErrorIcon(): LiveData<Boolean> = toErrorStateLiveData()

fun LiveData<ValidationResult>.passwordError(): LiveData<String?> = toErrorTextLiveData()
