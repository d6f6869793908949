/*
 * Supplies placeholder rows while content loads. The type given at construction, not viewType,
 * picks the layout, the count is always six, and binding does nothing.
 */
package com.zenrelin.treatments.adapters

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.zenrelin.china.R

class ShimmerAdapter(val type: Int) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
  /**
   * Stable ids are enabled for every type except TYPE_TREATMENT. Doing this in init keeps the call
   * ahead of any observer registering, which RecyclerView requires.
   */
  init {
    when (type) {
      TYPE_TREATMENT -> {}
      else -> setHasStableIds(true)
    }
  }

  override fun getItemCount() = when (type) {
    TYPE_FILTER -> 6
    else -> 6
  }

  override fun getItemId(position: Int): Long = when (type) {
    // Ids equal positions, so the six rows get ids 0 to 5.
    TYPE_FILTER -> position.toLong()
    else -> position.toLong()
  }

  override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
    when (type) {
      TYPE_FILTER -> {}
    }
  }

  override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder = when (type) {
    TYPE_FILTER -> {
      val view = LayoutInflater.from(parent.context).inflate(R.layout.item_shimmering_filter, parent, false)
      Hb.d_2(view)
    }
    else -> {
      val view = LayoutInflater.from(parent.context).inflate(R.layout.item_shimmering_treatment, parent, false)
      TreatmentViewHolder(view)
    }
  }

  companion object {
    const val TYPE_FILTER = 0
    const val TYPE_TREATMENT = 1
  }

}
