/*
 * Waits until the plans pager is attached to a window, then jumps it without animation to the view
 * model's current page, or to its default page when none is stored.
 */
package com.zenrelin.plans

import android.view.View

import androidx.viewpager2.widget.ViewPager2

import com.zenrelin.plans.databinding.FragmentPlansBinding

class PlanPagerAttachListener(
    val viewPager: ViewPager2,
    val fragment: PlansFragment,
    val binding: FragmentPlansBinding
) : View.OnAttachStateChangeListener {

    override fun onViewAttachedToWindow(view: View) {
        // Removes itself first, so the jump runs only once.
        viewPager.removeOnAttachStateChangeListener(this)
        val page = fragment.viewModel.currentPageLiveData
            .getValue()
            ?: fragment.viewModel.defaultPage
        binding.vpPlans.setCurrentItem(page.ordinal, false)
    }

    override fun onViewDetachedFromWindow(view: View) {}
}
