/*
 * Wraps each remaining-seconds count in a UI event and sets it at once on
 * autoplayRemainingSeconds, so it must be called on the main thread.
 */
package com.zenrelin.treatment.playback

import com.zenrelin.ui.viewModels.setValueOnMain
import events.Event as UiEvent

internal class SetAutoplayRemainingSeconds(
    private val viewModel: PlaybackViewModel,
) : (Long) -> Unit {
    override fun invoke(it: Long) {
        setValueOnMain(viewModel.autoplayRemainingSeconds, UiEvent(it))
    }
}
