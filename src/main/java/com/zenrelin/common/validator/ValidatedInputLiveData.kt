/*
 * Reruns a validator on each value of a source LiveData and publishes the result. It assigns only
 * when the result differs from the current one, so equal results don't notify observers again.
 */
package com.zenrelin.common.validator

import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import com.zenrelin.common.validator.ziip.Validator
import validation.ValidationResult

class ValidatedInputLiveData(
    private val source: LiveData<out Any?>,
    private val validator: Validator
) : MediatorLiveData<ValidationResult>() {

    init {
        addSource(source) {
            val newValue = validator.validate(it)
            if (value != newValue) value = newValue

        }
    }

    override fun onActive() {
        super.onActive()
        val currentValue = source.value
        // On activation the current source value is revalidated, but a null value is skipped.
        if (currentValue != null) {
            val newValue = validator.validate(currentValue)
            if (value != newValue) {
                value = newValue
            }
        }
    }
}
