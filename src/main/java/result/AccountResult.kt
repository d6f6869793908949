package result

import io.reactivex.functions.Function

/**
 * The outcome of a repository call as the screens observe it: Loading while it runs, then Success
 * with its value or Failure with its error.
 */
sealed class AccountResult<out T> {

    data class Success<out T>(val value: T) : AccountResult<T>()

    data class Failure(val error: Throwable) : AccountResult<Nothing>()

    object Loading : AccountResult<Nothing>()

    /**
     * Wraps each value of a stream as a Success.
     */
    object Mapper : Function<Any, AccountResult<*>> {
        override fun apply(value: Any): AccountResult<*> = Success(value)
    }
}
