/*
 * Turns a failed registration into a Failure, reporting every failure to analytics and returning a
 * dedicated exception when the email is already taken.
 */
package com.zenrelin.data.login

import com.zenrelin.commonKotlin.model.Response
import http.ApiErrors
import logging.Log
import com.zenrelin.commonKotlin.model.Response.Failure
import java.net.HttpURLConnection

internal class RegisterError(
    val repository: LoginRepositoryImpl
) : (Throwable) -> Response<Nothing> {

    override fun invoke(exception: Throwable): Response<Nothing> {
        // Every failure is reported; a 409 becomes EmailConflictException and returns without
        // logging.
        repository.analytics.reportError("Registration error.")
        val statusCode = ApiErrors.statusCode(exception)
        if (statusCode == HttpURLConnection.HTTP_CONFLICT) {
            return Failure(EmailConflictException)
        }
        // For example, a 500 reaches this point, is logged, and is returned as the Failure cause.
        Log.log.inf(exception, "Could not register")
        return Failure(exception)
    }
}
