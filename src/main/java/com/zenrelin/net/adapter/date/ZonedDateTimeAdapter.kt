/*
 * Moshi converts ZonedDateTime values through these two functions; writing keeps the value's own
 * offset, and parsing reads back the text that writing produces.
 */
package com.zenrelin.net.adapter.date

import com.squareup.moshi.FromJson
import com.squareup.moshi.ToJson
import java.time.ZonedDateTime
import java.time.format.DateTimeFormatter

/**
 * ZonedDateTime as ISO-8601 text with its offset ("2023-05-01T10:00:00+08:00").
 */
class ZonedDateTimeAdapter {

    @ToJson
    fun toJson(value: ZonedDateTime): String = DateTimeFormatter.ISO_OFFSET_DATE_TIME.format(value)

    @FromJson
    fun fromJson(value: String): ZonedDateTime = ZonedDateTime.parse(value)

}
