package com.zenrelin.common.firebase.dynamiclinks.helper.impl

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle

import com.google.firebase.analytics.FirebaseAnalytics
import com.zenrelin.data.deeplink.model.DeepLinkDataRepoModel

import deeplink.DeepLinkRepository

import io.reactivex.internal.operators.observable.c_2

import io.reactivex.subjects.BehaviorSubject

import java.util.Date

import dynamiclinkhelper.DynamicLinkHelper

import dynamiclink.DynamicLinkService
import dynamiclink.PendingLink

import api.ApiResponse as Optional

import app.DeviceVersion

import com.google.android.gms.tasks.TaskExecutors

/**
 * Implementation of the [DynamicLinkHelper] to handle the dynamic links.
 *
 * @param context Context used to initialise [FirebaseAnalytics].
 *
 * @param deepLinkRepository The [DeepLinkRepository] instance to manage the deep link for
 * this specific flow.
 */
internal class DynamicLinkHelperImpl(
    context: Context, private val deepLinkRepository: DeepLinkRepository
) : DynamicLinkHelper {
    init {
        // The returned instance is not kept; the call only makes sure analytics is set up with
        // this context.
        FirebaseAnalytics.getInstance(context)
    }

    /**
     * Seeded with an empty Optional so subscribers see a no-error value before any failure.
     */
    private val errorSubject = BehaviorSubject.createDefault(Optional<Throwable>(null))

    init {
        // The resulting observable is built but not stored
        c_2(errorSubject, { first, second -> first != second })
    }

    /**
     * Resolves the dynamic link carried by the given intent.
     *
     * @param intent Parameter of type [Intent] which you need for the dynamic link framework.
     *
     * @param onComplete Lambda to notify when a deep link is available after resolving.
     *
     * @param onError Lambda to notify when the deep link resolving fails.
     */
    override fun resolveDeepLink(intent: Intent, onComplete: () -> Unit, onError: (Throwable) -> Unit) {
        // Locking on the class object serializes concurrent getInstance calls.
        var dynamicLinks = synchronized(DynamicLinkService::class.java) {
            DynamicLinkService.getInstance(DeviceVersion.applicationContext())
        }
        var pendingDynamicLinkData = dynamicLinks.getDynamicLink(intent)
        pendingDynamicLinkData.addOnSuccessListener(TaskExecutors.MAIN_THREAD, { pendingLinkData: PendingLink? ->
            pendingLinkData?.let {
                // A null pendingLinkData stores nothing, so an earlier deep link survives. A
                // missing c gives a null link, which clears the stored one.
                val link = it.linkData?.c?.let { deepLink -> Uri.parse(deepLink) }
                // Missing fields get defaults: e becomes Date(0), d becomes 0, and the bundles are
                // empty.
                deepLinkRepository.deepLinkData = (
                    if (link == null) null else DeepLinkDataRepoModel(
                        link,
                        it.linkData?.n,
                        Date(it.linkData?.e ?: 0L),
                        it.linkData?.d ?: 0,
                        it.linkData?.k ?: Bundle(),
                        it.parameters?.let { params -> Bundle(params.c) } ?: Bundle()
                    )
                )
            }
            // With no stored link, neither onComplete nor onError is called.
            if (deepLink() != null) {
                onComplete()
            }
        })

        pendingDynamicLinkData.addOnFailureListener {
            // The failure is published to errorSubject before the caller's callback runs.
            errorSubject.onNext(Optional<Throwable>(it))
            onError(it)
        }
    }

    /**
     * Checks the current deep link instance.
     *
     * @return The current deep link or null.
     */
    override fun deepLink(): DeepLinkDataRepoModel? {
        return deepLinkRepository.deepLinkData
    }

    /**
     * Clears the current deep link instance.
     */
    override fun clearDeepLink() {
        deepLinkRepository.deepLinkData = null
    }
}
