/*
 * Turns a failed profile update into a Failure after logging it and tracking a "Profile - Error"
 * analytics event.
 */
package com.zenrelin.data.login

import com.zenrelin.commonKotlin.model.Response
import http.ApiErrors
import logging.Log
import com.zenrelin.commonKotlin.model.Response.Failure
import java.net.HttpURLConnection

internal class UpdateProfileError(
    val repository: LoginRepositoryImpl
) : (Throwable) -> Response<Nothing> {

    override fun invoke(exception: Throwable): Response<Nothing> {
        Log.log.inf(exception, "Could not update profile")
        // Unlike the login, registration and password-change errors, this uses trackWithProperties
        // with a fixed message map instead of reportError.
        repository.analytics.trackWithProperties("Profile - Error", mapOf("message" to "Update error."))
        val statusCode = ApiErrors.statusCode(exception)
        // Errors are logged and tracked first; 409 becomes EmailConflictException, others pass
        // through unchanged.
        return Failure(if (statusCode == HttpURLConnection.HTTP_CONFLICT) EmailConflictException else exception)
    }
}
