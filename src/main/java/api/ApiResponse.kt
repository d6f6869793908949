package api

/**
 * A value that may be absent, as the local sources and repositories hand it on: a stored
 * preference, the signed-in user, a response's data.
 */
class ApiResponse<out T>(private val value: T?) {

    /** The value, or null when it is absent. */
    fun unwrap(): T? = value
}
