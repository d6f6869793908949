/*
 * Registers the Bluetooth-layer singletons with Koin. Most providers take the scheduler bound
 * under the SCHEDULER_WORK name, and the firmware controller receives the ContextProvider instance
 * through its BluetoothProvider binding.
 */
package com.zenrelin.commonBle.di

import com.zenrelin.commonBle.bluetooth.BluetoothProvider
import com.zenrelin.commonBle.bluetooth.provider.BluetoothToggleProvider
import com.zenrelin.commonBle.bluetooth.provider.ContextProvider
import com.zenrelin.commonBle.bluetooth.provider.ContextSchedulerProvider
import com.zenrelin.commonBle.bluetooth.provider.SchedulerWorkBluetoothProvider
import com.zenrelin.commonBle.bluetooth.provider.SchedulerWorkProvider
import firmware.FirmwareController as DeviceProviderBase
import org.koin.android.ext.koin.androidContext
import org.koin.core.qualifier.named
import org.koin.dsl.module
import sync.PlayerController

/**
 * Koin creates singletons lazily on first lookup, so declaration order here doesn't need to match
 * the dependency order.
 */
val bleModule = module {
    single { DeviceProviderBase(get<BluetoothProvider>()) }
    // The cast makes BluetoothProvider lookups return the same ContextProvider instance rather
    // than a second object.
    single { get<ContextProvider>() as BluetoothProvider }
    single { BluetoothToggleProvider(androidContext(), get(named("SCHEDULER_WORK"))) }
    single { SchedulerWorkBluetoothProvider(get(named("SCHEDULER_WORK"))) }
    single { ContextSchedulerProvider(get(), get(named("SCHEDULER_WORK"))) }
    single { SchedulerWorkProvider(get(named("SCHEDULER_WORK"))) }
    single { ContextProvider(get()) }
    // The playback screen's sync with the device.
    single { PlayerController(get(named("SCHEDULER_COMPUTATION"))) }
}
