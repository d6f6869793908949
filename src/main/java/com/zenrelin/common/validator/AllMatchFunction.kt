/*
 * Reports whether every (value, result) pair passes the given predicate; an empty list yields
 * true, as Kotlin's all does.
 */
package com.zenrelin.common.validator

import validation.ValidationResult

object AllMatchFunction : (List<Pair<Any?, ValidationResult>>, (Pair<Any?, ValidationResult>) -> Boolean) -> Boolean {
    override fun invoke(
        p1: List<Pair<Any?, ValidationResult>>,
        p2: (Pair<Any?, ValidationResult>) -> Boolean
    ): Boolean {
        return p1.all(p2)
    }
}
