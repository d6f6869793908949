/*
 * Handles player callbacks for a PlaybackFragment and pushes the results into its view model and
 * HUD. Errors post a modal message and mark playback stopped, and cues reach the HUD only while
 * the fragment is resumed. On each state change it sets up the seek bar when ready, and when
 * playback ends it either starts an autoplay countdown or goes back to the dashboard. It then
 * tracks reloadRequested across idle states and refreshes buffering, playing and position in the
 * view model. The countdown uses two tagged Rx streams on the view model: one for whole seconds
 * and one for progress.
 */
package com.zenrelin.treatment.playback

import androidx.lifecycle.Lifecycle
import com.google.android.exoplayer2.PlaybackException
import com.google.android.exoplayer2.Player
import com.google.android.exoplayer2.text.Cue
import com.google.android.exoplayer2.upstream.HttpDataSource
import com.zenrelin.china.R
import com.zenrelin.ui.viewModels.postValueSafely
import events.Event as UiEvent
import io.reactivex.Observable
import java.util.concurrent.TimeUnit
import com.zenrelin.ui.state.ModalMessage as ErrorMessage

class PlaybackPlayerListener(val fragment: PlaybackFragment) : Player.Listener {

    override fun onPlayerError(error: PlaybackException) {
        with(fragment) {
            // A cause of HttpDataSourceException gives the connection-lost message, and every
            // other cause, including a null cause, gives the generic one.
            postValueSafely(
                viewModel.modalMessage,
                when (error.cause) {
                    is HttpDataSource.HttpDataSourceException -> ErrorMessage(
                        R.string.error_connection_lost_description,
                        R.string.error_connection_lost_title,
                        false,
                    )

                    else -> ErrorMessage(
                        R.string.generic_error_description,
                        R.string.generic_error_title,
                        false,
                    )
                }
            )
            player.u(false)
            viewModel.setPlaying(false)
        }
    }

    override fun onCues(cues: MutableList<Cue>) {
        with(fragment) {
            // Cues that arrive before the fragment reaches RESUMED, or after it drops below it,
            // are dropped rather than written to the HUD.
            if (lifecycle.currentState < Lifecycle.State.RESUMED) return
            viewBinding.hvPlaybackHud.setSubtitles(cues)
        }
    }

    override fun onPlayerStateChanged(playWhenReady: Boolean, playbackState: Int) {
        with(fragment) {
            when (playbackState) {
                Player.STATE_READY -> run {
                    // The seek bar's max and progress are narrowed with toInt and refreshed on
                    // every transition into STATE_READY.
                    viewBinding.hvPlaybackHud.seekBar.max = player.K0().toInt()
                    viewBinding.hvPlaybackHud.seekBar.progress = player.j1().toInt()
                }

                Player.STATE_ENDED -> run {
                    // The next treatment is the first entry of remainingTreatments, kept only when
                    // isNextAvailable and autoplayEnabled are both true. A null or empty list, or
                    // either flag being false, sends the user to the dashboard.
                    val nextTreatment = viewModel.uiState.let { state ->
                        state.remainingTreatments?.firstOrNull()
                            ?.takeIf { state.isNextAvailable && state.autoplayEnabled }
                    }
                    if (nextTreatment == null) {
                        postValueSafely(viewModel.navigateToCpDashboard, UiEvent(Unit))
                    } else {
                        // Before the new countdown starts, stopAutoplay is called and state is
                        // reset to the countdown overlay with pendingSync 0 and countdownCount 1.
                        viewModel.stopAutoplay()
                        viewModel.updateState(
                            viewModel.uiState.copy(
                                overlayMode = PlaybackViewModel.OverlayMode.AUTOPLAY_COUNTDOWN,
                                pendingSync = 0,
                                countdownCount = 1,
                            )
                        )
                        // take(countdownSeconds + 1) keeps 11 ticks, numbered 0 through 10, over
                        // ten seconds. countdownMillis is 10000 and sets the length of the
                        // progress stream below.
                        val countdownSeconds = 10L
                        val countdownMillis = TimeUnit.SECONDS.toMillis(countdownSeconds)
                        // The first tick arrives at once and shows 10. When this stream
                        // finishes or is disposed, doFinally runs PlaybackRunnable kind 1, which
                        // calls onPlay.
                        Observable.interval(0L, 1, TimeUnit.SECONDS)
                            .take(countdownSeconds + 1)
                            .map(CountdownSecondsLeft())
                            .subscribeOn(viewModel.ioScheduler)
                            .observeOn(viewModel.mainScheduler)
                            .doFinally(PlaybackRunnable(viewModel, 1))
                            .let {
                                viewModel.subscribeObservable(
                                    it,
                                    viewModel.countdownTag,
                                    onNext = SetAutoplayRemainingSeconds(viewModel),
                                )
                            }
                        // The progress stream starts after 200 ms and ticks every 50 ms with no
                        // take, so it runs until it is disposed under progressTag.
                        // CountdownProgress receives 10000f as its total.
                        Observable.interval(200L, 50L, TimeUnit.MILLISECONDS)
                            .map(CountdownProgress(countdownMillis.toFloat()))
                            .subscribeOn(viewModel.ioScheduler)
                            .observeOn(viewModel.mainScheduler)
                            .let {
                                viewModel.subscribeObservable(
                                    it,
                                    viewModel.progressTag,
                                    onNext = SetCountdownProgress(viewModel),
                                )
                            }
                    }
                }
            }
            // return@run leaves only this block, so the buffering, playing and position updates
            // below still run on every state change.
            run {
                // Remember playWhenReady the first time the player goes idle with an error
                if (playbackState == Player.STATE_IDLE) {
                    player.V1()
                    // A second idle while reloadRequested is already set skips this branch and
                    // falls through to the reset check below, so the first recorded value is not
                    // overwritten.
                    if (player.k.X1.f != null && reloadRequested == null) {
                        reloadRequested = playWhenReady
                        return@run
                    }
                }
                player.V1()
                if (player.k.X1.f == null) {
                    // Once f is null, reloadRequested is reset so the next idle-with-error can record
                    // again.
                    reloadRequested = null
                }
            }
            viewModel.updateState(viewModel.uiState.copy(isBuffering = playbackState == Player.STATE_BUFFERING))
            // Playing is true only when S() equals STATE_READY, L() is true and F0() equals
            // PLAYBACK_SUPPRESSION_REASON_NONE. The playWhenReady argument does not feed into
            // this.
            viewModel.setPlaying(
                player.S() == Player.STATE_READY &&
                    player.L() &&
                    player.F0() == Player.PLAYBACK_SUPPRESSION_REASON_NONE
            )
            viewModel.updatePosition(player.j1())
        }
    }

}
