/*
 * Handles an error in the combined featured and treatment load: it passes the throwable to c_2.a.i
 * and returns it as a Failure value instead of rethrowing.
 */
package com.zenrelin.data.treatment

import Eb.c_2
import com.zenrelin.data.treatment.model.client.TreatmentResponseRepoModel
import com.zenrelin.commonKotlin.model.Response

internal object FetchFeaturedAndTreatmentListError : (Throwable) -> Response<TreatmentResponseRepoModel> {

    override fun invoke(input: Throwable): Response<TreatmentResponseRepoModel> {
        c_2.a.i(input, "Cannot find treatments")
        return com.zenrelin.commonKotlin.model.Response.Failure(input)
    }
}
