/*
 * Handles an error in loading one treatment. It passes the throwable and the treatment id to
 * c_2.a.i, sends a "Treatment Plan - Error" event naming the id through the repository's
 * analytics, and returns the throwable as a Failure.
 */
package com.zenrelin.data.treatment

import Eb.c_2
import com.zenrelin.data.treatment.model.client.TreatmentRepoModel
import com.zenrelin.commonKotlin.model.Response

internal class FetchTreatmentError(
    private val repository: TreatmentRepository,
    private val treatmentId: String,
) : (Throwable) -> Response<TreatmentRepoModel> {
    override fun invoke(input: Throwable): Response<TreatmentRepoModel> {
        c_2.a.i(input, "Could not fetch treatment $treatmentId")
        repository.analytics.trackEvent(
            "Treatment Plan - Error",
            mapOf(
                "message" to "Cannot find treatment by id$treatmentId",
            ),
        )
        return com.zenrelin.commonKotlin.model.Response.Failure(input)
    }
}
