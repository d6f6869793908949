/*
 * Builds a ValidResult from a value, a list of nullable messages and optional text.
 */
package com.zenrelin.common.validator

import validation.ValidResult

object ValidResultFactory : (Any?, List<String?>, CharSequence?) -> ValidResult {
    override fun invoke(
        p1: Any?,
        p2: List<String?>,
        p3: CharSequence?
    ): ValidResult {
        return ValidResult(p1, p2, p3)
    }
}
