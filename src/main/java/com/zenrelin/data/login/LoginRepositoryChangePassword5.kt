package com.zenrelin.data.login

import http.ApiErrors
import logging.Log
import result.Failure

internal class LoginRepositoryChangePassword5(
    val repository: LoginRepositoryImpl
) : (Throwable) -> Any {

    override fun invoke(exception: Throwable): Any {
        Log.log.inf(exception, "Could not change password")
        repository.analytics.reportError("Update failed.")
        val statusCode = ApiErrors.statusCode(exception)
        // Every error is logged and reported; 403 becomes InvalidCredentialsException, others pass
        // through unchanged.
        return Failure(if (statusCode == 403) InvalidCredentialsException else exception)
    }
}
