package com.zenrelin.commonBle.bluetooth.provider

import io.reactivex.Scheduler

/**
 * The scheduler that device work runs on.
 */
class SchedulerWorkProvider(val scheduler: Scheduler)
