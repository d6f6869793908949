/*
 * Maps a failed password-reset request to a Response in which a 404 also counts as success.
 */
package com.zenrelin.data.login

import com.zenrelin.commonKotlin.model.Response
import http.ApiErrors
import logging.Log
import com.zenrelin.commonKotlin.model.Response.Failure
import java.net.HttpURLConnection
import com.zenrelin.commonKotlin.model.Response.Success

internal object ResetPasswordError : (Throwable) -> Response<Unit> {
    override fun invoke(exception: Throwable): Response<Unit> {
        val statusCode = ApiErrors.statusCode(exception)
        // A 404 still yields Success(Unit), like the success path; only other errors are logged.
        return if (statusCode == HttpURLConnection.HTTP_NOT_FOUND) {
            Success(Unit)
        } else {
            Log.log.inf(exception, "Could not reset password")
            Failure(exception)
        }
    }
}
