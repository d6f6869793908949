/*
 * Converts a VideosNetModel to and from a JSON object with one optional key, instructions.
 * fromJson records in a bitmask whether the key appeared. If it did, fromJson calls the
 * constructor directly. Otherwise it uses a reflective constructor that takes the value, the mask
 * and a marker, so the class's own default applies. That constructor is looked up once and cached.
 */
package com.zenrelin.data.treatment.model.server

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import java.lang.reflect.Constructor
import com.squareup.moshi.internal.Util

class VideosNetModelJsonAdapter(moshi: Moshi) : JsonAdapter<VideosNetModel>() {
  private val options: JsonReader.Options = JsonReader.Options.of("instructions")

  private val nullableVideoInstructionsNetModelAdapter:
      JsonAdapter<VideoInstructionsNetModel?> = moshi.adapter(VideoInstructionsNetModel::class.java,
      emptySet(), "instructions")

  @Volatile
  private var constructorRef: Constructor<VideosNetModel>? = null

  override fun toString(): String = "GeneratedJsonAdapter(VideosNetModel)"

  override fun fromJson(reader: JsonReader): VideosNetModel {
    var instructions: VideoInstructionsNetModel? = null
    // A set bit means "use the default". Reading instructions clears bit 0, so the mask becomes -1
    // & ~1 = -2 (0xfffffffe).
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          // An explicit null is accepted and still counts as present, so it bypasses the default.
          instructions = nullableVideoInstructionsNetModelAdapter.fromJson(reader)
          // mask0 = mask0 and 0xfffffffe
          mask0 = 0xfffffffe.toInt()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()

    if (mask0 == 0xfffffffe.toInt()) {
      // All parameters present
      return VideosNetModel(
          instructions
      )
    } else {
      @Suppress("UNCHECKED_CAST")
      val localConstructor: Constructor<VideosNetModel> =
          this.constructorRef ?: VideosNetModel::class.java.getDeclaredConstructor(
          VideoInstructionsNetModel::class.java,
          Int::class.javaPrimitiveType,
          Util.DEFAULT_CONSTRUCTOR_MARKER)
          .also { this.constructorRef = it }
      return localConstructor.newInstance(
          instructions,
          mask0,
          null)
    }
  }

  override fun toJson(writer: JsonWriter, value_: VideosNetModel?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("instructions")
    nullableVideoInstructionsNetModelAdapter.toJson(writer, value_.instructions)
    writer.endObject()
  }
}
