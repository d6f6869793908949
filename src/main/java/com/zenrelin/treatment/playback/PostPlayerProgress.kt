/*
 * On each tick, posts an event with the current segment's bounds in milliseconds, read from the
 * view model's state at that moment; the tick value itself is unused.
 */
package com.zenrelin.treatment.playback

import com.zenrelin.ui.viewModels.postValueSafely
import events.Event as UiEvent
import java.util.concurrent.TimeUnit

internal class PostPlayerProgress(
    private val viewModel: PlaybackViewModel,
) : (Long) -> Unit {
    override fun invoke(it: Long) {
        // A segment from 12 s to 30 s gives PlaybackListener(12000, 30000); a segment with no end
        // keeps a null end.
        postValueSafely(
            viewModel.playerProgress,
            UiEvent(
                PlaybackListener(
                    TimeUnit.SECONDS.toMillis(viewModel.uiState.segment.startTimeSeconds),
                    viewModel.uiState.segment.endTimeSeconds?.let(TimeUnit.SECONDS::toMillis),
                )
            )
        )
    }
}
