/*
 * Supplies the user's treatment ids and filters, reusing userTreatmentsSubject's value when
 * allowed. Otherwise it calls fetchUserTreatments(), and StoreUserTreatmentIds writes the result
 * back to the subject.
 */
package com.zenrelin.data.treatment

import W7.f_2
import api.ApiResponse
import com.zenrelin.data.plans.impl.FunctionWrapper
import com.zenrelin.data.treatment.model.server.UserTreatmentsResponseNetModel
import io.reactivex.internal.operators.single.b_2

internal class LoadTreatmentIdsFromCache(
    private val repository: TreatmentRepository,
    private val forceNetworkRequest: Boolean,
) : (ApiResponse<*>) -> f_2<UserTreatmentsResponseNetModel> {
    override fun invoke(input: ApiResponse<*>): f_2<UserTreatmentsResponseNetModel> {
        val cache = repository.userTreatmentsSubject.value
        return if (!canUseFromCache(cache)) {
            val userTreatmentIds = repository.treatmentService.fetchUserTreatments()
            b_2(userTreatmentIds, FunctionWrapper(22, StoreUserTreatmentIds(repository)), 1).c()
        } else {
            f_2.g(cache)
        }
    }

    /**
     * Reuse needs no forced refresh and a non-empty treatmentList, so a cached response with
     * filters but no treatments is fetched again.
     */
    private fun canUseFromCache(cache: UserTreatmentsResponseNetModel?): Boolean {
        return !forceNetworkRequest && !cache?.treatmentList.isNullOrEmpty()
    }
}
