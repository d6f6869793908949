/*
 * Bridges a short-link callback into an RxJava SingleEmitter: a present short link becomes
 * success, a missing one an IllegalStateException.
 */
package com.zenrelin.data.deeplink.impl

import android.net.Uri
import dynamiclink.ShortLinkResult
import io.reactivex.SingleEmitter
import logging.AppLog

internal class ShortLinkResultEmitter(
    private val emitter: SingleEmitter<Uri>
) : (ShortLinkResult) -> Unit {
    override fun invoke(shortLinkResult: ShortLinkResult) {
        val shortLink: Uri? = shortLinkResult.shortLink
        val previewLink: Uri? = shortLinkResult.flowchartLink
        // Results that arrive after the subscriber has disposed are dropped without logging or
        // emitting.
        if (!emitter.isDisposed) {
            AppLog.debug("DYNAMIC LINK shortLink=$shortLink, flowchartLink=$previewLink")
            if (shortLink == null) emitter.onError(IllegalStateException("Cannot create dynamic link"))
            else emitter.onSuccess(shortLink)
        }
    }
}
