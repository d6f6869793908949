/*
 * Ignores the incoming response and returns the list held in featuredIdsSubject as a Success when
 * it has at least one item. A null or empty cache falls back to repository.loadAllTreatments().
 */
package com.zenrelin.data.treatment

import W7.f_2
import api.ApiResponse
import com.zenrelin.data.treatment.model.client.TreatmentRepoModel
import com.zenrelin.commonKotlin.model.Response

internal class FetchTreatmentFromCache(private val repository: TreatmentRepository) : (ApiResponse<*>) -> f_2<Response<List<TreatmentRepoModel>>> {
    override fun invoke(input: ApiResponse<*>): f_2<Response<List<TreatmentRepoModel>>> {
        val cache = repository.featuredIdsSubject.value
        return if (!cache.isNullOrEmpty()) {
            f_2.g(com.zenrelin.commonKotlin.model.Response.Success(cache))
        } else {
            repository.loadAllTreatments()
        }
    }
}
