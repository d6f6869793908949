/*
 * Tier of a treatment, stored in JSON as lowercase free or premium.
 */
package com.zenrelin.data.treatment.model.server

import com.squareup.moshi.Json

enum class TreatmentTierNetModel {
    @Json(name = "free") FREE,
    @Json(name = "premium") PREMIUM
}
