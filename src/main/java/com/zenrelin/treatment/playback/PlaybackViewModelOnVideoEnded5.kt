package com.zenrelin.treatment.playback

import com.zenrelin.ui.viewModels.setValueOnMain
import events.UiEvent

internal class PlaybackViewModelOnVideoEnded5(
    private val viewModel: PlaybackViewModel,
) : (Float) -> Unit {
    override fun invoke(it: Float) {
        // Progress values from 0 to 1 are set as one-shot events on the main thread.
        setValueOnMain(viewModel.progressLiveData, UiEvent(it))
    }
}
