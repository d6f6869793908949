/*
 * Adapts a layout-change listener to header sizing: each call forwards only the view's new height,
 * with the description measurements captured at construction, to
 * TreatmentFragment.updateHeaderHeight.
 */
package com.zenrelin.treatment.detail

import android.view.View
import com.zenrelin.treatment.databinding.FragmentTreatmentBinding

internal class ContentLayoutCallback(
    private val binding: FragmentTreatmentBinding,
    private val textPadding: Double,
    private val threeLineHeight: Int,
    private val fragment: TreatmentFragment
) : (View, Int, Int, Int, Int) -> Unit {
  override fun invoke(view: View, width: Int, height: Int, oldWidth: Int, oldHeight: Int) {
    TreatmentFragment.updateHeaderHeight(binding, textPadding, threeLineHeight, fragment, height)
  }
}
