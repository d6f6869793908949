package com.zenrelin.data.treatment.model.client

/**
 * The user's treatments with their filters, and the featured treatments with their labels.
 */
data class TreatmentResponseRepoModel(
    val treatments: List<TreatmentRepoModel>,
    val filters: List<String>,
    val featured: List<FeaturedRepoModel>
)
