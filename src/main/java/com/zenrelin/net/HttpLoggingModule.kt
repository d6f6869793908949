package com.zenrelin.net

import com.zenrelin.common.variant.ApplicationTargetType
import okhttp3.Interceptor
import org.koin.core.qualifier.named
import org.koin.dsl.module

val httpLoggingModule = module {
    single<String>(named("INTERNAL_BASE_URL")) {
        val applicationTargetType: ApplicationTargetType = get()
        // The system property ziip.baseUrl (ending in "/") points the app at another server, such
        // as the local stub API server; without it only CHINA selects the cn host, all other
        // targets use global.
        System.getProperty("ziip.baseUrl") ?: when (applicationTargetType) {
            ApplicationTargetType.CHINA -> "https://prodapi.cn.example/v5/"
            else -> "https://prodapi.global.example/v5/"
        }
    }
    // Empty, so no network interceptors get added.
    single<Set<Interceptor>> { setOf() }
}
