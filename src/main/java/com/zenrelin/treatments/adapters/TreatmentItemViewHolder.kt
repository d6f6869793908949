/*
 * Holds the views of one treatment row in the treatments list and reacts to taps on its button. A
 * click that reaches onClick gives selection haptic feedback on the tapped view, then passes the
 * bound item's treatment to clickListener.
 */
package com.zenrelin.treatments.adapters

import Hb.l_2
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.zenrelin.china.R
import com.zenrelin.data.treatment.model.client.TreatmentRepoModel
import com.zenrelin.treatments.TreatmentItem
import com.zenrelin.ui.ext.HapticFeedbackType
import com.zenrelin.ui.ext.performHapticFeedback
import com.zenrelin.ui.view.TreatmentIntensityView
import app.util.Y_2

class TreatmentItemViewHolder(
  containerView: View,
  val clickListener: (TreatmentRepoModel) -> Unit
) : RecyclerView.ViewHolder(containerView), View.OnClickListener {
  /**
   * Null until a row is bound; onClick throws IllegalStateException while it is still null.
   */
  var item: TreatmentItem? = null
  val nameView = Y_2.s(containerView, R.id.treatmentName) as TextView
  val durationView = Y_2.s(containerView, R.id.treatmentDuration) as TextView
  val captionView = Y_2.s(containerView, R.id.treatmentCaption) as TextView
  val thumbnailView = Y_2.s(containerView, R.id.treatmentImage) as ImageView
  /**
   * Kept as a plain View, since here only its click listener is used.
   */
  val buttonView: View = Y_2.s(containerView, R.id.btnItemTreatment)
  val intensityView = Y_2.s(containerView, R.id.treatmentIntensity) as TreatmentIntensityView

  init { buttonView.setOnClickListener(l_2(this)) }

  override fun onClick(view: View) {
    val item = checkNotNull(this.item)
    performHapticFeedback(view, HapticFeedbackType.SELECTION)
    clickListener(item.treatment)
  }
}
