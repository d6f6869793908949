/*
 * Wraps each countdown progress value in a UI event and sets it at once on segmentProgress, so it
 * must be called on the main thread.
 */
package com.zenrelin.treatment.playback

import com.zenrelin.ui.viewModels.setValueOnMain
import events.Event as UiEvent

internal class SetCountdownProgress(
    private val viewModel: PlaybackViewModel,
) : (Float) -> Unit {
    override fun invoke(it: Float) {
        setValueOnMain(viewModel.segmentProgress, UiEvent(it))
    }
}
