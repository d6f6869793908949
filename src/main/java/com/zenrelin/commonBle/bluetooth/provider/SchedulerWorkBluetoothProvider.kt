package com.zenrelin.commonBle.bluetooth.provider

import io.reactivex.Scheduler

/**
 * The scheduler that Bluetooth work runs on.
 */
class SchedulerWorkBluetoothProvider(val scheduler: Scheduler)
