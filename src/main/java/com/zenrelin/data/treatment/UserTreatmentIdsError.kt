/*
 * Handles an error in the user treatment-id load: it passes the throwable and a message to
 * c_2.a.i, then returns it as a Failure instead of rethrowing.
 */
package com.zenrelin.data.treatment

import Eb.c_2
import com.zenrelin.data.treatment.model.server.UserTreatmentsResponseNetModel
import com.zenrelin.commonKotlin.model.Response

internal object UserTreatmentIdsError : (Throwable) -> Response<UserTreatmentsResponseNetModel> {
    override fun invoke(input: Throwable): Response<UserTreatmentsResponseNetModel> {
        c_2.a.i(input, "Could not fetch user treatment id list treatments")
        return com.zenrelin.commonKotlin.model.Response.Failure(input)
    }
}
