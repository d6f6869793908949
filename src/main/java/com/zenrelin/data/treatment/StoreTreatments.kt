/*
 * Maps raw treatments with the repository's treatmentModelMapper and returns the result. Only a
 * non-empty result goes to featuredIdsSubject, so an empty mapping never replaces an existing
 * cache.
 */
package com.zenrelin.data.treatment

import com.zenrelin.data.treatment.model.client.TreatmentRepoModel

internal class StoreTreatments(private val repository: TreatmentRepository) : (List<TreatmentRepoModel>) -> List<TreatmentRepoModel> {
    override fun invoke(input: List<TreatmentRepoModel>): List<TreatmentRepoModel> {
        val result = repository.treatmentModelMapper.map(input)
        if (result.isNotEmpty()) repository.featuredIdsSubject.onNext(result)
        return result
    }
}
