/*
 * Turns an account-deletion error into a Failure with the same throwable, after logging it with a
 * fixed message.
 */
package com.zenrelin.data.login

import com.zenrelin.commonKotlin.model.Response
import logging.Log
import com.zenrelin.commonKotlin.model.Response.Failure

internal object DeleteAccountError : (Throwable) -> Response<Nothing> {
    override fun invoke(exception: Throwable): Response<Nothing> {
        Log.log.inf(exception, "Could not initiate account deletion")
        return Failure(exception)
    }
}
