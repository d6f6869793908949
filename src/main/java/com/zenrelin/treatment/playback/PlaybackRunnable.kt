/*
 * Runs one of four view model actions as an Rx Action, chosen by kind: hide the HUD, start
 * playback, finish a sync, or toggle the HUD for any other kind. Kind 2 hands a kind 3 instance of
 * this class to completable, which chains a later HUD toggle.
 */
package com.zenrelin.treatment.playback

import com.zenrelin.ui.ext.HapticFeedbackType
import com.zenrelin.ui.viewModels.postValueSafely
import events.Event as UiEvent
import io.reactivex.functions.Action
import io.reactivex.internal.operators.completable.b_2
import java.util.concurrent.TimeUnit

class PlaybackRunnable(
    val viewModel: PlaybackViewModel,
    val kind: Int,
) : Action {
    override fun run() {
        when (kind) {
            0 -> viewModel.run {
                // The action only runs when the HUD is visible, so a run after the HUD is already
                // hidden changes nothing.
                if (uiState.hudVisible) {
                    updateState(uiState.copy(overlayMode = PlaybackViewModel.OverlayMode.IMMERSIVE))
                }
            }
            1 -> viewModel.onPlay()
            2 -> viewModel.run {
                postValueSafely(vibrateEvent, UiEvent(HapticFeedbackType.SUCCESS))
                updateState(uiState.copy(syncState = PlaybackViewModel.SyncState.COMPLETE))
                // This reads the state after the COMPLETE update. copy keeps pendingSync, so the
                // check sees the earlier count.
                if (uiState.pendingSync > 0) {
                    postValueSafely(
                        seekPlayer,
                        UiEvent(TimeUnit.SECONDS.toMillis(uiState.segment.startTimeSeconds))
                    )
                }
                // The kind 3 instance falls to the else branch, so when it runs it calls
                // toggleHud.
                completable(b_2.b.n(2L, TimeUnit.SECONDS), null, PlaybackRunnable(this, 3))
            }

            else -> viewModel.toggleHud()
        }
    }
}
