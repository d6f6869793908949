/*
 * A treatment plan in the server's JSON form, with start_date and image_url read under those keys.
 */
package com.zenrelin.data.user.net.model.response.treatmentplan

import com.squareup.moshi.Json
import java.util.Date

data class TreatmentPlanNetModel(
    val id: String,
    val name: String,
    @Json(name = "start_date")
    val startDate: Date? = null,
    val days: List<TreatmentPlanDayNetModel> = emptyList(),
    val description: String? = null,
    @Json(name = "image_url")
    val imageUrl: String? = null,
)
