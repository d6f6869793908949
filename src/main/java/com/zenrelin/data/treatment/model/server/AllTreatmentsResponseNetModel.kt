package com.zenrelin.data.treatment.model.server

import com.zenrelin.data.treatment.model.client.TreatmentRepoModel

/**
 * The whole treatment catalogue.
 */
data class AllTreatmentsResponseNetModel(
    val treatments: List<TreatmentRepoModel>
)
