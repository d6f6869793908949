package com.zenrelin.data.config

import android.content.Context
import dataconfig.DataConfig

/** Holds the device provider service and data configuration for the app's data config. */
class DataConfigRepository(
    private val deviceProviderBase: DeviceProviderBase,
    private val dataConfig: DataConfig,
    private val context: Context,
)
