/*
 * A Moshi adapter that turns JSON null into null and skips any other value, returning Unit, for
 * bodies whose content is ignored.
 */
package com.zenrelin.net.adapter

import com.squareup.moshi.FromJson
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.ToJson

class UnitAdapter {

    @ToJson
    fun toJson(writer: JsonWriter, value: Unit?) {
        throw NotImplementedError()
    }

    @FromJson
    fun fromJson(reader: JsonReader): Unit? {
        return if (reader.peek() == JsonReader.Token.NULL) {
            reader.nextNull<Unit>()
            null
        } else {
            reader.skipValue()
            Unit
        }
    }

}
