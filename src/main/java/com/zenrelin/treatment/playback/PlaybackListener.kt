package com.zenrelin.treatment.playback

/**
 * The part of the video that the HUD's progress covers: the current segment, in milliseconds; a
 * null end runs to the video's end.
 */
data class PlaybackListener(val startMs: Long, val endMs: Long?)
