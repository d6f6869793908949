package com.zenrelin.common.firebase.dynamiclinks.fragmentresult

import android.os.Bundle

import com.zenrelin.data.deeplink.model.DeepLinkDataRepoModel

import deeplinkresult.UnhandledLinkResultHandler

/**
 * Handler of [UnhandledLinkResultHandler] to handle [DeepLinkDataRepoModel] in the result process.
 */
internal object UnhandledDeepLinkFragmentResultHandlerImpl : UnhandledLinkResultHandler {
    /**
     * Returns the key identifying this result.
     */
    override fun key(): String {
        return "KEY_DEEP_LINK_UNHANDLED_LINK"
    }

    /**
     * Returns the specific lambda function which parses the [Bundle] into the
     * [DeepLinkDataRepoModel] model.
     */
    override fun parseResult(): (Bundle) -> DeepLinkDataRepoModel {
        return {
            // The non-null assertion throws a NullPointerException when the bundle lacks this key,
            // for example one not built by prepareResult.
            it.getParcelable<DeepLinkDataRepoModel>("KEY_DEEP_LINK_DATA")!!
        }
    }

    /**
     * Returns the specific lambda function which prepares the [Bundle] from the
     * [DeepLinkDataRepoModel] model.
     */
    override fun prepareResult(): (DeepLinkDataRepoModel) -> Bundle {
        return {
            Bundle().apply {
                // Must match the key parseResult reads, or parsing throws instead of returning a
                // model.
                putParcelable("KEY_DEEP_LINK_DATA", it)
            }
        }
    }
}
