/*
 * Registers with Koin the Retrofit order API, the order services and the order view models, each
 * built from what Koin already holds.
 */
package com.zenrelin.order

import com.zenrelin.order.detail.OrderDetailViewModel
import orderdetails.OrderDetailService
import orders.OrderService
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.core.qualifier.named
import org.koin.dsl.module
import retrofit2.Retrofit

val orderModule = module {
    single { get<Retrofit>().create(OrderService.Api::class.java) }
    single { OrderService(get()) }
    single { OrderDetailService() }
    // The third argument is whatever is registered under the SCHEDULER_WORK qualifier.
    viewModel { BaseOrderViewModel(get(), get(), get(named("SCHEDULER_WORK"))) }
    viewModel { OrderDetailViewModel(get()) }
}
