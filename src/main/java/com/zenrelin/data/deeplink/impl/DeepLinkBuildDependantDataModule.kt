/*
 * Supplies the dynamic-link domain as a name-qualified String singleton, chosen by the application
 * variant.
 */
package com.zenrelin.data.deeplink.impl

import com.zenrelin.common.variant.ApplicationTargetType
import org.koin.core.qualifier.named
import org.koin.dsl.module

internal val deepLinkBuildDependantDataModule = module {

    single(named("DYNAMIC_LINK_DOMAIN_URI")) {
        val appVariant: ApplicationTargetType = get()
        // Exhaustive over the variants, so adding one won't compile until mapped; all map to one
        // domain.
        when (appVariant) {
            ApplicationTargetType.STAGING, ApplicationTargetType.GLOBAL, ApplicationTargetType.CHINA,
            ApplicationTargetType.CHINATMALL, ApplicationTargetType.PHONE, ApplicationTargetType.ROKU_TV ->
                "https://app.company.example/"
        }
    }
}
