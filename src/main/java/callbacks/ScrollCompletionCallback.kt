package callbacks

/**
 * Told when a scroll to a target view has been made.
 */
fun interface ScrollCompletionCallback {
    fun onScrollCompleted()
}
