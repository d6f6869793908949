/*
 * Turns a count of 50 ms ticks into countdown progress, clamped to 0..1.
 */
package com.zenrelin.treatment.playback

internal class CountdownProgress(
    private val countdownMillis: Float,
) : (Long) -> Float {
    private val periodMillis = 50L
    /**
     * With a 10000 ms countdown, 100 ticks give 100 * 50 / 10000 = 0.5.
     */
    override fun invoke(it: Long) = (it * periodMillis / countdownMillis).coerceIn(0f, 1f)
}
