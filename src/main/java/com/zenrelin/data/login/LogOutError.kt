/*
 * Turns a logout error into a Failure with the same throwable, after logging it with a fixed
 * message.
 */
package com.zenrelin.data.login

import com.zenrelin.commonKotlin.model.Response
import logging.Log
import com.zenrelin.commonKotlin.model.Response.Failure

internal object LogOutError : (Throwable) -> Response<Nothing> {
    override fun invoke(exception: Throwable): Response<Nothing> {
        Log.log.inf(exception, "Could not log out")
        return Failure(exception)
    }
}
