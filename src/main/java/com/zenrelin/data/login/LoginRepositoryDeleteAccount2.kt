package com.zenrelin.data.login

import logging.Log
import result.Failure

internal object LoginRepositoryDeleteAccount2 : (Throwable) -> Any {
    override fun invoke(exception: Throwable): Any {
        // Logs the error and returns it unchanged inside a Failure.
        Log.log.inf(exception, "Could not initiate account deletion")
        return Failure(exception)
    }
}
