/*
 * Wraps the user's treatment ids and filters in Response.Success and passes them to f_2.g,
 * matching the shape of UserTreatmentIdsError's Failure.
 */
package com.zenrelin.data.treatment

import W7.f_2
import com.zenrelin.data.treatment.model.server.UserTreatmentsResponseNetModel
import com.zenrelin.commonKotlin.model.Response

internal object WrapUserTreatmentIds : (UserTreatmentsResponseNetModel) -> f_2<Response<UserTreatmentsResponseNetModel>> {
    override fun invoke(input: UserTreatmentsResponseNetModel): f_2<Response<UserTreatmentsResponseNetModel>> =
        f_2.g(com.zenrelin.commonKotlin.model.Response.Success(input))
}
