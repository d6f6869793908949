package errors

/**
 * An error that a screen shows, with the action that retries what failed.
 */
class ErrorState(val error: Any?, val action: (() -> Unit)? = null)
