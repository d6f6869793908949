package com.zenrelin.data.user.local.model.user

import com.zenrelin.data.user.net.model.response.treatmentplan.TreatmentPlanNetModel

/**
 * The signed-in user as the current preferences layout stores it; the plan is kept as the server
 * sends it.
 */
data class UserLocalModel(
    val id: String,
    val email: String,
    val firstName: String,
    val lastName: String,
    val birthday: String?,
    val gender: String?,
    val phone: String?,
    val treatmentPlan: TreatmentPlanNetModel?,
)
