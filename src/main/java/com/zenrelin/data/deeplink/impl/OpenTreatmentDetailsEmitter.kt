/*
 * Builds a short dynamic link for one treatment and hands it to an RxJava Single. On subscribe it
 * gets a new link builder and lets OpenTreatmentDetailsShortLinkBuilder fill it from the treatment
 * id and social data. It then starts the asynchronous short-link request, routing success to
 * ShortLinkResultEmitter and failure to the emitter.
 */
package com.zenrelin.data.deeplink.impl

import android.net.Uri
import app.DeviceVersion
import com.zenrelin.data.deeplink.model.DeepLinkSocialData
import dynamiclink.DynamicLinkService
import io.reactivex.SingleEmitter
import io.reactivex.SingleOnSubscribe

/**
 * Has the dynamic link service shorten the link to the treatment's details.
 */
internal class OpenTreatmentDetailsEmitter(
    private val repository: DeepLinkRepositoryImpl,
    private val treatmentId: String,
    private val socialData: DeepLinkSocialData?
) : SingleOnSubscribe<Uri> {

    override fun subscribe(emitter: SingleEmitter<Uri>) {
        val builder = DynamicLinkService.getInstance(DeviceVersion.applicationContext()).createDynamicLink()
        OpenTreatmentDetailsShortLinkBuilder(repository, treatmentId, socialData).invoke(builder)
        val onResult = ShortLinkResultEmitter(emitter)
        // tryOnError drops the error when the subscriber has already disposed.
        builder.buildShortDynamicLink()
            .addOnSuccessListener { onResult(it) }
            .addOnFailureListener { emitter.tryOnError(it) }
    }
}
