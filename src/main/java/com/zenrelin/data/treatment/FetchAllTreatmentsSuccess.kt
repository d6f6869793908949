/*
 * Wraps a loaded treatment list in Response.Success and passes it to f_2.g; an empty list is still
 * reported as Success.
 */
package com.zenrelin.data.treatment

import W7.f_2
import com.zenrelin.data.treatment.model.client.TreatmentRepoModel
import com.zenrelin.commonKotlin.model.Response

internal object FetchAllTreatmentsSuccess : (List<TreatmentRepoModel>) -> f_2<Response<List<TreatmentRepoModel>>> {
    override fun invoke(input: List<TreatmentRepoModel>): f_2<Response<List<TreatmentRepoModel>>> =
        f_2.g(com.zenrelin.commonKotlin.model.Response.Success(input))
}
