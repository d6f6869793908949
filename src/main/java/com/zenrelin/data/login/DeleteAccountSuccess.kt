/*
 * Maps any response of the account deletion, whatever its subtype or data, to Success(Unit).
 */
package com.zenrelin.data.login

import com.zenrelin.commonKotlin.model.Response
import com.zenrelin.commonKotlin.model.Response.Success

internal object DeleteAccountSuccess : (Response<*>) -> Response<Unit> {
    override fun invoke(response: Response<*>): Response<Unit> {
        return Success(Unit)
    }
}
