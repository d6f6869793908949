/*
 * Registers a single Koin singleton, a Retrofit-generated TreatmentPlanService, built from the
 * Retrofit instance the graph must already provide.
 */
package com.zenrelin.data.plans.net

import treatmentplans.TreatmentPlanService
import org.koin.dsl.module
import retrofit2.Retrofit

val treatmentPlanNetModule = module {
    single<TreatmentPlanService> { get<Retrofit>().create(TreatmentPlanService::class.java) }
}
