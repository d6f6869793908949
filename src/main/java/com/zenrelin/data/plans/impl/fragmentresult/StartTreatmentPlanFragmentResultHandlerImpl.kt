/*
 * Fragment-result handler for starting a treatment plan that carries no payload: it builds an
 * empty Bundle and parses nothing.
 */
package com.zenrelin.data.plans.impl.fragmentresult

import android.os.Bundle
import fragmentresult.FragmentResultHandler

internal object StartTreatmentPlanFragmentResultHandlerImpl : FragmentResultHandler {
    override val key = "KEY_START_TREATMENT_PLAN_SUCCESS"

    override val prepareResult: Unit.() -> Bundle = {
        Bundle().apply {
        }
    }

    override val parseResult: Bundle.() -> Unit = {
    }
}
