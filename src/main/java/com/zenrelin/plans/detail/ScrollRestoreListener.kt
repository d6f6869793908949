/*
 * Restores the saved vertical scroll of the plan detail scroll view on each layout.
 * NestedScrollView clamps scrollTo to its current range, so savedScrollY is cleared only once the
 * view really reaches it. The listener returns true when nothing is left to restore.
 */
package com.zenrelin.plans.detail

import android.view.View
import com.zenrelin.plans.databinding.FragmentPlanDetailBinding

internal class ScrollRestoreListener(
    private val binding: FragmentPlanDetailBinding,
    private val fragment: PlanDetailFragment
) : (View) -> Boolean {

    override fun invoke(view: View): Boolean {
        val scrollY = with(fragment) {
            val scrollY = savedScrollY
            if (scrollY != null) {
                binding.nsvPlanDetail.scrollTo(0, scrollY)
                if (binding.nsvPlanDetail.scrollY == scrollY) {
                    fragment.savedScrollY = null
                }
            }
            savedScrollY
        }

        return scrollY == null
    }

}
