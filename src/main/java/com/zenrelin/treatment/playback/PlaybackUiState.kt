/*
 * Holds one immutable snapshot of the playback screen; changes are made by copying it. The derived
 * properties read the treatment, segment, overlay and remaining list, so none of them stores
 * anything of its own.
 */
package com.zenrelin.treatment.playback

import android.net.Uri
import com.zenrelin.data.treatment.model.client.SegmentRepoModel
import com.zenrelin.data.treatment.model.client.TreatmentRepoModel
import com.zenrelin.treatment.playback.PlaybackViewModel.OverlayMode
import com.zenrelin.treatment.playback.PlaybackViewModel.SyncState

/**
 * What the playback screen shows: the treatment and its current segment, the overlay, the sync
 * with the device and the treatments of the plan still to play.
 */
data class PlaybackUiState(
    val treatment: TreatmentRepoModel? = null,
    val segment: SegmentRepoModel = NO_SEGMENT,
    val overlayMode: OverlayMode = OverlayMode.HUD,
    val syncState: SyncState? = null,
    val syncStartedAt: Long = 0L,
    val pendingSync: Int = 0,
    val countdownCount: Int = 0,
    val isBuffering: Boolean = false,
    val playing: Boolean = false,
    val muted: Boolean = false,
    val subtitlesChecked: Boolean = false,
    val autoplayEnabled: Boolean = true,
    val remainingTreatments: List<TreatmentRepoModel>? = null,
    val isNextAvailable: Boolean = false,
    val seekBarVisible: Boolean = false,
) {
    val hudVisible: Boolean get() = overlayMode == OverlayMode.HUD
    val segmentCount: Int get() = treatment?.segments?.size ?: 0
    /**
     * indexOf gives -1 for a segment not in the list, such as NO_SEGMENT, and that is raised to 0;
     * with no treatment the index is also 0.
     */
    val segmentIndex: Int get() = treatment?.segments?.indexOf(segment)?.coerceAtLeast(0) ?: 0
    val subtitlesAvailable: Boolean get() = treatment?.subtitlesUrl != null
    /**
     * False both when the list is null and when it is empty.
     */
    val autoplayAvailable: Boolean get() = !remainingTreatments.isNullOrEmpty()
    val videoUri: Uri get() = Uri.parse(treatment?.videoUrl.orEmpty())
    val subtitlesUri: Uri? get() = treatment?.subtitlesUrl?.let(Uri::parse)

    companion object {
        // Placeholder segment for a treatment without segments.
        val NO_SEGMENT = SegmentRepoModel("", 0L, null)
    }
}
