package com.zenrelin.data.user.local.model.analytic

/**
 * The plan day that was due at the last check, kept to tell later whether it was missed.
 */
data class TreatmentPlanMissedDayCandidateDataLocalModel(
    val userId: String,
    val planId: String,
    val planStartDate: Long,
    val day: Long,
    val checkDayDate: Long,
)
