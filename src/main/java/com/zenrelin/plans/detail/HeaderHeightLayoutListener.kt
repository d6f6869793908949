/*
 * Layout-change callback that passes the new height of the view it is attached to into
 * PlanDetailFragment.updateHeaderHeight, so the header keeps a size derived from that height.
 */
package com.zenrelin.plans.detail

import android.view.View
import com.zenrelin.plans.databinding.FragmentPlanDetailBinding

internal class HeaderHeightLayoutListener(
    private val binding: FragmentPlanDetailBinding,
    private val fragment: PlanDetailFragment,
) : (View) -> Unit {

    override fun invoke(view: View) {
        PlanDetailFragment.updateHeaderHeight(view.height, binding, fragment)
    }

}
