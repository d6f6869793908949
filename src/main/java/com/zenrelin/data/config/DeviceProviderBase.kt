package com.zenrelin.data.config

/** The Retrofit service behind the data config repository. */
interface DeviceProviderBase
