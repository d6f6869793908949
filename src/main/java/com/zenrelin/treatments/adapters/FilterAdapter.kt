/*
 * Backs the filter chip list. items is filled by the caller, each position binds a
 * FilterViewHolder that shows the label and marks selection through the activated state, and taps
 * report the filter's label to clickListener.
 */
package com.zenrelin.treatments.adapters

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.zenrelin.china.R
import com.zenrelin.treatments.FilterItem

class FilterAdapter(val clickListener: (String) -> Unit): RecyclerView.Adapter<RecyclerView.ViewHolder>() {

  /**
   * Callers change this list directly and nothing here notifies the adapter, so whoever edits it
   * must also notify.
   */
  val items = ArrayList<FilterItem>()
  init { setHasStableIds(true) }

  override fun getItemCount() = items.size

  override fun getItemId(position: Int): Long = items[position].id

  override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
    val filterHolder = holder as FilterViewHolder
    val item = items[position]
    filterHolder.filterItem = item
    // The activated state lets the row's drawables show whether the filter is selected.
    filterHolder.containerView.isActivated = item.isSelected
    filterHolder.label.text = item.label
  }

  override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
    val view = LayoutInflater.from(parent.context).inflate(R.layout.item_filter, parent, false)
    return FilterViewHolder(view, clickListener)
  }
}
