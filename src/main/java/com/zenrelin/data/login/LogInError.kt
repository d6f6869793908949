/*
 * Converts a failed login into a Failure response. Wrong password and unknown email both become
 * the same InvalidCredentialsException, while analytics still records which case it was.
 */
package com.zenrelin.data.login

import com.zenrelin.commonKotlin.model.Response
import http.ApiErrors
import logging.Log
import com.zenrelin.commonKotlin.model.Response.Failure
import java.net.HttpURLConnection

internal class LogInError(
    val repository: LoginRepositoryImpl
) : (Throwable) -> Response<Nothing> {

    override fun invoke(exception: Throwable): Response<Nothing> {
        // error keeps the original exception unless the status is 403 or 404; for example, a 500
        // leaves it unchanged.
        var error: Throwable = exception
        val statusCode = ApiErrors.statusCode(exception)
        // 403 and 404 both become InvalidCredentialsException, each with its own analytics
        // message.
        if (statusCode == HttpURLConnection.HTTP_FORBIDDEN) {
            repository.analytics.reportError("The password you provided is incorrect.")
            error = InvalidCredentialsException
        } else if (statusCode == HttpURLConnection.HTTP_NOT_FOUND) {
            repository.analytics.reportError("We don't currently have an account with your email address.")
            error = InvalidCredentialsException
        } else {
            // Only other statuses are logged, and their original exception is returned.
            Log.log.inf(exception, "Could not log in")
        }
        // The caller sees one exception type for both credential cases, so it cannot tell them
        // apart.
        return Failure(error)
    }
}
