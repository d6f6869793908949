package com.zenrelin.treatment.playback

import com.zenrelin.ui.viewModels.postValueSafely
import events.UiEvent
import java.util.concurrent.TimeUnit

internal class PlaybackViewModelInitListeners4(
    private val viewModel: PlaybackViewModel,
) : (Long) -> Unit {
    override fun invoke(it: Long) {
        // Start and end are stored in seconds but sent in milliseconds, for example 90 becomes
        // 90000. A missing end time stays null.
        postValueSafely(
            viewModel.playbackRangeLiveData,
            UiEvent(
                PlaybackListener(
                    TimeUnit.SECONDS.toMillis(viewModel.uiState.treatment.startTimeSeconds),
                    viewModel.uiState.treatment.endTimeSeconds?.let(TimeUnit.SECONDS::toMillis),
                )
            )
        )
    }
}
