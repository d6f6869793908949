/*
 * Seconds left of a 10-second countdown after the given number of ticks: 3 gives 7.
 */
package com.zenrelin.treatment.playback

internal class CountdownSecondsLeft : (Long) -> Long {
    private val countdownSeconds = 10L
    override fun invoke(it: Long) = countdownSeconds - it
}
