/*
 * Koin module giving the card list its view model, one dependency injected.
 */
package com.zenrelin.cardlist

import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.dsl.module

val cardListModule = module {
    viewModel { CardListViewModel(get()) }
}
