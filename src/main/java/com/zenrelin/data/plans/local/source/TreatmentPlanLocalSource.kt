package com.zenrelin.data.plans.local.source

import api.ApiResponse
import io.reactivex.Observable
import java.util.Date

/**
 * Which plan day's completion modal was shown last, and when.
 */
interface TreatmentPlanLocalSource {
    fun getLastShownCompletedTreatmentPlanDayModalInfo(): Observable<ApiResponse<Triple<String, Long, Date>>>

    fun saveLastShownCompletedTreatmentPlanDayModalInfo(planId: String, day: Long, date: Date)

    fun clear()
}
