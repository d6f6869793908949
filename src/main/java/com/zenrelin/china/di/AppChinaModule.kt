/*
 * Koin module with China-variant singleton bindings: a client identifier built from a VERSION_CODE
 * Long, the CHINA target type, URL strings read from string resources, and a
 * SubscriptionRepository. VERSION_CODE must come from another loaded module, or resolving
 * CLIENT_ID fails.
 */
package com.zenrelin.china.di

import com.zenrelin.china.R
import com.zenrelin.common.variant.ApplicationTargetType
import com.zenrelin.net.repositories.SubscriptionRepository
import com.zenrelin.net.repositories.SubscriptionRepositoryImpl
import org.koin.android.ext.koin.androidContext
import org.koin.core.qualifier.named
import org.koin.dsl.module

val appChinaModule = module {
    single<String>(qualifier = named("CLIENT_ID")) {
        "ziip-android-${get<Long>(named("VERSION_CODE"))}-china"
    }

    single<ApplicationTargetType> {
        ApplicationTargetType.CHINA
    }

    // These URL lookups need androidContext() set when Koin starts.
    single<String>(qualifier = named("TERM_AND_CONDITIONS_URL")) { androidContext().getString(R.string.terms_and_conditions_url) }
    single<String>(qualifier = named("PRIVACY_POLICY_URL")) { androidContext().getString(R.string.privacy_policy_url) }
    single<String>(qualifier = named("PATENTS_URL")) { androidContext().getString(R.string.patents_url) }
    single<String>(qualifier = named("FAQ_URL")) { androidContext().getString(R.string.faq_url) }
    single<String>(qualifier = named("ICP_URL")) { androidContext().getString(R.string.icp_url) }

    single<SubscriptionRepository> {
        SubscriptionRepositoryImpl()
    }
}
