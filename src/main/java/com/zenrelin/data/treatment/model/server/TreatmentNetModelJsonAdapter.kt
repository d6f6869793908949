/*
 * Converts TreatmentNetModel to and from a JSON object with Moshi, handing each property to a
 * child adapter obtained once from the Moshi instance when the adapter is built. Reading fills
 * eighteen nullable locals while an Int bit mask records which defaulted properties appeared. It
 * then builds the object through the primary constructor when every defaulted key was seen, or
 * otherwise through a reflectively found defaults constructor that receives the mask. Writing
 * emits all eighteen keys in the order of the options table. The only mutable state kept between
 * calls is the cached constructor.
 */
package com.zenrelin.data.treatment.model.server

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util.DEFAULT_CONSTRUCTOR_MARKER
import com.squareup.moshi.internal.Util.missingProperty
import com.squareup.moshi.internal.Util.unexpectedNull
import java.lang.reflect.Constructor

class TreatmentNetModelJsonAdapter(
    moshi: Moshi
) : JsonAdapter<TreatmentNetModel>() {
  /**
   * Key order sets the index selectName returns, and both the when branches in fromJson and the
   * mask bits use that index: the key at index n clears bit n, so tags at 3 clears 8. Reordering
   * or inserting a key means renumbering both.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("intensity",
      "recommendations", "filters", "tags", "overview", "program_data", "caption", "duration",
      "image_url", "landing_image_url", "name", "share_url", "thumbnail_image_url",
      "treatment_id", "instructions", "tier", "videos", "supported_devices")

  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(),
      "intensity")

  private val nullableListOfRecommendationNetModelAdapter:
      JsonAdapter<List<RecommendationNetModel>?> =
      moshi.adapter(Types.newParameterizedType(List::class.java,
      RecommendationNetModel::class.java), emptySet(), "recommendations")

  /**
   * Shared by filters and tags, both of which may be absent or JSON null.
   */
  private val nullableListOfStringAdapter:
      JsonAdapter<List<String>?> = moshi.adapter(Types.newParameterizedType(List::class.java,
      String::class.java), emptySet(), "filters")

  private val overviewNetModelAdapter: JsonAdapter<OverviewNetModel> =
      moshi.adapter(OverviewNetModel::class.java, emptySet(), "overview")

  private val programDataNetModelAdapter: JsonAdapter<ProgramDataNetModel> =
      moshi.adapter(ProgramDataNetModel::class.java, emptySet(), "program_data")

  /**
   * Shared by caption, duration, name and treatment_id, each of which rejects a JSON null in
   * fromJson.
   */
  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "caption")

  /**
   * Shared by the four URL properties, which accept null and have defaults.
   */
  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "image_url")

  private val treatmentInstructionsNetModelAdapter: JsonAdapter<TreatmentInstructionsNetModel> =
      moshi.adapter(TreatmentInstructionsNetModel::class.java, emptySet(), "instructions")

  private val nullableTreatmentTierNetModelAdapter: JsonAdapter<TreatmentTierNetModel?> =
      moshi.adapter(TreatmentTierNetModel::class.java, emptySet(), "tier")

  private val nullableVideosNetModelAdapter: JsonAdapter<VideosNetModel?> =
      moshi.adapter(VideosNetModel::class.java, emptySet(), "videos")

  /**
   * Same element type as nullableListOfStringAdapter; supported_devices stays non-null only
   * because fromJson throws on a JSON null for it.
   */
  private val listOfStringAdapter: JsonAdapter<List<String>> =
      moshi.adapter(Types.newParameterizedType(List::class.java, String::class.java), emptySet(),
      "supported_devices")

  @Volatile
  private var constructorRef: Constructor<TreatmentNetModel>? = null

  override fun toString(): String = "GeneratedJsonAdapter(TreatmentNetModel)"

  override fun fromJson(reader: JsonReader): TreatmentNetModel {
    reader.beginObject()
    // Each local stays null until its key is read, and for a key repeated in the input the last
    // value wins.
    var intensity: Int? = null
    var recommendations: List<RecommendationNetModel>? = null
    var filters: List<String>? = null
    var tags: List<String>? = null
    var overview: OverviewNetModel? = null
    var program_data: ProgramDataNetModel? = null
    var caption: String? = null
    var duration: String? = null
    var image_url: String? = null
    var landing_image_url: String? = null
    var name: String? = null
    var share_url: String? = null
    var thumbnail_image_url: String? = null
    var treatment_id: String? = null
    var instructions: TreatmentInstructionsNetModel? = null
    var tier: TreatmentTierNetModel? = null
    var videos: VideosNetModel? = null
    var supported_devices: List<String>? = null
    // One bit per property with a default value; a cleared bit means the property was read.
    var mask0 = -1
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
        // Required properties: an explicit JSON null throws unexpectedNull here, while an absent
        // key is caught later by missingProperty. No mask bit is touched.
        0 -> {
          intensity = intAdapter.fromJson(reader) ?: throw unexpectedNull("intensity", "intensity",
              reader)
        }
        // Nullable defaulted properties: a JSON null is stored and its bit is still cleared, so an
        // explicit null overrides the default while an absent key keeps it.
        1 -> {
          recommendations = nullableListOfRecommendationNetModelAdapter.fromJson(reader)
          mask0 = mask0 and 2.inv()
        }
        2 -> {
          filters = nullableListOfStringAdapter.fromJson(reader)
          mask0 = mask0 and 4.inv()
        }
        3 -> {
          tags = nullableListOfStringAdapter.fromJson(reader)
          mask0 = mask0 and 8.inv()
        }
        4 -> {
          overview = overviewNetModelAdapter.fromJson(reader) ?: throw unexpectedNull("overview",
              "overview", reader)
        }
        5 -> program_data = programDataNetModelAdapter.fromJson(reader) ?:
            throw unexpectedNull("program_data", "program_data", reader)
        6 -> {
          caption = stringAdapter.fromJson(reader) ?: throw unexpectedNull("caption", "caption",
              reader)
        }
        7 -> {
          duration = stringAdapter.fromJson(reader) ?: throw unexpectedNull("duration", "duration",
              reader)
        }
        8 -> {
          image_url = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 256.inv()
        }
        9 -> {
          landing_image_url = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 512.inv()
        }
        10 -> {
          name = stringAdapter.fromJson(reader) ?: throw unexpectedNull("name", "name", reader)
        }
        11 -> {
          share_url = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 2048.inv()
        }
        12 -> {
          thumbnail_image_url = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 4096.inv()
        }
        13 -> {
          treatment_id = stringAdapter.fromJson(reader) ?: throw unexpectedNull("treatment_id",
              "treatment_id", reader)
        }
        14 -> {
          instructions = treatmentInstructionsNetModelAdapter.fromJson(reader) ?:
              throw unexpectedNull("instructions", "instructions", reader)
        }
        15 -> {
          tier = nullableTreatmentTierNetModelAdapter.fromJson(reader)
          mask0 = mask0 and 32768.inv()
        }
        16 -> {
          videos = nullableVideosNetModelAdapter.fromJson(reader)
          mask0 = mask0 and 65536.inv()
        }
        // supported_devices is defaulted but non-null: a null throws, and its bit (131072, bit 17)
        // is cleared only after a non-null list is read.
        17 -> {
          supported_devices = listOfStringAdapter.fromJson(reader)
              ?: throw unexpectedNull("supported_devices", "supported_devices", reader)
          mask0 = mask0 and 131072.inv()
        }
      }
    }
    reader.endObject()
    // All defaulted properties were present, so the primary constructor can be used.
    if (mask0 == -236303) {
      // A required property that is still null here was never present, so missingProperty reports
      // the first absent one in argument order. The cast on supported_devices holds because a
      // cleared bit implies a non-null read.
      return TreatmentNetModel(
          intensity = intensity ?: throw missingProperty("intensity", "intensity", reader),
          recommendations = recommendations,
          filters = filters,
          tags = tags,
          overview = overview ?: throw missingProperty("overview", "overview", reader),
          program_data = program_data ?: throw missingProperty("program_data", "program_data",
          reader),
          caption = caption ?: throw missingProperty("caption", "caption", reader),
          duration = duration ?: throw missingProperty("duration", "duration", reader),
          image_url = image_url,
          landing_image_url = landing_image_url,
          name = name ?: throw missingProperty("name", "name", reader),
          share_url = share_url,
          thumbnail_image_url = thumbnail_image_url,
          treatment_id = treatment_id ?: throw missingProperty("treatment_id", "treatment_id",
          reader),
          instructions = instructions ?: throw missingProperty("instructions", "instructions",
          reader),
          tier = tier,
          videos = videos,
          supported_devices = supported_devices as List<String>
      )
    }
    // The defaults constructor takes the 18 properties in declaration order plus an Int mask and a
    // marker parameter. Integer.TYPE and DEFAULT_CONSTRUCTOR_MARKER select that overload rather
    // than the primary one.
    @Suppress("UNCHECKED_CAST", "RedundantSuppression", "LocalVariableName")
    val localConstructor: Constructor<TreatmentNetModel> = constructorRef ?:
        TreatmentNetModel::class.java.getDeclaredConstructor(Int::class.java, List::class.java,
        List::class.java, List::class.java, OverviewNetModel::class.java, ProgramDataNetModel::class.java,
        String::class.java, String::class.java, String::class.java, String::class.java,
        String::class.java, String::class.java, String::class.java, String::class.java,
        TreatmentInstructionsNetModel::class.java, TreatmentTierNetModel::class.java,
        VideosNetModel::class.java, List::class.java, Integer.TYPE,
        DEFAULT_CONSTRUCTOR_MARKER).also {
      constructorRef = it
    }
    // Defaulted properties whose bit is still set in mask0 are passed as null and replaced by
    // their declared defaults inside the constructor. Required ones are checked while the
    // arguments are evaluated, so a missing one throws before any instance is created. The
    // trailing null fills the marker slot.
    return localConstructor.newInstance(
        intensity ?: throw missingProperty("intensity", "intensity", reader),
        recommendations,
        filters,
        tags,
        overview ?: throw missingProperty("overview", "overview", reader),
        program_data ?: throw missingProperty("program_data", "program_data", reader),
        caption ?: throw missingProperty("caption", "caption", reader),
        duration ?: throw missingProperty("duration", "duration", reader),
        image_url,
        landing_image_url,
        name ?: throw missingProperty("name", "name", reader),
        share_url,
        thumbnail_image_url,
        treatment_id ?: throw missingProperty("treatment_id", "treatment_id", reader),
        instructions ?: throw missingProperty("instructions", "instructions", reader),
        tier,
        videos,
        supported_devices,
        mask0,
        null
    )
  }

  /**
   * Writes every key unconditionally in options order; whether a null value appears with its name
   * depends on the writer's serializeNulls setting.
   */
  override fun toJson(writer: JsonWriter, value_: TreatmentNetModel?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("intensity")
    intAdapter.toJson(writer, value_.intensity)
    writer.name("recommendations")
    nullableListOfRecommendationNetModelAdapter.toJson(writer, value_.recommendations)
    writer.name("filters")
    nullableListOfStringAdapter.toJson(writer, value_.filters)
    writer.name("tags")
    nullableListOfStringAdapter.toJson(writer, value_.tags)
    writer.name("overview")
    overviewNetModelAdapter.toJson(writer, value_.overview)
    writer.name("program_data")
    programDataNetModelAdapter.toJson(writer, value_.program_data)
    writer.name("caption")
    stringAdapter.toJson(writer, value_.caption)
    writer.name("duration")
    stringAdapter.toJson(writer, value_.duration)
    writer.name("image_url")
    nullableStringAdapter.toJson(writer, value_.image_url)
    writer.name("landing_image_url")
    nullableStringAdapter.toJson(writer, value_.landing_image_url)
    writer.name("name")
    stringAdapter.toJson(writer, value_.name)
    writer.name("share_url")
    nullableStringAdapter.toJson(writer, value_.share_url)
    writer.name("thumbnail_image_url")
    nullableStringAdapter.toJson(writer, value_.thumbnail_image_url)
    writer.name("treatment_id")
    stringAdapter.toJson(writer, value_.treatment_id)
    writer.name("instructions")
    treatmentInstructionsNetModelAdapter.toJson(writer, value_.instructions)
    writer.name("tier")
    nullableTreatmentTierNetModelAdapter.toJson(writer, value_.tier)
    writer.name("videos")
    nullableVideosNetModelAdapter.toJson(writer, value_.videos)
    writer.name("supported_devices")
    listOfStringAdapter.toJson(writer, value_.supported_devices)
    writer.endObject()
  }
}
