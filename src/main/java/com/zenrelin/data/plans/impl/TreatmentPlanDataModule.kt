/*
 * Koin module that assembles the treatment plan data layer by pulling in the user, network and
 * local modules, then binding a deletion scheduler, a named fragment-result handler and a
 * repository singleton. Every repository dependency is resolved from this graph, and the two
 * schedulers are told apart only by their qualifiers.
 */
package com.zenrelin.data.plans.impl

import com.zenrelin.data.plans.impl.fragmentresult.StartTreatmentPlanFragmentResultHandlerImpl
import com.zenrelin.data.plans.local.treatmentPlansLocalModule
import com.zenrelin.data.plans.net.treatmentPlanNetModule
import com.zenrelin.data.user.impl.userDataModule
import fragmentresult.FragmentResultHandler
import org.koin.core.qualifier.named
import org.koin.dsl.includes
import org.koin.dsl.module

val treatmentPlansDataModule = module {
    includes(userDataModule)
    includes(treatmentPlanNetModule)
    includes(treatmentPlansLocalModule)

    // The Koin scope is passed in whole rather than as individual dependencies.
    single<TreatmentPlanDeletionScheduler> { TreatmentPlanDeletionWorkerImpl(this) }

    // The qualifier string matches the handler's own key, so lookups by that key find this
    // handler.
    single<FragmentResultHandler>(named("KEY_START_TREATMENT_PLAN_SUCCESS")) { StartTreatmentPlanFragmentResultHandlerImpl }

    single<TreatmentPlanRepository> {
        TreatmentPlanRepositoryImpl(
            treatmentPlanService = get(),
            mapper = get(),
            userMapper = get(),
            userRepository = get(),
            treatmentPlanLocalSource = get(),
            treatmentPlanDeletionWorker = get(),
            ioScheduler = get(named("SCHEDULER_WORK")),
            computationScheduler = get(named("SCHEDULER_COMPUTATION")),
            analytics = get(),
            moshi = get()
        )
    }
}
