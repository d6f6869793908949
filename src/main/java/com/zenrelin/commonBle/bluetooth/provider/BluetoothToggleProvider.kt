package com.zenrelin.commonBle.bluetooth.provider

import android.content.Context
import io.reactivex.Scheduler

/**
 * The context and scheduler for switching the phone's Bluetooth on and off.
 */
class BluetoothToggleProvider(val context: Context, val scheduler: Scheduler)
