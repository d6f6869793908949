package com.zenrelin.treatment.playback

import com.zenrelin.data.treatment.model.client.TreatmentRepoModel
import response.Failure
import response.Loading
import response.Response
import response.Success

internal class PlaybackViewModelInitializeRemainingTreatmentsAndAutoplayIfNeeded1(
    private val viewModel: PlaybackViewModel,
    private val remainingTreatmentIdList: List<String>,
) : (Response<Any?>) -> Unit {
    override fun invoke(response: Response<Any?>) {
        // Loading is ignored, so only Failure or Success changes the state.
        when (response) {
            is Loading -> Unit

            is Failure -> {
                viewModel.handleRemainingError()
            }

            is Success -> {
                @Suppress("UNCHECKED_CAST")
                val treatments = response.value as List<TreatmentRepoModel>
                // The list is filled only once. Any later Success is dropped while
                // remainingTreatments is non-null.
                if (viewModel.uiState.remainingTreatments == null) {
                    // The order follows remainingTreatmentIdList. An id with no matching treatment
                    // is skipped, and for repeated ids the first match is used.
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
