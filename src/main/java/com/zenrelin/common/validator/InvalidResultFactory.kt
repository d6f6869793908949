/*
 * Builds an InvalidResult from a value, a list of nullable messages and optional text.
 */
package com.zenrelin.common.validator

import validation.InvalidResult

object InvalidResultFactory : (Any?, List<String?>, CharSequence?) -> InvalidResult {
    override fun invoke(
        p1: Any?,
        p2: List<String?>,
        p3: CharSequence?
    ): InvalidResult {
        return InvalidResult(p1, p2, p3)
    }
}
