package com.zenrelin.treatment.playback

import A2.V_2
import P2.o_2
import T2.v_2
import androidx.lifecycle.Lifecycle
import com.google.android.exoplayer2.D0_2
import com.google.android.exoplayer2.PlaybackException
import com.google.android.exoplayer2.Player
import com.google.android.exoplayer2.Q_2
import com.google.android.exoplayer2.T_2
import com.google.android.exoplayer2.e0_2
import com.google.android.exoplayer2.f0_2
import com.google.android.exoplayer2.h0_2
import com.google.android.exoplayer2.j0
import com.google.android.exoplayer2.metadata.Metadata
import com.google.android.exoplayer2.upstream.HttpDataSource
import com.zenrelin.china.R
import com.zenrelin.ui.viewModels.postValueSafely
import events.UiEvent
import io.reactivex.Observable
import java.util.concurrent.TimeUnit
import viewstate.ErrorMessage

class PlaybackPlayerListener(val fragment: PlaybackFragment) : Player.Listener {
    override fun a(i: Int) = Unit

    override fun b(v: v_2) = Unit

    override fun c(mediaItem: Int) = Unit

    override fun d(playbackState: Int) = Unit

    override fun f(playbackParameters: D0_2) = Unit

    override fun g(isPlaying: Boolean) = Unit

    override fun h() = Unit

    override fun i() = Unit

    override fun j(timeline: Q_2, reason: Int) = Unit

    override fun k(error: PlaybackException) {
        with(fragment) {
            postValueSafely(
                viewModel.errorLiveData,
                UiEvent(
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
            )
            player.u(false)
            // The view model is marked as not playing after the error event is posted.
            viewModel.setPlaying(false)
        }
    }

    override fun l(mediaMetadata: f0_2) = Unit

    override fun m(isLoading: Boolean) = Unit

    override fun o(cues: List<*>) {
        with(fragment) {
            // Cues that arrive before the fragment is resumed are dropped, so the HUD view is not
            // touched then.
            if (lifecycle.currentState < Lifecycle.State.RESUMED) return
            binding.hvPlaybackHud.setSubtitles(cues)
        }
    }

    override fun q(playbackState: Int, playWhenReady: Boolean) {
        with(fragment) {
            // Player states: 1 idle, 2 buffering, 3 ready, 4 ended
            when (playbackState) {
                3 -> run {
                    // Both values are truncated to Int to fit the seek bar.
                    binding.hvPlaybackHud.seekBar.max = player.K0().toInt()
                    binding.hvPlaybackHud.seekBar.progress = player.j1().toInt()
                }

                4 -> run {
                    // A next treatment exists only if the remaining list is non-empty and both
                    // isNextAvailable and autoplayEnabled are true.
                    val nextTreatment = viewModel.uiState.let { state ->
                        state.remainingTreatments?.firstOrNull()
                            ?.takeIf { state.isNextAvailable && state.autoplayEnabled }
                    }
                    // With no next treatment, a single autoplay event is posted and no countdown
                    // starts.
                    if (nextTreatment == null) {
                        postValueSafely(viewModel.autoplayLiveData, UiEvent(Unit))
                    } else {
                        // Any earlier autoplay is stopped first, so its streams do not overlap the
                        // new countdown.
                        viewModel.stopAutoplay()
                        viewModel.updateState(
                            viewModel.uiState.copy(
                                overlayMode = PlaybackViewModel.OverlayMode.AUTOPLAY_COUNTDOWN,
                                pendingSync = 0,
                                countdownCount = 1,
                            )
                        )
                        val countdownSeconds = 10L
                        val countdownMillis = TimeUnit.SECONDS.toMillis(countdownSeconds)
                        // The first tick arrives after 11 s and shows 10. When this stream
                        // finishes or is disposed, doFinally runs PlaybackRunnable kind 1, which
                        // calls onPlay.
                        Observable.interval(countdownSeconds + 1, 1, TimeUnit.SECONDS)
                            .map(PlaybackViewModelOnVideoEnded1())
                            .m(viewModel.ioScheduler)
                            .h(viewModel.mainScheduler)
                            .doFinally(PlaybackRunnable(viewModel, 1))
                            .let {
                                viewModel.subscribeObservable(
                                    it,
                                    viewModel.countdownTag,
                                    PlaybackViewModelOnVideoEnded3(viewModel),
                                )
                            }
                        // Progress starts after 200 ms and ticks every 50 ms. It is tracked under
                        // its own tag, separate from the seconds countdown.
                        Observable.interval(200L, 50L, TimeUnit.MILLISECONDS)
                            .map(PlaybackViewModelOnVideoEnded4(countdownMillis.toFloat()))
                            .m(viewModel.ioScheduler)
                            .h(viewModel.mainScheduler)
                            .let {
                                viewModel.subscribeObservable(
                                    it,
                                    viewModel.progressTag,
                                    PlaybackViewModelOnVideoEnded5(viewModel),
                                )
                            }
                    }
                }
            }
            run {
                // Remember playWhenReady the first time the player goes idle with an error
                if (playbackState == 1) {
                    player.V1()
                    if (player.k.X1.f != null && retryPending == null) {
                        // Returning here skips the clearing below, so the first stored value is
                        // kept until a callback finds f null.
                        retryPending = playWhenReady
                        return@run
                    }
                }
                player.V1()
                if (player.k.X1.f == null) {
                    // Once f is null, retryPending is reset so the next idle-with-error can record
                    // again.
                    retryPending = null
                }
            }
            // Loading is true only in state 2, buffering.
            viewModel.updateState(viewModel.uiState.copy(isLoading = playbackState == 2))
            // Playing is reported only when all three player checks hold together. Any other
            // combination reports false.
            viewModel.setPlaying(
                player.S() == 3 &&
                    player.L() &&
                    player.F0() == 0
            )
            // The position is pushed after every state change, whatever the state.
            viewModel.updatePosition(player.j1())
        }
    }

    override fun r(playbackState: Int, playWhenReady: Boolean) = Unit

    override fun t(playbackSuppressionReason: Float) = Unit

    override fun u(trackGroups: Int) = Unit

    override fun v(positionInfo: Int, oldPosition: j0, newPosition: j0) = Unit

    override fun w(videoSize: T_2) = Unit

    override fun x(tracks: Boolean) = Unit

    override fun y(surfaceWidth: Int, surfaceHeight: Int) = Unit

    override fun z(error: e0_2) = Unit

    override fun A(metadata: Metadata) = Unit

    override fun B(duration: V_2, video: o_2) = Unit

    override fun C(permissionStatus: h0_2) = Unit

    override fun F(isLoading: Boolean) = Unit
}
