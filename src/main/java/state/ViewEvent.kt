package state

/**
 * What a screen's content shows: loading, the content, or an error with its retry.
 */
sealed class ViewEvent<out T> {
    object Loading : ViewEvent<Nothing>()

    data class Content<out T>(val value: T) : ViewEvent<T>()

    class Error(val error: Any?, val retry: () -> Unit) : ViewEvent<Nothing>()
}
