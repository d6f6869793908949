package com.zenrelin.data.plans.local

import com.zenrelin.data.plans.local.source.TreatmentPlanLocalSource
import com.zenrelin.data.plans.local.source.TreatmentPlanLocalSourceImpl
import org.koin.core.qualifier.named
import org.koin.dsl.module

val treatmentPlansLocalModule = module {
    // One shared instance; the scheduler qualifiers must match the names they are declared under.
    single<TreatmentPlanLocalSource> {
        TreatmentPlanLocalSourceImpl(
            context = get(),

            workScheduler = get(named("SCHEDULER_WORK")),
            computationScheduler = get(named("SCHEDULER_COMPUTATION"))
        )
    }
}
