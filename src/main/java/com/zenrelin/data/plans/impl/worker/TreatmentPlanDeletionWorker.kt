package com.zenrelin.data.plans.impl.worker

import android.content.Context
import androidx.work.RxWorker
import androidx.work.WorkerParameters
import androidx.work.j_2
import androidx.work.m_2
import com.zenrelin.data.plans.impl.FunctionWrapper
import com.zenrelin.data.plans.impl.TreatmentPlanRepository
import io.reactivex.internal.operators.observable.v_2
import io.reactivex.internal.operators.observable.x_2
import ob.a_2
import repository.UserRepository
import state.Loading
import state.RequestState
import state.Success
import W7.f_2

internal class TreatmentPlanDeletionWorker(
    appContext: Context,
    workerParams: WorkerParameters
) : RxWorker(appContext, workerParams), a_2 {

    /**
     * Both repositories are resolved from Koin on first access, so nothing is looked up until
     * createWork runs.
     */
    private val userRepository: UserRepository by lazy {
        i3.a_2.t(this).a.d.b(null, null, UserRepository::class)
    }

    private val treatmentPlanRepository: TreatmentPlanRepository by lazy {
        i3.a_2.t(this).a.d.b(null, null, TreatmentPlanRepository::class)
    }

    override fun g(): org.koin.core.a_2 = i3.a_2.t(this)

    override fun createWork(): v_2<m_2> {
        // Either key may be absent; a missing key matches a missing user or plan, since null ==
        // null counts as equal.
        val userUuid = inputData.getString(KEY_USER_ID)
        val treatmentPlanUuid = inputData.getString(KEY_TREATMENT_ID)
        val currentTreatmentPlan = treatmentPlanRepository.getCurrentTreatmentPlan()
        val currentTreatmentPlanUuid = currentTreatmentPlan?.id

        // Only delete when the plan still belongs to the current user and is the current one.
        val shouldInvalidateTreatmentPlan = userRepository.getUser()?.id == userUuid
                && treatmentPlanUuid == currentTreatmentPlanUuid

        // When the check fails nothing is deleted, yet the work still ends with m_2.a().
        val result = if (shouldInvalidateTreatmentPlan) {
            // Loading states are ignored; Success ends the work with m_2.a(), any other state with
            // j_2().
            x_2(
                x_2(
                    treatmentPlanRepository.deleteTreatmentPlan(),
                    FunctionWrapper(4) { state: RequestState -> state !is Loading },
                    2
                ),
                FunctionWrapper(5) { state: RequestState ->
                    if (state is Success) m_2.a()
                    else j_2()
                },
                3
            )
        } else f_2.g(m_2.a())

        return v_2(result)
    }

    companion object {
        internal const val KEY_USER_ID = "KEY_USER_ID"
        internal const val KEY_TREATMENT_ID = "KEY_TREATMENT_ID"
    }
}
