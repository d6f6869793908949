package com.zenrelin.common.firebase.dynamiclinks.fragmentresult

import android.os.Bundle
import android.os.Parcelable

import com.zenrelin.data.treatment.model.client.TreatmentRepoModel

import deeplinkresult.TreatmentDetailsResultHandler

/**
 * Implementation of [TreatmentDetailsResultHandler] which converts between
 * [TreatmentRepoModel] and [Bundle] for the fragment result.
 */
internal object OpenTreatmentDetailsDeepLinkFragmentResultHandlerImpl :
    TreatmentDetailsResultHandler {
    /**
     * Returns the key identifying this result.
     */
    override fun key(): String {
        // Handlers are told apart only by this key, so it should differ from every other handler's
        // key.
        return "KEY_DEEP_LINK_OPEN_TREATMENT_DETAILS"
    }

    /**
     * Returns the specific lambda function which parses the [Bundle] into the
     * [TreatmentRepoModel] model, or null if the bundle holds no such model.
     */
    override fun parseResult(): (Bundle) -> TreatmentRepoModel? {
        return {
            // The safe cast gives null, not an exception, when the key is missing or holds a
            // different Parcelable.
            it.getParcelable<Parcelable>("KEY_TREATMENT") as? TreatmentRepoModel
        }
    }

    /**
     * Returns the specific lambda function which prepares the [Bundle] from the
     * [TreatmentRepoModel] model.
     */
    override fun prepareResult(): (TreatmentRepoModel) -> Bundle {
        return {
            Bundle().apply {
                // Must use the same key that parseResult reads, or parsing returns null.
                putParcelable("KEY_TREATMENT", it)
            }
        }
    }
}
