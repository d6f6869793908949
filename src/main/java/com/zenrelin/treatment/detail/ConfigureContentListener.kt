/*
 * On the first window-insets dispatch, sizes the treatment header and sets up restoring the saved
 * scroll position. A saved header height is applied directly. Otherwise a layout listener on the
 * root view passes each new height through ContentLayoutCallback to
 * TreatmentFragment.updateHeaderHeight. The BooleanRef shared with the fragment makes later
 * dispatches return the insets unchanged.
 */
package com.zenrelin.treatment.detail

import android.view.View
import androidx.core.view.OnApplyWindowInsetsListener
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.updateLayoutParams
import com.zenrelin.treatment.databinding.FragmentTreatmentBinding
import com.zenrelin.ui.ext.observeLayoutChangesUntil
import kotlin.jvm.internal.Ref

internal class ConfigureContentListener(
    private val binding: FragmentTreatmentBinding, private val fragment: TreatmentFragment,
    private val ref: Ref.BooleanRef) : OnApplyWindowInsetsListener {

  override fun onApplyWindowInsets(v: View, insets: WindowInsetsCompat): WindowInsetsCompat {
    // The content is configured once, on the first insets dispatch
    if (ref.element) {
      return insets
    }
    ref.element = true

    val savedHeaderHeight = fragment.savedHeaderHeight
    if (savedHeaderHeight != null) {
      if (binding.vgTreatmentDetailHeader.height != savedHeaderHeight) {
        binding.vgTreatmentDetailHeader.updateLayoutParams {
          this.height = savedHeaderHeight
        }
      }
    } else {
      val description = binding.txtTreatmentDetailDescription
      val textPadding = (description.paddingTop + description.paddingBottom).toDouble()
      // The header is sized so that the description's padding plus three of its lines fit between
      // it and the start button. For example, a lineHeight of 60 reserves 180.
      val threeLineHeight = description.lineHeight * 3
      val layoutCallback = ContentLayoutCallback(
          binding = binding,
          textPadding = textPadding,
          threeLineHeight = threeLineHeight,
          fragment = fragment
      )
      v.addOnLayoutChangeListener { view, left, top, right, bottom, oldLeft, oldTop, oldRight, oldBottom ->
        layoutCallback(view, right - left, bottom - top, oldRight - oldLeft, oldBottom - oldTop)
      }
    }

    binding.nsvTreatmentDetail.observeLayoutChangesUntil(ScrollRestoreListener(fragment, binding))
    return insets
  }
}
