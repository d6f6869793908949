/*
 * Registers one shared DeepLinkLocalSourceImpl per Koin container as DeepLinkLocalSource, passing
 * the schedulers registered under those two names as its second and third arguments.
 */
package com.zenrelin.data.deeplink.local.impl

import deeplinklocal.DeepLinkLocalSource
import deeplinklocalimpl.DeepLinkLocalSourceImpl
import org.koin.core.qualifier.named
import org.koin.dsl.module

val deepLinkLocalModule = module {
    single<DeepLinkLocalSource> {
        DeepLinkLocalSourceImpl(
            get(),
            get(named("SCHEDULER_WORK")),
            get(named("SCHEDULER_COMPUTATION")),
            get()
        )
    }
}
