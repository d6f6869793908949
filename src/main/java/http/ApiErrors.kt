package http

import com.zenrelin.commonKotlin.model.error.ApiErrorResponse
import retrofit2.HttpException

object ApiErrors {
    /**
     * The HTTP status of a failed call: of the HttpException, or of the ApiErrorResponse read from
     * its body. Null for any other error, such as no connection.
     */
    fun statusCode(error: Throwable): Int? = when (error) {
        is HttpException -> error.code()
        is ApiErrorResponse -> (error.cause as? HttpException)?.code() ?: error.code
        else -> null
    }
}
