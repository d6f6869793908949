/*
 * Describes one plan day as JSON names it, where any absent key falls back to its default, day 1
 * or an empty list, when read through its adapter.
 */
package com.zenrelin.data.user.net.model.response.treatmentplan

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class TreatmentPlanDayNetModel(
    @Json(name = "day")
    val day: Long = 1,
    @Json(name = "treatments")
    val treatments: List<String> = emptyList(),
    @Json(name = "remaining")
    val remainingTreatments: List<String> = emptyList(),
    @Json(name = "completions")
    val completedTreatments: List<CompletedTreatmentInfoNetModel> = emptyList()
)
