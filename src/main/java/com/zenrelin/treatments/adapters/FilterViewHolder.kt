/*
 * Holds one filter row and, on a tap on its label rather than the whole row, sends the label of
 * the last bound item to clickListener.
 */
package com.zenrelin.treatments.adapters

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.zenrelin.china.R
import com.zenrelin.treatments.FilterItem
import com.zenrelin.ui.ext.HapticFeedbackType
import com.zenrelin.ui.ext.performHapticFeedback

class FilterViewHolder(
  containerView: View,
  val clickListener: (String) -> Unit
) : RecyclerView.ViewHolder(containerView), View.OnClickListener {
  var filterItem: FilterItem? = null
  val label = containerView.findViewById<View>(R.id.txtItemTreatmentFilter) as TextView
  /**
   * This is declared after label so that label is already set when the listener is attached.
   */
  val containerView = containerView.apply { label.setOnClickListener(this@FilterViewHolder) }

  override fun onClick(v: View) {
    performHapticFeedback(v, HapticFeedbackType.SELECTION)
    // Throws IllegalStateException if the label is tapped before any item has been bound.
    clickListener(checkNotNull(filterItem).label)
  }

}
