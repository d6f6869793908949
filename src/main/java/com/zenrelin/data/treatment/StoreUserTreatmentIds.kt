/*
 * Takes the response's data, pushes it to userTreatmentsSubject and returns it. A response with
 * null data throws NullPointerException before the subject is touched.
 */
package com.zenrelin.data.treatment

import com.zenrelin.commonKotlin.model.Response
import com.zenrelin.data.treatment.model.server.UserTreatmentsResponseNetModel

internal class StoreUserTreatmentIds(private val repository: TreatmentRepository) : (Response<UserTreatmentsResponseNetModel>) -> UserTreatmentsResponseNetModel {
    override fun invoke(input: Response<UserTreatmentsResponseNetModel>): UserTreatmentsResponseNetModel {
        val data = input.data!!
        return data.also { repository.userTreatmentsSubject.onNext(data) }
    }
}
