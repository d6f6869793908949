package com.zenrelin.commonBle.bluetooth.provider

import android.content.Context
import io.reactivex.Scheduler

/**
 * The context that the Bluetooth link is opened with and the scheduler its calls run on.
 */
class ContextSchedulerProvider(val context: Context, val scheduler: Scheduler)
