package com.zenrelin.ftue

/**
 * Hands each stored user state on to the walk-through's live state.
 */
internal class FtueWalkThroughViewModelInitListeners(
    private val viewModel: FtueWalkThroughViewModel
) : (Any) -> Any {
    override fun invoke(user: Any): Any {
        viewModel.liveState.postValue(user)
        return user
    }
}
