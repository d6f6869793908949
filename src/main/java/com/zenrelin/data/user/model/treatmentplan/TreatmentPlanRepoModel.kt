package com.zenrelin.data.user.model.treatmentplan

import java.io.Serializable
import java.util.Date

/**
 * The user's treatment plan: its days in order, each done once all its treatments are.
 */
data class TreatmentPlanRepoModel(
    val id: String,
    val name: String,
    val startDate: Date?,
    val days: List<TreatmentPlanDayRepoModel>,
    val description: String? = null,
    val imageUrl: String? = null,
) : Serializable {
    val totalDays: Int get() = days.size

    /** The days that still have treatments to do. */
    val remainingDays: Int get() = days.count { it.remainingTreatments.isNotEmpty() }

    /** The next day that still has treatments to do; null once every such day is done. */
    val targetDay: TreatmentPlanDayRepoModel? get() = days.firstOrNull { !it.isRestDay && !it.isNonEmptyAndCompleted }

    val isCompleted: Boolean get() = targetDay == null

    val lastCompletedNonEmptyDay: TreatmentPlanDayRepoModel? get() = days.lastOrNull { it.isNonEmptyAndCompleted }
}
