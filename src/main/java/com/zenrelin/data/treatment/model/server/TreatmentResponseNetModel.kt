/*
 * Top-level treatments response holding treatments, filter names and featured items, all required.
 */
package com.zenrelin.data.treatment.model.server

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class TreatmentResponseNetModel (
  val treatments: List<TreatmentNetModel>,
  val filters : List<String>,
  val featured : List<FeaturedNetModel>
)
