/*
 * Registers a Koin view model factory for TreatmentsViewModel, injecting two named schedulers and
 * two further dependencies.
 */
package com.zenrelin.treatments

import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.core.qualifier.named
import org.koin.dsl.module

val treatmentsModule = module {
    viewModel {
        TreatmentsViewModel(
            get(),
            get(named("SCHEDULER_COMPUTATION")),
            get(named("SCHEDULER_WORK")),
            get()
        )
    }
}
