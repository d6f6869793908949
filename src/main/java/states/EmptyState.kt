package states

/**
 * A view state with nothing to show: a screen shows its empty page.
 */
object EmptyState : ViewState()
