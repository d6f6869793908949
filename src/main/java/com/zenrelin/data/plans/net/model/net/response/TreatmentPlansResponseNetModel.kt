package com.zenrelin.data.plans.net.model.net.response

import com.squareup.moshi.Json
import com.zenrelin.data.user.net.model.response.treatmentplan.TreatmentPlanNetModel

/**
 * The treatment plans a user can start.
 */
data class TreatmentPlansResponseNetModel(
    @Json(name = "treatment_plans") val treatmentPlans: List<TreatmentPlanNetModel>
)
