/*
 * Handler that ignores every result, used for the logout job.
 */
package com.zenrelin.settings

import result.AccountResult

internal object NoOpResultHandler : (AccountResult<*>) -> Unit {
	override fun invoke(result: AccountResult<*>) {
		// no op
	}
}
