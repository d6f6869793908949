package com.zenrelin.data.treatment.model.server

/**
 * A featured treatment: its id and the label shown over it.
 */
data class FeaturedNetModel(
    val treatment_id: String,
    val label: String
)
