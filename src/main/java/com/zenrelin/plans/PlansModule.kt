/*
 * Registers treatment-plan dependencies with Koin: two shared item providers feed a freshly built
 * list adapter, and four view models get their state handle, repositories and schedulers. Each
 * get() resolves when its definition is created, so a missing registration fails at runtime.
 */
package com.zenrelin.plans

import adapters.PlanListAdapter as TreatmentPlanAdapter
import com.zenrelin.plans.adapter.itemprovider.TreatmentPlanItemProvider
import com.zenrelin.plans.adapter.itemprovider.TreatmentPlanListEmptyItemProvider
import com.zenrelin.plans.detail.PlanDetailViewModel
import com.zenrelin.plans.list.PlanListViewModel
import com.zenrelin.plans.myplan.MyPlanViewModel
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.core.qualifier.named
import org.koin.dsl.module

val treatmentPlansModule = module {
    single {
        // Reuses the existing INSTANCE object rather than constructing one, so Koin hands out that
        // same object everywhere.
        TreatmentPlanListEmptyItemProvider.INSTANCE
    }
    single { TreatmentPlanItemProvider(context = get()) }
    // A factory, so each injection gets a new adapter, while its two providers are the shared
    // singletons above, matched by type.
    factory {
        TreatmentPlanAdapter(
            context = get(),
            itemProvider = get(),
            emptyItemProvider = get()
        )
    }

    viewModel {
        PlansViewModel(
            savedStateHandle = get(),
            treatmentPlanRepository = get(),
            analytics = get()
        )
    }

    viewModel {
        // The named qualifiers tell the two scheduler arguments apart; swapping the strings swaps
        // which scheduler each parameter gets.
        MyPlanViewModel(
            savedStateHandle = get(),
            userRepository = get(),
            treatmentPlanRepository = get(),
            treatmentRepository = get(),
            treatmentPlanDeletionWorker = get(),
            computationScheduler = get(named("SCHEDULER_COMPUTATION")),
            ioScheduler = get(named("SCHEDULER_WORK"))
        )
    }

    viewModel {
        PlanListViewModel(
            savedStateHandle = get(),
            treatmentPlanRepository = get(),
            computationScheduler = get(named("SCHEDULER_COMPUTATION")),
            ioScheduler = get(named("SCHEDULER_WORK")),
            userRepository = get()
        )
    }

    viewModel {
        PlanDetailViewModel(
            savedStateHandle = get(),
            treatmentPlanRepository = get(),
            treatmentRepository = get(),
            computationScheduler = get(named("SCHEDULER_COMPUTATION")),
            ioScheduler = get(named("SCHEDULER_WORK"))
        )
    }
}
