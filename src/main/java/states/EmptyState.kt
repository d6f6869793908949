package states

/**
 * A view state with nothing to show: an observing fragment only hides its loading indicator.
 */
object EmptyState
