package com.zenrelin.data.config

import com.squareup.moshi.Json

/** The app config from the API: the current firmware's file name and where to download it. */
data class AppConfig(
    @Json(name = "current_firmware_filename") val currentFirmwareFilename: String?,
    @Json(name = "current_firmware_url") val currentFirmwareUrl: String?,
)
