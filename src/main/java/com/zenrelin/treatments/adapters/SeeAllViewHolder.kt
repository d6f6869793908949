/*
 * Holds the treatments header and, after selection haptic feedback, calls seeAllClickListener when
 * its see-all button is tapped.
 */
package com.zenrelin.treatments.adapters

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.zenrelin.china.R
import com.zenrelin.ui.ext.HapticFeedbackType
import com.zenrelin.ui.ext.performHapticFeedback
import app.util.Y_2

class SeeAllViewHolder(
  containerView: View,
  val seeAllClickListener: () -> Unit
) : RecyclerView.ViewHolder(containerView), View.OnClickListener {
  val seeAllButton: View = Y_2.s(containerView, R.id.seeAllButton)

  /**
   * The listener is attached once per holder, so rebinding only changes the button's visibility,
   * not its listener.
   */
  init { seeAllButton.setOnClickListener(this) }

  override fun onClick(v: View) {
    performHapticFeedback(v, HapticFeedbackType.SELECTION)
    seeAllClickListener()
  }
}
