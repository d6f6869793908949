/*
 * Declares the treatment-plan operations callers rely on: listing the plans on offer, setting or
 * deleting the user's plan, reading the current plan either once or as a stream, and tracking the
 * completed-day modal. Calls that change the plan return the updated user wrapped in
 * AccountResult. The user stream and local clearing sit alongside them.
 */
package com.zenrelin.data.plans.impl

import api.ApiResponse
import com.zenrelin.data.user.model.treatmentplan.TreatmentPlanRepoModel
import com.zenrelin.data.user.model.user.UserRepoModel
import io.reactivex.Observable
import java.time.ZonedDateTime
import result.AccountResult

/**
 * The treatment plans a user can start and the user's current plan.
 */
interface TreatmentPlanRepository {
    fun getTreatmentPlans(): Observable<AccountResult<List<TreatmentPlanRepoModel>>>

    fun deleteTreatmentPlan(): Observable<AccountResult<UserRepoModel>>

    fun setTreatmentPlan(planId: String, startDate: ZonedDateTime): Observable<AccountResult<UserRepoModel>>

    fun getCurrentTreatmentPlanObservable(): Observable<ApiResponse<TreatmentPlanRepoModel>>

    /**
     * Returns null when no current plan is available.
     */
    fun getCurrentTreatmentPlan(): TreatmentPlanRepoModel?

    fun saveCompletedDayModalInfo()

    fun shouldShowCompletedTreatmentPlanDayModal(): Observable<Boolean>

    fun hasActiveTreatmentPlan(): Boolean

    fun getUserObservable(): Observable<AccountResult<UserRepoModel>>

    fun clearLocalTreatmentPlans()
}
