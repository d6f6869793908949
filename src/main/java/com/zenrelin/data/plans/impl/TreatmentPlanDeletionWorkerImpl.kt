package com.zenrelin.data.plans.impl

import androidx.work.WorkManager
import org.koin.android.ext.koin.androidContext
import org.koin.core.scope.Scope

class TreatmentPlanDeletionWorkerImpl(override val scope: Scope) : TreatmentPlanDeletionScheduler {

    /**
     * A plan set (started again or anew) must not be deleted by a deletion still pending from its
     * earlier completion, so that work is cancelled.
     */
    override fun onTreatmentPlanSet(userId: String, planId: String) {
        WorkManager.getInstance(scope.androidContext())
            .cancelUniqueWork("KEY_DELETE_TREATMENT_PLAN_" + userId.hashCode() + "_" + planId)
    }
}
