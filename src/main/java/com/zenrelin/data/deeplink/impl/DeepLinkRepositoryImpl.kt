/*
 * Creates short links that open a treatment's details and keeps the pending deep-link data. The
 * link call wraps a Single created with OpenTreatmentDetailsEmitter into an Observable that emits
 * Loading first, then Success with the Uri, while the lambda given to mapAccountResult logs any
 * error and returns Failure. The deepLinkData property converts between the local and repository
 * models through the mapper.
 */
package com.zenrelin.data.deeplink.impl

import android.net.Uri
import com.zenrelin.data.deeplink.model.DeepLinkDataRepoModel
import com.zenrelin.data.deeplink.model.DeepLinkSocialData
import com.zenrelin.net.ext.mapAccountResult
import deeplink.DeepLinkRepository
import deeplinklocal.DeepLinkLocalSource
import deeplinkmapper.DeepLinkMapper
import dynamiclink.AndroidParameters
import dynamiclink.IosParameters
import io.reactivex.Observable
import io.reactivex.Single
import logging.AppLog
import result.AccountResult

internal class DeepLinkRepositoryImpl(
    val dynamicLinkDomainUrl: String,
    val deepLinkBaseUrl: String,
    val dynamicLinkAndroidParameters: AndroidParameters,
    val dynamicLinkIosParameters: IosParameters,
    private val mapper: DeepLinkMapper,
    private val deepLinkLocalSource: DeepLinkLocalSource,
) : DeepLinkRepository {

    override fun createOpenTreatmentDetailsDeepLink(
        treatmentId: String,
        socialData: DeepLinkSocialData?
    ): Observable<AccountResult<Uri>> = Single
        .create(OpenTreatmentDetailsEmitter(this, treatmentId, socialData))
        .toObservable()
        .map<AccountResult<Uri>> { AccountResult.Success(it) }
        .startWith(AccountResult.Loading)
        .mapAccountResult { exception ->
            AppLog.error(exception, "Cannot create deep link, exception = ${exception.message}")
            AccountResult.Failure(exception)
        }

    /**
     * A null value on either side skips the mapper and stays null.
     */
    override var deepLinkData: DeepLinkDataRepoModel?
        get() = deepLinkLocalSource.deepLinkData?.let(mapper::mapToRepoModel)
        set(value) {
            deepLinkLocalSource.deepLinkData = value?.let(mapper::mapToLocalModel)
        }
}
