package states

/**
 * What a screen's view flipper shows: its loading page, its content, its error page (with the
 * retry that the error offers) or its empty page ([EmptyState]).
 */
sealed class ViewState

object LoadingState : ViewState()

object ContentState : ViewState()

class ErrorState(val error: Throwable?, val onRetry: (() -> Unit)? = null) : ViewState()
