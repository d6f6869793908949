package network

import java.io.IOException

/**
 * Tells the kinds of request errors apart.
 */
object ApiErrors {
    /** True when the request could not reach the server (no connection, timeout). */
    @JvmStatic
    fun isNetworkError(error: Throwable?): Boolean = error is IOException
}
