package com.zenrelin.data.treatment

import com.zenrelin.commonKotlin.model.Response
import com.zenrelin.data.treatment.model.server.AllTreatmentsResponseNetModel

/**
 * The response's data; a response without data fails the stream (NullPointerException).
 */
internal object ResponseData : (Response<AllTreatmentsResponseNetModel>) -> AllTreatmentsResponseNetModel {
    override fun invoke(input: Response<AllTreatmentsResponseNetModel>) = input.data!!
}
