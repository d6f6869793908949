package errors

import network.ApiErrors

/** True when the error is a failure to reach the server. */
fun Throwable.isNetworkProblem(): Boolean = ApiErrors.isNetworkError(this)
