package com.zenrelin.ftue

import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.core.qualifier.named
import org.koin.dsl.module

/**
 * The Koin dependency injection module that provides the dependencies for First Time User Experience (FTUE).
 */
val ftueModule = module {
    // Koin scopes the ViewModel to its owner; scheduler comes from the SCHEDULER_WORK
    // registration.
    viewModel {
        FtueWalkThroughViewModel(
            userRepository = get(),
            scheduler = get(named("SCHEDULER_WORK")),
            analytics = get(),
        )
    }
}
