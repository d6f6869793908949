/*
 * Extracts the treatments list from an all-treatments response, the step between ResponseData and
 * StoreTreatments.
 */
package com.zenrelin.data.treatment

import com.zenrelin.data.treatment.model.client.TreatmentRepoModel
import com.zenrelin.data.treatment.model.server.AllTreatmentsResponseNetModel

internal object TreatmentsList : (AllTreatmentsResponseNetModel) -> List<TreatmentRepoModel> {
    override fun invoke(input: AllTreatmentsResponseNetModel) = input.treatments
}
