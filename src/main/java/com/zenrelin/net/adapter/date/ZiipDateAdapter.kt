package com.zenrelin.net.adapter.date

import com.squareup.moshi.FromJson
import com.squareup.moshi.ToJson
import java.time.OffsetDateTime
import java.time.format.DateTimeFormatter
import java.util.Date

/**
 * Dates as ISO-8601 text: written in UTC ("2023-05-01T10:00:00Z"), read with any offset.
 */
class ZiipDateAdapter {

    @ToJson
    fun toJson(value: Date): String = DateTimeFormatter.ISO_INSTANT.format(value.toInstant())

    @FromJson
    fun fromJson(value: String): Date = Date.from(OffsetDateTime.parse(value).toInstant())

}
