package com.zenrelin.commonKotlin.model

/**
 * The state of a request: Loading until it ends, then Success with the body or Failure with the
 * error. The services' calls give Success (ApiCallAdapterFactory); the net.ext functions turn a
 * stream into Loading, Success and Failure.
 */
sealed class Response<out T> {

    /**
     * The body of a Success; null for Loading and Failure.
     */
    open val data: T? get() = null

    data class Success<out T>(override val data: T) : Response<T>()

    data class Failure(val throwable: Throwable) : Response<Nothing>()

    object Loading : Response<Nothing>()

    /**
     * Throws the error of a Failure, or IllegalStateException when there is no body.
     */
    fun requireDataOrThrow(): T {
        if (this is Failure) throw throwable
        return checkNotNull(data) { "Response has no data: $this" }
    }

    /**
     * The body mapped from its server model, or the error as a failed Result.
     */
    fun <R> result(mapper: Mapper<T, R>): Result<R> = runCatching { mapper.fromServer(requireDataOrThrow()) }

    /**
     * Maps a server model to the app's model.
     */
    interface Mapper<in T, out R> {
        fun fromServer(model: T): R
    }
}
