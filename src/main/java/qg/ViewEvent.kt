package qg

/** What a screen shows: loading, an error, or its content. */
sealed class ViewEvent {
    object Loading : ViewEvent()
    object Error : ViewEvent()
    data class Content<out T>(val content: T) : ViewEvent()
}
