/*
 * Koin module holding one Analytics built on the injected MixpanelApi.
 */
package com.zenrelin.analytics

import org.koin.dsl.module

val analyticsModule = module {
    single { Analytics(get()) }
}
