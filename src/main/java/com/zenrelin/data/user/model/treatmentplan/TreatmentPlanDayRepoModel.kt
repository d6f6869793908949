/*
 * One plan day: the treatments scheduled, those still left, and those done.
 */
package com.zenrelin.data.user.model.treatmentplan

import java.io.Serializable

data class TreatmentPlanDayRepoModel(
    val day: Long,
    val treatments: List<String>,
    val remainingTreatments: List<String>,
    val completedTreatments: List<CompletedTreatmentInfoRepoModel>,
) : Serializable {
    /** A day without treatments. */
    val isRestDay: Boolean get() = treatments.isEmpty()

    /**
     * Always false for a rest day.
     */
    val isNonEmptyAndCompleted: Boolean get() = treatments.isNotEmpty() && remainingTreatments.isEmpty()

    /**
     * The latest completion by time. On a tie the first one listed wins.
     */
    val lastCompletedTreatmentInfo: CompletedTreatmentInfoRepoModel? get() = completedTreatments.maxByOrNull { it.time }
}
