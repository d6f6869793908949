/*
 * Reads and writes ErrorData as a JSON object with one "message" field through Moshi. fromJson
 * records which fields appeared in a bit mask. When message was absent, it builds the object
 * through Kotlin's default-argument constructor so the declared default applies. toJson always
 * writes the field.
 */
package com.zenrelin.commonKotlin.model.error

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

import java.lang.reflect.Constructor

import com.squareup.moshi.internal.Util

class ErrorDataJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<ErrorData>() {
    private val options: JsonReader.Options = JsonReader.Options.of("message")

    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "message")

    override fun toString(): String = "GeneratedJsonAdapter(ErrorData)"

    override fun fromJson(reader: JsonReader): ErrorData {
        var message: String? = null
        // Bit 0 is cleared once "message" has been read.
        var mask: Int = -1
        reader.beginObject()
        while (reader.hasNext()) {
            // selectName gives the index of the matched name in options, or -1 for any other key.
            when (reader.selectName(options)) {
                0 -> {
                    // A JSON null is accepted here; it leaves message null but still clears the
                    // bit.
                    message = nullableStringAdapter.fromJson(reader)
                    mask = mask and 0xfffffffe.toInt()
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Example: {"message":"x"} leaves mask at 0xfffffffe and takes the direct call. {} keeps
        // mask at -1, so the default-argument constructor runs with bit 0 still set.
        return if (mask == 0xfffffffe.toInt()) {
            ErrorData(message)
        } else {
            // Looked up once and cached in constructorRef for later parses.
            val localConstructor: Constructor<ErrorData> =
                this.constructorRef
                    ?: ErrorData::class.java.getDeclaredConstructor(
                        String::class.java,
                        Int::class.javaPrimitiveType,
                        Util.DEFAULT_CONSTRUCTOR_MARKER,
                    ).also { this.constructorRef = it }
            localConstructor.newInstance(
                message,
                mask,
                null,
            )
        }
    }

    override fun toJson(
        writer: JsonWriter,
        value_: ErrorData?,
    ) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("message")
        nullableStringAdapter.toJson(writer, value_.message)
        writer.endObject()
    }

    @Volatile
    private var constructorRef: Constructor<ErrorData>? = null
}
