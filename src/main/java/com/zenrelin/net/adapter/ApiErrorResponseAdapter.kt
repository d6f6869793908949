/*
 * A Moshi adapter that streams a JSON error object into an ApiErrorResponse. Fields are matched by
 * their position in responseFieldOptions, and unknown fields are skipped. status and code are
 * required; extra_data may be null or a string, and data may be null or an object from which only
 * its message is kept.
 */
package com.zenrelin.net.adapter

import com.squareup.moshi.FromJson
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.ToJson
import com.squareup.moshi.internal.Util
import com.zenrelin.commonKotlin.model.error.ApiErrorResponse
import com.zenrelin.commonKotlin.model.error.ErrorData

class ApiErrorResponseAdapter : JsonAdapter<ApiErrorResponse>() {

    @ToJson
    override fun toJson(writer: JsonWriter, value: ApiErrorResponse?) {
        TODO("Not yet implemented. Usually we do not need to serialize back error.")
    }

    @FromJson
    override fun fromJson(reader: JsonReader): ApiErrorResponse {
        // The values are collected as nullable locals and checked after the loop, so the order of
        // fields in the JSON does not matter.
        var status: String? = null
        var code: Int? = null
        var data: String? = null
        var error: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // selectName returns the index in responseFieldOptions (0 status, 1 code, 2
            // extra_data, 3 data) or -1 for any other name, which takes the else branch.
            when (reader.selectName(responseFieldOptions)) {
                0 -> {
                    status = reader.nextString() ?: throw Util.unexpectedNull("status", "text", reader)
                }
                1 -> {
                    // The code is read as a double and truncated, so 404 and 404.0 both give 404.
                    code = reader.nextDouble().toInt()
                }
                2 -> {
                    // nextNull throws JsonDataException when the value is not null; the value is
                    // left unread, so it is then read as a string.
                    try {
                        error = reader.nextNull()
                    } catch (e: JsonDataException) {
                        error = reader.nextString()
                    }
                }
                3 -> {
                    try {
                        reader.nextNull<Any>()
                    } catch (e: JsonDataException) {
                        // Inside data, only message is stored, and other nested fields are
                        // skipped.
                        reader.beginObject()
                        while (reader.hasNext()) {
                            if (reader.selectName(dataFieldOptions) == 0) {
                                data = reader.nextString()
                            } else {
                                reader.skipName()
                                reader.skipValue()
                            }
                        }
                        reader.endObject()
                    }
                }
                else -> {
                    // On -1, selectName has not consumed the name, so skipName consumes it before
                    // its value is skipped.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // An empty status is rejected as well as a missing one, with IllegalArgumentException.
        require(!status.isNullOrEmpty()) { "status must not be null" }
        return ApiErrorResponse(
            status!!,
            requireNotNull(code) { "code must not be null" },
            error,
            if (data != null) ErrorData(message = data) else null
        )
    }

    /**
     * The Options are built when the adapter is created, so the names are prepared before any
     * fromJson call.
     */
    private val dataFieldOptions = JsonReader.Options.of("message")
    private val responseFieldOptions = JsonReader.Options.of("status", "code", "extra_data", "data")

}
