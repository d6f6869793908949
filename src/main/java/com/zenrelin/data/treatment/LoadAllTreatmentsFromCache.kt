/*
 * Supplies the full treatment list and reuses featuredIdsSubject's value when it has items.
 */
package com.zenrelin.data.treatment

import W7.f_2
import api.ApiResponse
import com.zenrelin.data.plans.impl.FunctionWrapper
import com.zenrelin.data.treatment.model.client.TreatmentRepoModel
import io.reactivex.internal.operators.single.b_2

internal class LoadAllTreatmentsFromCache(private val repository: TreatmentRepository) : (ApiResponse<*>) -> f_2<List<TreatmentRepoModel>> {
    override fun invoke(input: ApiResponse<*>): f_2<List<TreatmentRepoModel>> {
        val cache = repository.featuredIdsSubject.value
        return if (cache.isNullOrEmpty()) {
            val allTreatments = repository.treatmentService.fetchAllTreatments()
            // On a cache miss, treatmentService.fetchAllTreatments() feeds three chained steps.
            // ResponseData takes the data, TreatmentsList takes its treatments, and
            // StoreTreatments maps them and stores a non-empty result, so a later call can skip
            // the fetch.
            val treatmentsData = b_2(allTreatments, FunctionWrapper(18, ResponseData), 1)
            val treatmentsList = b_2(treatmentsData, FunctionWrapper(19, TreatmentsList), 1)
            b_2(treatmentsList, FunctionWrapper(20, StoreTreatments(repository)), 1).c()
        } else {
            f_2.g(cache)
        }
    }
}
