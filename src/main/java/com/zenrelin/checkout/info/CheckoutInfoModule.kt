/*
 * Koin bindings for checkout info: its view model, a shared view model, a new predictions adapter
 * per request and one places client.
 */
package com.zenrelin.checkout.info

import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.dsl.module
import places.PlacesClient
import predictions.PredictionsAdapter
import shared.SharedViewModel

val checkoutInfoModule = module {
    viewModel { InfoViewModel(get(), get(), get(), get(), get(), get(), get(), get(), get()) }
    viewModel { SharedViewModel() }
    factory { PredictionsAdapter() }
    single { PlacesClient() }
}
