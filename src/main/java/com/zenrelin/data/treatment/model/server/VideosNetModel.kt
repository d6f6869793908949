/*
 * Wraps optional video instructions, which default to null when absent.
 */
package com.zenrelin.data.treatment.model.server

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class VideosNetModel(
  val instructions: VideoInstructionsNetModel? = null
)
