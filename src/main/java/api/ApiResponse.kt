package api

/**
 * A value that may be absent, as the local sources and repositories hand it on: a stored
 * preference, the signed-in user, a response's data.
 */
class ApiResponse<out T>(val value: T?) {

    /** The value, or null when it is absent. */
    fun unwrap(): T? = value

    fun isPresent(): Boolean = value != null

    /** The value; NoSuchElementException when it is absent. */
    fun get(): T = value ?: throw NoSuchElementException("No value present")

    /** The value mapped, absent when this one is or when transform gives null. */
    fun <R> map(transform: (T) -> R?): ApiResponse<R> = ApiResponse(value?.let(transform))
}
