/*
 * Koin module for the dynamic-link screen. It binds both result handlers as singletons, a
 * DynamicLinkHelper built from the app context and DeepLinkRepository, and the ViewModel factory.
 * The fragment resolves these through get() and stateViewModel(). TreatmentRepository,
 * DeepLinkRepository and the Schedulers named "SCHEDULER_WORK" and "SCHEDULER_UI" must be declared
 * in a module loaded alongside this one, or resolution fails.
 */
package com.zenrelin.common.firebase.dynamiclinks

import androidx.lifecycle.SavedStateHandle
import com.zenrelin.common.firebase.dynamiclinks.fragmentresult.OpenTreatmentDetailsDeepLinkFragmentResultHandlerImpl
import com.zenrelin.common.firebase.dynamiclinks.fragmentresult.UnhandledDeepLinkFragmentResultHandlerImpl
import com.zenrelin.common.firebase.dynamiclinks.helper.impl.DynamicLinkHelperImpl
import com.zenrelin.data.treatment.TreatmentRepository
import deeplink.DeepLinkRepository
import deeplinkresult.TreatmentDetailsResultHandler as OpenTreatmentDetailsDeepLinkFragmentResultHandler
import deeplinkresult.UnhandledLinkResultHandler as UnhandledDeepLinkFragmentResultHandler
import dynamiclinkhelper.DynamicLinkHelper
import org.koin.android.ext.koin.androidContext
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.core.module.Module
import org.koin.core.qualifier.named
import org.koin.dsl.module
import io.reactivex.Scheduler

val dynamicLinkModule: Module = module {
    // ResultHandlers
    single<OpenTreatmentDetailsDeepLinkFragmentResultHandler> { OpenTreatmentDetailsDeepLinkFragmentResultHandlerImpl }
    // Both implementations are referenced without a constructor call, so each binding hands out
    // that single object instance.
    single<UnhandledDeepLinkFragmentResultHandler> { UnhandledDeepLinkFragmentResultHandlerImpl }

    // Helper
    single<DynamicLinkHelper> { DynamicLinkHelperImpl(androidContext(), get<DeepLinkRepository>()) }

    // ViewModel
    viewModel {
        // Both Scheduler arguments share a type, so only the named qualifiers tell them apart;
        // keep them in constructor order.
        DynamicLinkHandlerViewModel(
            get<TreatmentRepository>(),
            get<Scheduler>(named("SCHEDULER_WORK")),
            get<Scheduler>(named("SCHEDULER_UI")),
            get<DynamicLinkHelper>(),
            get<SavedStateHandle>()
        )
    }
}
