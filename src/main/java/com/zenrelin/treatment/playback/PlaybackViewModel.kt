/*
 * Keeps the playback screen's state in one BehaviorSubject: every change copies the current
 * PlaybackUiState and emits it through updateState, and init passes each emitted state to
 * PostPlaybackState. One-off commands for the screen, such as a new source, a seek or a reload, go
 * out as UiEvent LiveData. Autoplay works from autoplayTreatmentIds: loadTreatment fetches the
 * treatments once, and next steps through them during the countdown. Sync runs through
 * PlayerController, with this view model as its listener.
 */
package com.zenrelin.treatment.playback

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.zenrelin.data.treatment.TreatmentRepository
import com.zenrelin.data.treatment.model.client.TreatmentRepoModel
import com.zenrelin.ui.ext.HapticFeedbackType
import com.zenrelin.ui.viewModels.BaseViewModel
import com.zenrelin.ui.viewModels.postValueSafely
import events.Event as UiEvent
import io.reactivex.Observable
import io.reactivex.Scheduler
import io.reactivex.functions.Action
import io.reactivex.internal.operators.completable.a_2
import io.reactivex.internal.operators.completable.b_2
import io.reactivex.subjects.BehaviorSubject
import java.util.concurrent.TimeUnit
import sync.PlayerController

/**
 * The playback screen's state: the treatment playing and its segment, the HUD, the autoplay of the
 * plan's remaining treatments and the sync of the treatment to the device.
 */
class PlaybackViewModel(
    workScheduler: Scheduler,
    uiScheduler: Scheduler,
    playerController: PlayerController,
    private val treatmentRepository: TreatmentRepository,
) : BaseViewModel(), PlayerController.SyncListener {

    /** Where the sync overlay, the HUD or neither is shown; the screen picks by ordinal. */
    enum class OverlayMode { SYNC, HUD, AUTOPLAY_COUNTDOWN, IMMERSIVE }

    /**
     * hideSyncOverlay keeps only COMPLETE and turns the others into null; onPermissionsResult
     * retries only from PAIRING_PERMISSION_ERROR.
     */
    enum class SyncState { SYNCING, START_ERROR, RUNNING_ERROR, PAIRING_ERROR, PAIRING_PERMISSION_ERROR, COMPLETE }

    val ioScheduler: Scheduler = workScheduler
    val mainScheduler: Scheduler = uiScheduler
    val syncManager: PlayerController = playerController
    /**
     * stopAutoplay disposes the jobs under these two tags together.
     */
    val countdownTag = "countdown"
    val progressTag = "countdownProgress"
    private val hudTag = "hud"

    /**
     * Created with a default, so its value is never null and the !! in uiState holds.
     */
    private val states = BehaviorSubject.createDefault(PlaybackUiState())
    val uiState: PlaybackUiState get() = states.value!!

    val playerProgress = MutableLiveData<UiEvent<PlaybackListener>>()
    val autoplayRemainingSeconds = MutableLiveData<UiEvent<Long>>()
    val segmentProgress = MutableLiveData<UiEvent<Float>>()
    val seekPlayer = MutableLiveData<UiEvent<Long>>()
    val navigateToCpDashboard = MutableLiveData<UiEvent<Unit>>()
    val vibrateEvent = MutableLiveData<UiEvent<HapticFeedbackType>>()
    val playerSource = MutableLiveData<UiEvent<Pair<String, String?>>>()
    val reloadEvent = MutableLiveData<UiEvent<Unit>>()
    val volume = MutableLiveData(1f)
    val deviceConnected: LiveData<Boolean> = playerController.connected
    var savedVolume = 1f

    /** The ids of the plan's treatments to play after this one, in order. */
    var autoplayTreatmentIds: Array<String>? = null

    var autoplay: Boolean
        get() = uiState.autoplayEnabled
        set(value) = updateState(uiState.copy(autoplayEnabled = value))

    init {
        subscribeObservable(states, onNext = { PostPlaybackState(this)(it) })
        // Ticks every 200 ms on ioScheduler. IsHudVisible drops ticks while the overlay is not
        // HUD, so progress is posted about five times a second, and only while the HUD shows.
        subscribeObservable(
            Observable.interval(PROGRESS_MILLIS, TimeUnit.MILLISECONDS, ioScheduler)
                .filter { IsHudVisible(this)(it) },
            onNext = { PostPlayerProgress(this)(it) },
        )
    }

    fun updateState(state: PlaybackUiState) = states.onNext(state)

    fun loadTreatment(treatment: TreatmentRepoModel, forceReload: Boolean, autoStart: Boolean) {
        // The same treatment without forceReload only posts reloadEvent and leaves the state as it
        // is.
        if (!forceReload && uiState.treatment == treatment) {
            postValueSafely(reloadEvent, UiEvent(Unit))
            return
        }
        // Resets segment, overlay and sync for the new treatment; playing, muted, subtitles and
        // the remaining list carry over.
        updateState(
            uiState.copy(
                treatment = treatment,
                segment = treatment.segments.firstOrNull() ?: PlaybackUiState.NO_SEGMENT,
                overlayMode = OverlayMode.HUD,
                syncState = null,
                pendingSync = 0,
            )
        )
        initializeRemainingTreatmentsAndAutoplayIfNeeded(autoplayTreatmentIds?.toList().orEmpty())
        // Without autoStart no source is posted; the pair is the video URL (empty when null) and
        // the subtitles URL.
        if (autoStart) postValueSafely(playerSource, UiEvent(treatment.videoUrl.orEmpty() to treatment.subtitlesUrl))
    }

    private fun initializeRemainingTreatmentsAndAutoplayIfNeeded(remainingTreatmentIdList: List<String>) {
        // Loads at most once: a non-null remaining list, even the empty one set on error, blocks
        // another load.
        if (remainingTreatmentIdList.isEmpty() || uiState.remainingTreatments != null) return
        val onResponse = RemainingTreatmentsHandler(this, remainingTreatmentIdList)
        // RemainingTreatmentsHandler gets this view model and the ids, and receives each item of
        // the load tagged remaining.
        subscribeObservable(treatmentRepository.loadAllTreatments(), "remaining", onNext = { onResponse(it) })
    }

    /**
     * An empty list, not null, marks the load as done, so autoplayAvailable turns false and no new
     * load is started.
     */
    fun handleRemainingError() = updateState(uiState.copy(remainingTreatments = listOf(), isNextAvailable = false))

    /** The view model lost its treatment (the process was restarted): the screen loads it again. */
    fun isReloadRequired(): Boolean = uiState.treatment == null

    fun setPlaying(playing: Boolean) {
        // Emits only on a change, so subscribers see no repeated states.
        if (uiState.playing != playing) updateState(uiState.copy(playing = playing))
    }

    /** The segment that holds the player's position becomes the current one. */
    fun updatePosition(positionMs: Long) {
        // Picks the last segment in list order that starts at or before the position. With
        // segments at 0, 30 and 90 s, 45000 ms gives 45 s and the segment at 30. With no treatment
        // or no such segment, nothing changes.
        val seconds = TimeUnit.MILLISECONDS.toSeconds(positionMs)
        val segment = uiState.treatment?.segments?.lastOrNull { it.startTimeSeconds <= seconds } ?: return
        if (segment != uiState.segment) updateState(uiState.copy(segment = segment))
    }

    fun setSubtitlesEnabled(enabled: Boolean) = updateState(uiState.copy(subtitlesChecked = enabled))

    fun toggleHud() {
        if (uiState.overlayMode == OverlayMode.HUD) {
            updateState(uiState.copy(overlayMode = OverlayMode.IMMERSIVE))
        } else {
            updateState(uiState.copy(overlayMode = OverlayMode.HUD))
            // Back to HUD, then the completable is subscribed under hudTag, with
            // PlaybackRunnable(this, 0) run on completion.
            completable(b_2.b.n(HUD_SECONDS, TimeUnit.SECONDS), hudTag, PlaybackRunnable(this, 0))
        }
    }

    fun completable(completable: a_2, tag: Any?, onComplete: Action) {
        completable.subscribeCompletable(tag, onComplete)
    }

    /** Ends the countdown to the next treatment; the HUD shows again. */
    fun stopAutoplay() {
        // Only the countdown overlay is reset; the jobs are disposed in any mode.
        if (uiState.overlayMode == OverlayMode.AUTOPLAY_COUNTDOWN) {
            updateState(uiState.copy(overlayMode = OverlayMode.HUD))
        }
        disposeJob(countdownTag)
        disposeJob(progressTag)
    }

    /** The countdown ran out: the next treatment plays. */
    fun onPlay() {
        if (uiState.overlayMode == OverlayMode.AUTOPLAY_COUNTDOWN) next(false)
    }

    /**
     * In the countdown, plays the plan's next treatment at once; otherwise skips to the next
     * segment (the intro's end).
     */
    fun next(fromUser: Boolean) {
        val state = uiState
        if (state.overlayMode == OverlayMode.AUTOPLAY_COUNTDOWN) {
            // With remaining [B, C], B plays and C stays; a null or empty list ends the call.
            val nextTreatment = state.remainingTreatments?.firstOrNull() ?: return
            updateState(
                state.copy(
                    treatment = nextTreatment,
                    segment = nextTreatment.segments.firstOrNull() ?: PlaybackUiState.NO_SEGMENT,
                    remainingTreatments = state.remainingTreatments.drop(1),
                    overlayMode = OverlayMode.HUD,
                    syncState = null,
                )
            )
            // The overlay is already HUD here, so this call only disposes the countdown jobs.
            stopAutoplay()
            postValueSafely(playerSource, UiEvent(nextTreatment.videoUrl.orEmpty() to nextTreatment.subtitlesUrl))
        } else {
            val segments = state.treatment?.segments ?: return
            // indexOf gives -1 for a segment not in the list, so the seek goes to the first
            // segment; past the last segment nothing happens. A start of 30 s seeks to 30000 ms.
            val nextSegment = segments.getOrNull(segments.indexOf(state.segment) + 1) ?: return
            postValueSafely(seekPlayer, UiEvent(TimeUnit.SECONDS.toMillis(nextSegment.startTimeSeconds)))
        }
    }

    /** A new sync of this treatment: one more sync waits to set the player to the segment's start. */
    fun prepareSync() {
        // The running sync stops first; loadTreatment sets the count back to 0.
        syncManager.stop()
        updateState(uiState.copy(pendingSync = uiState.pendingSync + 1))
    }

    fun isSyncing(): Boolean = syncManager.isSyncing()

    fun stopSync() {
        syncManager.stop()
        hideSyncOverlay()
    }

    fun hideSyncOverlay() {
        // Errors and SYNCING become null; COMPLETE is kept.
        val synced = uiState.syncState == SyncState.COMPLETE
        updateState(uiState.copy(overlayMode = OverlayMode.HUD, syncState = if (synced) SyncState.COMPLETE else null))
    }

    /** Runs the sync again once the user has answered the permission prompt. */
    fun onPermissionsResult() {
        val treatment = uiState.treatment ?: return
        if (uiState.syncState == SyncState.PAIRING_PERMISSION_ERROR) {
            updateState(uiState.copy(syncState = SyncState.SYNCING))
            syncManager.startSync(treatment, this)
        }
    }

    /**
     * Runs PlaybackRunnable(this, 2) at once, on the thread that calls the listener.
     */
    override fun onSyncCompleted() = PlaybackRunnable(this, 2).run()

    override fun onCleared() {
        syncManager.stop()
        super.onCleared()
    }

    companion object {
        /**
         * Period of the progress interval; HUD_SECONDS is the amount passed with hudTag in
         * toggleHud.
         */
        private const val PROGRESS_MILLIS = 200L
        private const val HUD_SECONDS = 3L
    }
}
