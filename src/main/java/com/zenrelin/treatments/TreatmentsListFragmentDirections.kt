/*
 * Builds the navigation action from the treatments list to the plans screen, carrying one
 * treatment id.
 */
package com.zenrelin.treatments

import android.os.Bundle
import androidx.navigation.NavDirections
import com.zenrelin.china.R

/**
 * The private constructor leaves the companion factory as the only way in.
 */
class TreatmentsListFragmentDirections private constructor() {
    private data class ActionTreatmentsToPlans(val treatmentId: String) : NavDirections {
        override fun getActionId(): Int = R.id.action_treatments_to_plans
        /**
         * A new Bundle is built on each call, with the id under "treatment_id".
         */
        override fun getArguments(): Bundle = Bundle().apply { putString("treatment_id", treatmentId) }
    }

    companion object {
        fun actionTreatmentsToPlans(treatmentId: String): NavDirections = ActionTreatmentsToPlans(treatmentId)
    }
}
