package com.zenrelin.data.login

import http.ApiErrors
import logging.Log
import result.Failure
import result.Success

internal object LoginRepositoryResetPassword2 : (Throwable) -> Any {
    override fun invoke(exception: Throwable): Any {
        val statusCode = ApiErrors.statusCode(exception)
        // A 404 still yields Success(Unit), like the success path; only other errors are logged.
        return if (statusCode == 404) {
            Success(Unit)
        } else {
            Log.log.inf(exception, "Could not reset password")
            Failure(exception)
        }
    }
}
