/*
 * Scrolls the nested scroll view to the fragment's saved offset and clears that offset once the
 * view really reaches it. Returns true when nothing is left to restore, including when nothing was
 * saved.
 */
package com.zenrelin.treatment.detail

import android.view.View
import com.zenrelin.treatment.databinding.FragmentTreatmentBinding

internal class ScrollRestoreListener(
    private val fragment: TreatmentFragment,
    private val binding: FragmentTreatmentBinding
) : (View) -> Boolean {
  override fun invoke(v: View): Boolean {
    with(fragment) {
      savedScrollY?.let { scrollY ->
        binding.nsvTreatmentDetail.scrollTo(0, scrollY)
        if (binding.nsvTreatmentDetail.scrollY == scrollY) {
          savedScrollY = null
        }
      }
      return savedScrollY == null
    }
  }
}
