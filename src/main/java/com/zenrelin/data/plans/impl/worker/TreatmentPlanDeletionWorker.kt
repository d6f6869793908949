/*
 * Deletes the current treatment plan when the user id and plan id in the worker's input data still
 * match the signed-in user and the repository's current plan. Both repositories are looked up
 * through Koin on first use inside createWork. The deletion stream is filtered and mapped into a
 * single worker result. Callers must put both ids under the companion keys when they build the
 * input data.
 */
package com.zenrelin.data.plans.impl.worker

import android.content.Context
import androidx.work.RxWorker
import androidx.work.WorkerParameters
import androidx.work.j_2
import androidx.work.ListenableWorker
import com.zenrelin.data.plans.impl.FunctionWrapper
import com.zenrelin.data.plans.impl.TreatmentPlanRepository
import io.reactivex.internal.operators.observable.v_2
import io.reactivex.internal.operators.observable.x_2
import org.koin.core.component.KoinComponent
import koinlookup.KoinLookup
import result.AccountResult.Loading
import result.AccountResult.Success
import shared.PredicateWrapper
import user.UserRepository
import W7.f_2

internal class TreatmentPlanDeletionWorker(
    appContext: Context,
    workerParams: WorkerParameters
) : RxWorker(appContext, workerParams), KoinComponent {

    /**
     * The lazy delegate delays the Koin lookup until createWork first reads this property, not
     * when the worker is constructed.
     */
    private val userRepository: UserRepository by lazy {
        KoinLookup.koinOf(this).a.d.b(null, null, UserRepository::class) as UserRepository
    }

    private val treatmentPlanRepository: TreatmentPlanRepository by lazy {
        KoinLookup.koinOf(this).a.d.b(null, null, TreatmentPlanRepository::class) as TreatmentPlanRepository
    }

    override fun createWork(): v_2<ListenableWorker.Result> {
        // A missing key gives null, and null matches a missing user or missing plan in the check
        // below. So with no keys, no user and no current plan, the deletion still runs.
        val userUuid = inputData.getString(KEY_USER_ID)
        val treatmentPlanUuid = inputData.getString(KEY_TREATMENT_ID)
        // The current plan is read once, synchronously, when createWork is called, before anything
        // subscribes to the result.
        val currentTreatmentPlan = treatmentPlanRepository.getCurrentTreatmentPlan()
        val currentTreatmentPlanUuid = currentTreatmentPlan?.id

        // Only delete when the plan still belongs to the current user and is the current one.
        val shouldInvalidateTreatmentPlan = userRepository.getUser()?.id == userUuid
                && treatmentPlanUuid == currentTreatmentPlanUuid

        // When the check fails nothing is deleted, yet the work still ends in success.
        val result = if (shouldInvalidateTreatmentPlan) {
            // Loading states are ignored; Success ends the work in success, any other state with
            // j_2().
            x_2(
                x_2(
                    treatmentPlanRepository.deleteTreatmentPlan(),
                    PredicateWrapper { state -> state !is Loading },
                    2
                ),
                FunctionWrapper(5) { state ->
                    if (state is Success) ListenableWorker.Result.success()
                    else j_2()
                },
                3
            )
        } else f_2.g(ListenableWorker.Result.success())

        return v_2(result)
    }

    companion object {
        /**
         * WorkManager keeps these strings in enqueued work data, so changing a value makes
         * already-queued work read null for that id.
         */
        internal const val KEY_USER_ID = "KEY_USER_ID"
        internal const val KEY_TREATMENT_ID = "KEY_TREATMENT_ID"
    }
}
