/*
 * Reads and writes CompletedTreatmentInfoNetModel as a JSON object with the keys treatment_id,
 * name and time. A single String adapter serves both the id and the name. The time goes through
 * whatever Date adapter the Moshi instance supplies, so the time format is decided there. Reading
 * requires all three keys with non-null values, and writing always emits all three in that order.
 */
package com.zenrelin.data.user.net.model.response.treatmentplan

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util.missingProperty
import com.squareup.moshi.internal.Util.unexpectedNull
import java.util.Date

class CompletedTreatmentInfoNetModelJsonAdapter(
    moshi: Moshi
) : JsonAdapter<CompletedTreatmentInfoNetModel>() {
    /**
     * Positions here map to the branches in fromJson: 0 is treatment_id, 1 is name and 2 is time.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
            "treatment_id",
            "name",
            "time"
    )

    private val stringAdapter: JsonAdapter<String> = moshi.adapter<String>(String::class.java,
            emptySet(), "id")

    /**
     * Building this adapter depends on the Moshi instance being able to supply an adapter for
     * java.util.Date, which Moshi does not provide on its own.
     */
    private val dateAdapter: JsonAdapter<Date> = moshi.adapter<Date>(Date::class.java, emptySet(),
            "time")

    override fun toString(): String = "GeneratedJsonAdapter(CompletedTreatmentInfoNetModel)"

    override fun fromJson(reader: JsonReader): CompletedTreatmentInfoNetModel {
        var id: String? = null
        var name: String? = null
        var time: Date? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // Unknown keys give -1 and are skipped together with their value, and a key seen twice
            // keeps its last value.
            when (reader.selectName(options)) {
                0 -> {
                    id = stringAdapter.fromJson(reader) ?: throw unexpectedNull("id",
                            "treatment_id", reader)
                }
                1 -> {
                    name = stringAdapter.fromJson(reader) ?: throw unexpectedNull("name", "name",
                            reader)
                }
                2 -> {
                    time = dateAdapter.fromJson(reader) ?: throw unexpectedNull("time", "time",
                            reader)
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Missing keys are reported only after the whole object is read; for example, an object
        // with only treatment_id and name fails here on time.
        return CompletedTreatmentInfoNetModel(
            id = id ?: throw missingProperty("id", "treatment_id", reader),
            name = name ?: throw missingProperty("name", "name", reader),
            time = time ?: throw missingProperty("time", "time", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: CompletedTreatmentInfoNetModel?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("treatment_id")
        stringAdapter.toJson(writer, value_.id)
        writer.name("name")
        stringAdapter.toJson(writer, value_.name)
        writer.name("time")
        dateAdapter.toJson(writer, value_.time)
        writer.endObject()
    }
}
