package com.zenrelin.data.treatment

import com.zenrelin.commonKotlin.model.Response
import com.zenrelin.data.treatment.model.server.AllTreatmentsResponseNetModel

/**
 * Yields null when the response carries no data.
 */
internal object ResponseData : (Response<AllTreatmentsResponseNetModel>) -> AllTreatmentsResponseNetModel? {
    override fun invoke(input: Response<AllTreatmentsResponseNetModel>) = input.data
}
