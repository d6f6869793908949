/*
 * Publishes each playback UI state to the view model's state LiveData, wrapped in a LoadingState,
 * through postValueSafely.
 */
package com.zenrelin.treatment.playback

import com.zenrelin.ui.viewModels.postValueSafely
import com.zenrelin.ui.state.LoadingState

internal class PostPlaybackState(
    private val viewModel: PlaybackViewModel,
) : (PlaybackUiState) -> Unit {
    override fun invoke(it: PlaybackUiState) {
        postValueSafely(viewModel.stateLiveData, LoadingState(it))
    }
}
