/*
 * Koin module giving the address list its view model, two dependencies injected.
 */
package com.zenrelin.addresslist

import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.dsl.module

val addressListModule = module {
    viewModel { AddressListViewModel(get(), get()) }
}
