/*
 * Wires the deep-link layer into Koin: a named base URL, iOS and Android link parameters built
 * from Bundles, a DeepLinkMapper, and the DeepLinkRepository that consumes them along with the
 * named domain. Each binding is a lazy singleton, so each Bundle is filled once.
 */
package com.zenrelin.data.deeplink.impl

import android.os.Bundle
import com.zenrelin.common.variant.ApplicationTargetType
import deeplinkmapper.DeepLinkMapper
import deeplink.DeepLinkRepository
import org.koin.android.ext.koin.androidContext
import org.koin.core.qualifier.named
import org.koin.dsl.module

internal val deepLinkDataModule = module {

    single(named("DYNAMIC_LINK_DEEP_LINK_BASE_URL")) {
        val appVariant: ApplicationTargetType = get()
        when (appVariant) {
            ApplicationTargetType.STAGING,
            ApplicationTargetType.GLOBAL,
            ApplicationTargetType.CHINA,
            ApplicationTargetType.CHINATMALL,
            ApplicationTargetType.PHONE,
            ApplicationTargetType.ROKU_TV -> "https://company.example/pages/the-app/"
        }
    }

    single {
        val appVariant: ApplicationTargetType = get()
        // STAGING gets com.example.app and every other variant the .china bundle id; both use the
        // same store id.
        val (bundleId, appStoreId) = when (appVariant) {
            ApplicationTargetType.STAGING -> "com.example.app" to "APP_STORE_ID"
            ApplicationTargetType.GLOBAL,
            ApplicationTargetType.CHINA,
            ApplicationTargetType.CHINATMALL,
            ApplicationTargetType.PHONE,
            ApplicationTargetType.ROKU_TV -> "com.example.app.china" to "APP_STORE_ID"
        }
        // Dynamic link iOS parameters: bundle id and App Store id
        pa.c_2(Bundle().apply {
            putString("ibi", bundleId)
            putString("isi", appStoreId)
        })
    }

    single {
        // Read from the application context, so androidContext() must be set when Koin starts.
        val packageName = androidContext().packageName
        pa.a_2(Bundle().apply { putString("apn", packageName) })
    }

    single { DeepLinkMapper() }

    // Named lookups must match the qualifier strings exactly, or Koin fails when the repository is
    // first resolved.
    single<DeepLinkRepository> {
        DeepLinkRepositoryImpl(
            dynamicLinkDomainUrl = get(named("DYNAMIC_LINK_DOMAIN_URI")),
            deepLinkBaseUrl = get(named("DYNAMIC_LINK_DEEP_LINK_BASE_URL")),
            dynamicLinkAndroidParameters = get(),
            dynamicLinkIosParameters = get(),
            mapper = get(),
            deepLinkLocalSource = get(),
        )
    }
}
