/*
 * The featured treatments, each a treatment id with its label.
 */
package com.zenrelin.data.treatment.model.server

data class FeaturedTreatmentIdListResponseNetModel(
    val featured: List<FeaturedNetModel>
)
