/*
 * Holds the shared five-digit ZIP pattern, compiled lazily on first use.
 */
package com.zenrelin.common.validator.ziip

val usaZipCodeRegex = lazy {
    return@lazy "\\d{5}".toRegex()
}
