/*
 * Formats a duration as whole minutes, then the delimiter, then two-digit seconds.
 */
package com.zenrelin.ui.ext

import java.text.DecimalFormat
import java.text.DecimalFormatSymbols
import java.util.Locale
import kotlin.time.Duration
import kotlin.time.DurationUnit
import kotlin.time.toDuration

/**
 * US symbols keep the digits ASCII whatever the device locale is, and minutes have no upper limit.
 */
private val minuteFormat = DecimalFormat("#0", DecimalFormatSymbols(Locale.US))
private val secondFormat = DecimalFormat("00", DecimalFormatSymbols(Locale.US))

/**
 * For 125 seconds, minutes is 2 and the 5-second remainder gives "2:05" with ":"; 3725 seconds
 * gives "62:05".
 */
fun formatDuration(duration: Duration, delimiter: String): String {
	val minutes = duration.toLong(DurationUnit.MINUTES)
	val secondsR = duration - minutes.toDuration(DurationUnit.MINUTES)
	val seconds = secondsR.toLong(DurationUnit.SECONDS)
	return minuteFormat.format(minutes) + delimiter + secondFormat.format(seconds)
}

fun Duration.minuteFormat(delimiter: String): String = formatDuration(this, delimiter)
