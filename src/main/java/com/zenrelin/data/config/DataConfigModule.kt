/*
 * Registers Koin singletons: a DataConfig, a Retrofit-built DeviceProviderBase, and a
 * DataConfigRepository combining both with the Android context.
 */
package com.zenrelin.data.config

import dataconfig.DataConfig
import org.koin.android.ext.koin.androidContext
import org.koin.dsl.module
import retrofit2.Retrofit

internal val dataConfigModule = module {

    single { DataConfig() }

    single { get<Retrofit>().create(DeviceProviderBase::class.java) }

    single { DataConfigRepository(deviceProviderBase = get(), dataConfig = get(), context = androidContext()) }
}
