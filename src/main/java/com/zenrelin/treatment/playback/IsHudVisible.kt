/*
 * Maps each tick to whether the HUD shows in the view model's current state; the tick's value is
 * ignored.
 */
package com.zenrelin.treatment.playback

internal class IsHudVisible(
    private val viewModel: PlaybackViewModel,
) : (Long) -> Boolean {
    override fun invoke(it: Long) = viewModel.uiState.hudVisible
}
