/*
 * A user in the server's JSON form. The snake_case keys are mapped onto the fields, and the plan,
 * when sent, is a TreatmentPlanNetModel.
 */
package com.zenrelin.data.user.net.model.response.user

import com.squareup.moshi.Json
import com.zenrelin.data.user.net.model.response.treatmentplan.TreatmentPlanNetModel

data class UserNetModel(
    val id: String,
    val email: String,
    @Json(name = "first_name")
    val firstName: String,
    @Json(name = "last_name")
    val lastName: String,
    val birthday: String? = null,
    val gender: String? = null,
    val phone: String? = null,
    @Json(name = "treatment_plan")
    val treatmentPlan: TreatmentPlanNetModel? = null,
)
