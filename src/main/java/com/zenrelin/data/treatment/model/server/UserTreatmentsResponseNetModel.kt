package com.zenrelin.data.treatment.model.server

import com.squareup.moshi.Json

/**
 * The user's treatments, by id in the order to show them, and the filters to offer.
 */
data class UserTreatmentsResponseNetModel(
    @Json(name = "treatments") val treatmentList: List<TreatmentReferenceNetModel>,
    val filters: List<String>
)
