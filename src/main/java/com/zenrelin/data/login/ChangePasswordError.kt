/*
 * Maps a failed password-change request to a Failure response, logging the exception and reporting
 * it to analytics before choosing which error to return.
 */
package com.zenrelin.data.login

import com.zenrelin.commonKotlin.model.Response
import http.ApiErrors
import logging.Log
import com.zenrelin.commonKotlin.model.Response.Failure
import java.net.HttpURLConnection

internal class ChangePasswordError(
    val repository: LoginRepositoryImpl
) : (Throwable) -> Response<Nothing> {

    override fun invoke(exception: Throwable): Response<Nothing> {
        Log.log.inf(exception, "Could not change password")
        repository.analytics.reportError("Update failed.")
        // For example, a 500 leaves the original exception as the Failure cause.
        val statusCode = ApiErrors.statusCode(exception)
        // Every error is logged and reported; 403 becomes InvalidCredentialsException, others pass
        // through unchanged.
        return Failure(if (statusCode == HttpURLConnection.HTTP_FORBIDDEN) InvalidCredentialsException else exception)
    }
}
