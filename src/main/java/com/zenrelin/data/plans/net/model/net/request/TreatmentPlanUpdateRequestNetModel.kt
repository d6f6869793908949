/*
 * Request body for changing a treatment plan's start time, written by Moshi's generated adapter
 * with the names treatplan_id and start_time.
 */
package com.zenrelin.data.plans.net.model.net.request

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import java.time.ZonedDateTime

@JsonClass(generateAdapter = true)
data class TreatmentPlanUpdateRequestNetModel(
    @Json(name = "treatplan_id")
    val id: String,
    @Json(name = "start_time")
    val startDate: ZonedDateTime,
) {
}
