/*
 * Ignores the incoming response and looks up one treatment by id in the list held by
 * featuredIdsSubject. A match becomes Success. A null cache or an absent id becomes a Failure
 * holding an IllegalArgumentException that names the id, so no error is thrown.
 */
package com.zenrelin.data.treatment

import W7.f_2
import com.zenrelin.data.treatment.model.client.TreatmentRepoModel
import com.zenrelin.commonKotlin.model.Response

internal class FindTreatmentById(
    private val repository: TreatmentRepository,
    private val treatmentId: String,
) : (Response<*>) -> f_2<Response<TreatmentRepoModel>> {
    override fun invoke(input: Response<*>): f_2<Response<TreatmentRepoModel>> {
        val cache = repository.featuredIdsSubject.value
        val cachedTreatment = cache?.find { it.id == treatmentId }
        return if (cachedTreatment != null) {
            f_2.g(com.zenrelin.commonKotlin.model.Response.Success(cachedTreatment))
        } else {
            f_2.g(com.zenrelin.commonKotlin.model.Response.Failure(IllegalArgumentException("Invalid treatment ID $treatmentId")))
        }
    }
}
