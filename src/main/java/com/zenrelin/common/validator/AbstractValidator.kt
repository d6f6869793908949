/*
 * Base for validators that publish their outcome to LiveData. validate writes with setValue on the
 * calling thread and returns the overall result; postValidate writes with postValue, so it can run
 * off the main thread. Both go through publish, which evaluates all rules before writing anything,
 * so observers never see a partial update.
 */
package com.zenrelin.common.validator

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.zenrelin.common.validator.ziip.Validator
import validation.ValidResult
import validation.ValidationResult
import validation.ValidationRule

/**
 * Runs every rule on a value and publishes the outcome: the value checked, each rule's result by
 * its tag, and the overall result (the first failing rule's, else valid) as error flag and text.
 */
abstract class AbstractValidator<T>(private val defaultRules: Set<ValidationRule<T>> = setOf()) : Validator {
    /**
     * Created on demand by resultFor, so an observer can subscribe to a tag before any validation
     * runs.
     */
    private val ruleResults = mutableMapOf<String, MutableLiveData<ValidationResult>>()

    val input: LiveData<T?> = MutableLiveData()
    val result: LiveData<ValidationResult> = MutableLiveData()
    val hasError: LiveData<Boolean> = MutableLiveData()
    val isInvalidLiveData: LiveData<Boolean> get() = hasError
    val isValid: LiveData<Boolean> = MutableLiveData()
    val errorMessage: LiveData<String?> = MutableLiveData()
    val errorTextLiveData: LiveData<String?> get() = errorMessage

    /**
     * Subclasses may override this; publish calls it anew on every run.
     */
    open fun getRules(): Set<ValidationRule<T>> = defaultRules

    fun resultFor(tag: String): LiveData<ValidationResult> = ruleResults.getOrPut(tag) { MutableLiveData() }

    /**
     * False before the first validation, as result starts with no value.
     */
    fun isValid(): Boolean = result.value is ValidResult

    protected fun Boolean?.isValid(): Boolean = this == true

    @Suppress("UNCHECKED_CAST")
    override fun validate(value: Any?): ValidationResult = publish(value as T?, post = false)

    fun postValidate(value: T?) {
        publish(value, post = true)
    }

    @Suppress("UNCHECKED_CAST")
    private fun publish(value: T?, post: Boolean): ValidationResult {
        // setValue requires the main thread; postValue hands delivery to it.
        fun <V> LiveData<V>.put(newValue: V) =
            (this as MutableLiveData<V>).run { if (post) postValue(newValue) else setValue(newValue) }

        val results = getRules().map { rule -> rule.tag to rule.validate(value as T, value) }
        // Rules are checked in getRules' iteration order, so when two fail, the first one iterated
        // gives the error message.
        val overall = results.map { it.second }.firstOrNull { it !is ValidResult } ?: ValidationResult.Valid
        // The input is written first and the overall result after the per-tag results, all in the
        // same call.
        input.put(value)
        results.forEach { (tag, ruleResult) -> resultFor(tag).put(ruleResult) }
        result.put(overall)
        hasError.put(overall !is ValidResult)
        isValid.put(overall is ValidResult)
        errorMessage.put(overall.errorMessage())
        return overall
    }
}
