/*
 * Handles the loaded treatments for those still to play. A failure goes to the view model's error
 * handler, and Loading is ignored. The first success fills the state's remaining treatments, in
 * the order of the given ids, and marks the next one as available.
 */
package com.zenrelin.treatment.playback

import com.zenrelin.data.treatment.model.client.TreatmentRepoModel
import com.zenrelin.commonKotlin.model.Response
import com.zenrelin.commonKotlin.model.Response.Failure
import com.zenrelin.commonKotlin.model.Response.Loading
import com.zenrelin.commonKotlin.model.Response.Success

internal class RemainingTreatmentsHandler(
    private val viewModel: PlaybackViewModel,
    private val remainingTreatmentIdList: List<String>,
) : (Response<Any?>) -> Unit {
    override fun invoke(response: Response<Any?>) {
        when (response) {
            is Loading -> Unit

            is Failure -> {
                viewModel.handleRemainingError()
            }

            is Success -> {
                @Suppress("UNCHECKED_CAST")
                val treatments = response.data as List<TreatmentRepoModel>
                // Only the first success counts: once remaining treatments is set, even to an
                // empty list, later successes change nothing.
                if (viewModel.uiState.remainingTreatments == null) {
                    // Ids with no loaded treatment are dropped, so ids [a, c] against loaded [a,
                    // b] give [a].
                    val remainingTreatments = remainingTreatmentIdList.mapNotNull { id ->
                        treatments.find { it.id == id }
                    }
                    viewModel.updateState(
                        viewModel.uiState.copy(
                            remainingTreatments = remainingTreatments,
                            isNextAvailable = true,
                        )
                    )
                }
            }
        }
    }
}
