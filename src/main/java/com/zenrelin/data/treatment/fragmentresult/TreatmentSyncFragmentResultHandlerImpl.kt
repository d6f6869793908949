/*
 * Fragment-result handler for a treatment sync success: preparing yields a Bundle holding true
 * under its key, while parsing reads nothing from the Bundle.
 */
package com.zenrelin.data.treatment.fragmentresult

import android.os.Bundle
import fragmentresult.FragmentResultHandler

object TreatmentSyncFragmentResultHandlerImpl : FragmentResultHandler {
    override val key: String = "KEY_TREATMENT_SYNC_SUCCESS"
    override val prepareResult: (Unit) -> Bundle = {
        Bundle().apply { putBoolean(key, true) }
    }
    override val parseResult: (Bundle) -> Unit = {}
}
