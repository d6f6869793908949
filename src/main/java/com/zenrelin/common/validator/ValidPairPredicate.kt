/*
 * Accepts a (value, result) pair only when its second element is a ValidResult, ignoring the
 * value.
 */
package com.zenrelin.common.validator

import validation.ValidResult
import validation.ValidationResult

object ValidPairPredicate : (Pair<Any?, ValidationResult>) -> Boolean {
    override fun invoke(p1: Pair<Any?, ValidationResult>): Boolean {
        return p1.second is ValidResult
    }
}
