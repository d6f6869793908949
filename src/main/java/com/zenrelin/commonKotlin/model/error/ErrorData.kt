/*
 * Optional error message read from an API error body through Moshi.
 */
package com.zenrelin.commonKotlin.model.error

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ErrorData(
    @Json(name = "message")
    val message: String? = null,
)
