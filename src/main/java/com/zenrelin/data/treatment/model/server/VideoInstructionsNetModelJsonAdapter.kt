/*
 * Converts a VideoInstructionsNetModel to and from a JSON object whose keys are snake_case field
 * names. fromJson reads keys in any order into nullable locals, matching each name by its index in
 * options and handing the value to one of the per-type adapters built once in the constructor.
 * Only after the object closes does it build the model. Every field except url_srt and
 * url_thumbnail is required, so an explicit null or a missing key for any of them throws. toJson
 * writes all eighteen keys in the same order as options.
 */
package com.zenrelin.data.treatment.model.server

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class VideoInstructionsNetModelJsonAdapter(
  moshi: Moshi
) : JsonAdapter<VideoInstructionsNetModel>() {
  /**
   * selectName returns a key's position in this list, and the when branches in fromJson use those
   * positions directly. For example, "status_change_time" is 7. Inserting or reordering a key
   * shifts every later branch, so both must change together.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("video_id", "name", "filename",
      "upload_filename", "aws_guid", "status", "status_detail", "status_change_time", "url_hls",
      "url_dash", "url_srt", "url_mp4", "url_thumbnail", "src_width", "src_height", "src_bucket",
      "dest_bucket", "segments")

  /**
   * One adapter serves every required String key, despite the "video_id" label. Null results are
   * rejected at each call site, not by the adapter.
   */
  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "video_id")

  /**
   * Returns a boxed Long, so fromJson can still check for null before storing it.
   */
  private val longAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.java,
      emptySet(), "status_change_time")

  /**
   * Used only for url_srt and url_thumbnail, whose results are stored as they are, null included.
   */
  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "url_srt")

  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(),
      "src_width")

  /**
   * Built from the parameterized type List<SegmentNetModel>, so Moshi converts each element with
   * whatever adapter it resolves for SegmentNetModel.
   */
  private val listOfSegmentNetModelAdapter: JsonAdapter<List<SegmentNetModel>> =
      moshi.adapter(Types.newParameterizedType(List::class.java, SegmentNetModel::class.java),
      emptySet(), "segments")

  override fun toString(): String = "GeneratedJsonAdapter(VideoInstructionsNetModel)"

  override fun fromJson(reader: JsonReader): VideoInstructionsNetModel {
    // Null here means the key has not been seen yet. A required key that is still null after the
    // loop is reported as missing.
    var video_id: String? = null
    var name: String? = null
    var filename: String? = null
    var upload_filename: String? = null
    var aws_guid: String? = null
    var status: String? = null
    var status_detail: String? = null
    var status_change_time: Long? = null
    var url_hls: String? = null
    var url_dash: String? = null
    var url_srt: String? = null
    var url_mp4: String? = null
    var url_thumbnail: String? = null
    var src_width: Int? = null
    var src_height: Int? = null
    var src_bucket: String? = null
    var dest_bucket: String? = null
    var segments: List<SegmentNetModel>? = null
    // Throws if the next token is not the start of an object.
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // An explicit JSON null for a required key fails here with the reader's path, rather than
        // later as a missing key. A duplicated key overwrites the earlier value, so the last one
        // wins.
        0 -> video_id = stringAdapter.fromJson(reader) ?: throw
            Util.unexpectedNull("video_id", "video_id", reader)
        1 -> name = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("name",
            "name", reader)
        2 -> filename = stringAdapter.fromJson(reader) ?: throw
            Util.unexpectedNull("filename", "filename", reader)
        3 -> upload_filename = stringAdapter.fromJson(reader) ?: throw
            Util.unexpectedNull("upload_filename", "upload_filename", reader)
        4 -> aws_guid = stringAdapter.fromJson(reader) ?: throw
            Util.unexpectedNull("aws_guid", "aws_guid", reader)
        5 -> status = stringAdapter.fromJson(reader) ?: throw
            Util.unexpectedNull("status", "status", reader)
        6 -> status_detail = stringAdapter.fromJson(reader) ?: throw
            Util.unexpectedNull("status_detail", "status_detail", reader)
        7 -> status_change_time = longAdapter.fromJson(reader) ?: throw
            Util.unexpectedNull("status_change_time", "status_change_time", reader)
        8 -> url_hls = stringAdapter.fromJson(reader) ?: throw
            Util.unexpectedNull("url_hls", "url_hls", reader)
        9 -> url_dash = stringAdapter.fromJson(reader) ?: throw
            Util.unexpectedNull("url_dash", "url_dash", reader)
        // Both an absent key and an explicit null leave url_srt null, and neither is an error.
        10 -> url_srt = nullableStringAdapter.fromJson(reader)
        11 -> url_mp4 = stringAdapter.fromJson(reader) ?: throw
            Util.unexpectedNull("url_mp4", "url_mp4", reader)
        12 -> url_thumbnail = nullableStringAdapter.fromJson(reader)
        13 -> src_width = intAdapter.fromJson(reader) ?: throw
            Util.unexpectedNull("src_width", "src_width", reader)
        14 -> src_height = intAdapter.fromJson(reader) ?: throw
            Util.unexpectedNull("src_height", "src_height", reader)
        15 -> src_bucket = stringAdapter.fromJson(reader) ?: throw
            Util.unexpectedNull("src_bucket", "src_bucket", reader)
        16 -> dest_bucket = stringAdapter.fromJson(reader) ?: throw
            Util.unexpectedNull("dest_bucket", "dest_bucket", reader)
        17 -> segments = listOfSegmentNetModelAdapter.fromJson(reader) ?: throw
            Util.unexpectedNull("segments", "segments", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // skipName alone would leave the unknown key's value as the next token. The loop would
          // then read that value as a name, so both calls are needed.
          reader.skipValue()
        }
      }
    }
    // The required checks run only after the whole object is read, so a missing key is reported
    // even when later keys are valid.
    reader.endObject()
    // Each required local is null only if its key never appeared, because nulls were already
    // rejected in the loop. Any missing key throws missingProperty before the model is created.
    return VideoInstructionsNetModel(
        video_id = video_id ?: throw Util.missingProperty("video_id", "video_id", reader),
        name = name ?: throw Util.missingProperty("name", "name", reader),
        filename = filename ?: throw Util.missingProperty("filename", "filename", reader),
        upload_filename = upload_filename ?: throw
            Util.missingProperty("upload_filename", "upload_filename", reader),
        aws_guid = aws_guid ?: throw Util.missingProperty("aws_guid", "aws_guid", reader),
        status = status ?: throw Util.missingProperty("status", "status", reader),
        status_detail = status_detail ?: throw
            Util.missingProperty("status_detail", "status_detail", reader),
        status_change_time = status_change_time ?: throw
            Util.missingProperty("status_change_time", "status_change_time", reader),
        url_hls = url_hls ?: throw Util.missingProperty("url_hls", "url_hls", reader),
        url_dash = url_dash ?: throw Util.missingProperty("url_dash", "url_dash", reader),
        url_srt = url_srt,
        url_mp4 = url_mp4 ?: throw Util.missingProperty("url_mp4", "url_mp4", reader),
        url_thumbnail = url_thumbnail,
        src_width = src_width ?: throw Util.missingProperty("src_width", "src_width",
            reader),
        src_height = src_height ?: throw Util.missingProperty("src_height", "src_height",
            reader),
        src_bucket = src_bucket ?: throw Util.missingProperty("src_bucket", "src_bucket",
            reader),
        dest_bucket = dest_bucket ?: throw Util.missingProperty("dest_bucket",
            "dest_bucket", reader),
        segments = segments ?: throw Util.missingProperty("segments", "segments", reader)
    )
  }

  /**
   * Only non-null models are accepted. A caller needing nulls must use nullSafe(), as the message
   * says.
   */
  override fun toJson(writer: JsonWriter, value_: VideoInstructionsNetModel?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    // Keys are written in the same order as options, and url_srt and url_thumbnail are passed to
    // the writer even when they are null.
    writer.beginObject()
    writer.name("video_id")
    stringAdapter.toJson(writer, value_.video_id)
    writer.name("name")
    stringAdapter.toJson(writer, value_.name)
    writer.name("filename")
    stringAdapter.toJson(writer, value_.filename)
    writer.name("upload_filename")
    stringAdapter.toJson(writer, value_.upload_filename)
    writer.name("aws_guid")
    stringAdapter.toJson(writer, value_.aws_guid)
    writer.name("status")
    stringAdapter.toJson(writer, value_.status)
    writer.name("status_detail")
    stringAdapter.toJson(writer, value_.status_detail)
    writer.name("status_change_time")
    longAdapter.toJson(writer, value_.status_change_time)
    writer.name("url_hls")
    stringAdapter.toJson(writer, value_.url_hls)
    writer.name("url_dash")
    stringAdapter.toJson(writer, value_.url_dash)
    writer.name("url_srt")
    nullableStringAdapter.toJson(writer, value_.url_srt)
    writer.name("url_mp4")
    stringAdapter.toJson(writer, value_.url_mp4)
    writer.name("url_thumbnail")
    nullableStringAdapter.toJson(writer, value_.url_thumbnail)
    writer.name("src_width")
    intAdapter.toJson(writer, value_.src_width)
    writer.name("src_height")
    intAdapter.toJson(writer, value_.src_height)
    writer.name("src_bucket")
    stringAdapter.toJson(writer, value_.src_bucket)
    writer.name("dest_bucket")
    stringAdapter.toJson(writer, value_.dest_bucket)
    writer.name("segments")
    // Element conversion is delegated to the list adapter, which uses the SegmentNetModel adapter
    // for each element.
    listOfSegmentNetModelAdapter.toJson(writer, value_.segments)
    writer.endObject()
  }
}
