/*
 * Converts TreatmentReferenceNetModel to and from a JSON object holding one string under
 * treatment_id, skipping any other keys on read. Reading requires the key with a non-null value,
 * and writing emits that key alone. There are no defaults, so construction is always direct.
 */
package com.zenrelin.data.treatment.model.server

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util.missingProperty
import com.squareup.moshi.internal.Util.unexpectedNull

class TreatmentReferenceNetModelJsonAdapter(
    moshi: Moshi
) : JsonAdapter<TreatmentReferenceNetModel>() {
  private val options: JsonReader.Options = JsonReader.Options.of("treatment_id")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "treatmentId")

  override fun toString(): String = "GeneratedJsonAdapter(TreatmentReferenceNetModel)"

  override fun fromJson(reader: JsonReader): TreatmentReferenceNetModel {
    reader.beginObject()
    var treatmentId: String? = null
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
        0 -> {
          // An explicit null throws unexpectedNull, naming both the Kotlin property and its JSON
          // key. An absent key throws missingProperty only after endObject. With duplicate keys
          // the last value wins.
          treatmentId = stringAdapter.fromJson(reader) ?: throw unexpectedNull("treatmentId",
              "treatment_id", reader)
        }
      }
    }
    reader.endObject()
    return TreatmentReferenceNetModel(
        treatmentId = treatmentId ?: throw missingProperty("treatmentId", "treatment_id", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value_: TreatmentReferenceNetModel?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("treatment_id")
    stringAdapter.toJson(writer, value_.treatmentId)
    writer.endObject()
  }
}
