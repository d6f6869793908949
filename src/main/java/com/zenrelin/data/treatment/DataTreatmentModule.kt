/*
 * Koin bindings for the treatment data layer: a named fragment-result handler, a video database, a
 * Retrofit-generated TreatmentService, and a TreatmentRepository built on that service; each is
 * created once, on first request.
 */
package com.zenrelin.data.treatment

import com.zenrelin.data.treatment.fragmentresult.TreatmentSyncFragmentResultHandlerImpl
import fragmentresult.FragmentResultHandler
import org.koin.core.qualifier.named
import org.koin.dsl.module
import retrofit2.Retrofit
import treatmentvideo.TreatmentVideoDb

val dataTreatmentModule = module {
    // Lookups must use this exact qualifier; it matches the handler's own key string.
    single<FragmentResultHandler>(named("KEY_TREATMENT_SYNC_SUCCESS")) { TreatmentSyncFragmentResultHandlerImpl }

    single { TreatmentVideoDb() }
    single<TreatmentService> { get<Retrofit>().create(TreatmentService::class.java) }
    single {
        // Koin resolves the user repository, mapper and analytics from the wider graph, and fails
        // on first request if any is missing.
        TreatmentRepository(
            treatmentService = get(),
            userRepository = get(),
            treatmentModelMapper = get(),
            analytics = get()
        )
    }
}
