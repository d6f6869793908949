/*
 * Converts TreatmentResponseNetModel to and from JSON, handing each list to a child adapter from
 * Moshi that parses or writes the elements, including every TreatmentNetModel. All three keys are
 * required and non-null, so there is no defaults mask and no reflective constructor. Unknown keys
 * are skipped on read, and writing emits the three keys in a fixed order.
 */
package com.zenrelin.data.treatment.model.server

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util.missingProperty
import com.squareup.moshi.internal.Util.unexpectedNull

class TreatmentResponseNetModelJsonAdapter(
  moshi: Moshi
) : JsonAdapter<TreatmentResponseNetModel>() {
  private val options: JsonReader.Options = 
      JsonReader.Options.of("treatments", "filters", "featured")

  private val listOfTreatmentNetModelAdapter: JsonAdapter<List<TreatmentNetModel>> =
      moshi.adapter(Types.newParameterizedType(List::class.java, TreatmentNetModel::class.java),
      emptySet(), "treatments")

  private val listOfStringAdapter: JsonAdapter<List<String>> =
      moshi.adapter(Types.newParameterizedType(List::class.java, String::class.java), emptySet(),
      "filters")

  private val listOfFeaturedNetModelAdapter: JsonAdapter<List<FeaturedNetModel>> =
      moshi.adapter(Types.newParameterizedType(List::class.java, FeaturedNetModel::class.java),
      emptySet(), "featured")

  override fun toString(): String = "GeneratedJsonAdapter(TreatmentResponseNetModel)"

  override fun fromJson(reader: JsonReader): TreatmentResponseNetModel {
    reader.beginObject()
    var treatments: List<TreatmentNetModel>? = null
    var filters: List<String>? = null
    var featured: List<FeaturedNetModel>? = null
    // Keys may arrive in any order; with a repeated key the later list replaces the earlier one.
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
        // A JSON null for any of the three lists throws unexpectedNull at once, while an empty
        // array is accepted and yields an empty list.
        0 -> {
          treatments = listOfTreatmentNetModelAdapter.fromJson(reader) ?:
              throw unexpectedNull("treatments", "treatments", reader)
        }
        1 -> {
          filters = listOfStringAdapter.fromJson(reader) ?:
              throw unexpectedNull("filters", "filters", reader)
        }
        2 -> {
          featured = listOfFeaturedNetModelAdapter.fromJson(reader) ?:
              throw unexpectedNull("featured", "featured", reader)
        }
      }
    }
    reader.endObject()
    // Keys that never appeared throw missingProperty, checked in the order treatments, filters,
    // featured, so the first absent one is reported.
    return TreatmentResponseNetModel(
        treatments = treatments ?: throw missingProperty("treatments", "treatments", reader),
        filters = filters ?: throw missingProperty("filters", "filters", reader),
        featured = featured ?: throw missingProperty("featured", "featured", reader)
    )
  }

  /**
   * Rejects a null root, then writes each list through its child adapter, which handles its own
   * elements.
   */
  override fun toJson(writer: JsonWriter, value_: TreatmentResponseNetModel?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("treatments")
    listOfTreatmentNetModelAdapter.toJson(writer, value_.treatments)
    writer.name("filters")
    listOfStringAdapter.toJson(writer, value_.filters)
    writer.name("featured")
    listOfFeaturedNetModelAdapter.toJson(writer, value_.featured)
    writer.endObject()
  }
}
