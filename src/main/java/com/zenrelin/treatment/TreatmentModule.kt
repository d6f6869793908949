/*
 * Registers the treatment feature's Koin bindings: one shared label item provider, a fresh label
 * adapter built on it for each request, and two view models that resolve their schedulers by named
 * qualifier.
 */
package com.zenrelin.treatment

import adapter.TreatmentLabelAdapter
import com.zenrelin.treatment.adapter.itemprovider.TreatmentLabelTagItemProvider
import com.zenrelin.treatment.detail.TreatmentViewModel
import com.zenrelin.treatment.playback.PlaybackViewModel
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.core.qualifier.named
import org.koin.dsl.module

val treatmentModule = module {
    // The object itself is registered, so every lookup returns that same instance.
    single { TreatmentLabelTagItemProvider }

    // A factory creates a new adapter on each injection, each sharing the single provider above.
    factory { TreatmentLabelAdapter(itemProvider = get<TreatmentLabelTagItemProvider>()) }

    viewModel {
        TreatmentViewModel(
            savedStateHandle = get(),
            treatmentRepository = get(),
            deepLinkRepository = get(),
            scheduler = get(named("SCHEDULER_WORK")),
            analytics = get(),
            applicationTargetType = get()
        )
    }

    viewModel {
        PlaybackViewModel(
            workScheduler = get(named("SCHEDULER_WORK")),
            uiScheduler = get(named("SCHEDULER_UI")),
            playerController = get(),
            treatmentRepository = get()
        )
    }
}
