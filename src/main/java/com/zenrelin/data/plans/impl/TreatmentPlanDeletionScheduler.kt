package com.zenrelin.data.plans.impl

import org.koin.core.scope.Scope

/**
 * Schedules the deletion of a completed plan (TreatmentPlanDeletionWorker, queued as unique work
 * named by the user and plan) and is told when a plan is set.
 */
interface TreatmentPlanDeletionScheduler {
    val scope: Scope

    fun onTreatmentPlanSet(userId: String, planId: String)
}
