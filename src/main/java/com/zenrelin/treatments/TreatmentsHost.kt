package com.zenrelin.treatments

import com.zenrelin.data.treatment.model.client.TreatmentRepoModel
import com.zenrelin.data.user.model.treatmentplan.TreatmentPlanRepoModel

/** The screen that holds the treatments list and opens the treatment that is tapped. */
interface TreatmentsHost {
    fun openTreatment(treatmentRepoModel: TreatmentRepoModel, treatmentPlanRepoModel: TreatmentPlanRepoModel? = null)
}
