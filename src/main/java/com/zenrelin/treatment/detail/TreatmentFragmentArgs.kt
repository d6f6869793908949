package com.zenrelin.treatment.detail

import android.os.Bundle
import androidx.navigation.NavArgs

/** The treatment detail's argument: the id of the treatment to show. */
data class TreatmentFragmentArgs(val treatmentId: String) : NavArgs {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): TreatmentFragmentArgs =
            TreatmentFragmentArgs(requireNotNull(bundle.getString("treatment_id")) { "Required argument \"treatment_id\" is missing" })
    }
}
