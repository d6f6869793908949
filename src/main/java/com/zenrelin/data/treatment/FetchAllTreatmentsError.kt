/*
 * Handles an error in loading all treatments: it passes the throwable and a message to c_2.a.i,
 * then returns it as a Failure value instead of rethrowing.
 */
package com.zenrelin.data.treatment

import Eb.c_2
import com.zenrelin.data.treatment.model.client.TreatmentRepoModel
import com.zenrelin.commonKotlin.model.Response

internal object FetchAllTreatmentsError : (Throwable) -> Response<List<TreatmentRepoModel>> {
    override fun invoke(input: Throwable): Response<List<TreatmentRepoModel>> {
        c_2.a.i(input, "Could not fetch all treatments")
        return com.zenrelin.commonKotlin.model.Response.Failure(input)
    }
}
