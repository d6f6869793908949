package com.zenrelin.dashboard.china

import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.core.module.Module
import org.koin.dsl.module

val dashboardModule: Module = module {
    // The get() calls resolve by type, in constructor order.
    viewModel { DashboardViewModel(get(), get()) }
}
