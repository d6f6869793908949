/*
 * Koin module providing one local treatment plan source, stored in private SharedPreferences named
 * "TreatmentPlans".
 */
package com.zenrelin.data.plans.local

import com.zenrelin.data.plans.local.source.TreatmentPlanLocalSource
import com.zenrelin.data.plans.local.source.TreatmentPlanLocalSourceImpl
import android.content.Context
import org.koin.android.ext.koin.androidContext
import org.koin.core.qualifier.named
import org.koin.dsl.module

val treatmentPlansLocalModule = module {
    single<TreatmentPlanLocalSource> {
        // It subscribes on the work scheduler and observes on the computation scheduler, using the
        // same qualifiers as the repository binding.
        TreatmentPlanLocalSourceImpl(
            preferences = androidContext().getSharedPreferences("TreatmentPlans", Context.MODE_PRIVATE),
            subscribeScheduler = get(named("SCHEDULER_WORK")),
            observeScheduler = get(named("SCHEDULER_COMPUTATION"))
        )
    }
}
