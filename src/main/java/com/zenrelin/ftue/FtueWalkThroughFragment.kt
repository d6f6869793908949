/*
 * The pages list drives everything else: the indicator count, the pager adapter, and the last-page
 * check. The pager's page-change listener and the initial call both go through showPage, which
 * keeps the indicator selection and the button label in step with the current page. The button
 * either advances the pager or, on the last page, finishes: it saves completion only for
 * onboarding, then pops the whole walk-through graph.
 */
package com.zenrelin.ftue

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import androidx.viewpager.widget.PagerAdapter
import androidx.viewpager.widget.ViewPager
import com.zenrelin.china.R
import com.zenrelin.ftue.databinding.FragmentFtueWalkThroughBinding
import com.zenrelin.ftue.databinding.FtuePageFourBinding
import com.zenrelin.ftue.databinding.FtuePageOneBinding
import com.zenrelin.ftue.databinding.FtuePageThreeBinding
import com.zenrelin.ftue.databinding.FtuePageTwoBinding
import com.zenrelin.ui.ext.popBackStack
import com.zenrelin.ui.ext.viewBindingInflate
import com.zenrelin.ui.fragments.BaseViewBindingFragment
import org.koin.androidx.viewmodel.ext.android.viewModel

/**
 * The first-run walk-through: four pages, the button goes to the next page and on the last one
 * leaves it, marking the walk-through completed when it shows as onboarding. Opened from settings
 * as the FAQ (isOnboardingStyle false), it has a back button and returns to settings.
 */
class FtueWalkThroughFragment : BaseViewBindingFragment<FragmentFtueWalkThroughBinding>() {

    override val viewBinding: FragmentFtueWalkThroughBinding by viewBindingInflate()
    /**
     * isOnboardingStyle decides whether the toolbar back button is shown and whether finishing
     * marks the walk-through completed.
     */
    private val args: FtueWalkThroughFragmentArgs by navArgs()
    private val viewModel: FtueWalkThroughViewModel by viewModel()

    /**
     * Each page is inflated only when the pager asks for it. attachToParent is false because
     * instantiateItem adds the view itself.
     */
    private val pages = listOf<(LayoutInflater, ViewGroup) -> View>(
        { inflater, parent -> FtuePageOneBinding.inflate(inflater, parent, false).root },
        { inflater, parent -> FtuePageTwoBinding.inflate(inflater, parent, false).root },
        { inflater, parent -> FtuePageThreeBinding.inflate(inflater, parent, false).root },
        { inflater, parent -> FtuePageFourBinding.inflate(inflater, parent, false).root },
    )

    override fun onViewReadyLate() {
        with(viewBinding) {
            // In onboarding style the toolbar gives no way back, so the button is the way out.
            btnToolbarBack.visibility = if (args.isOnboardingStyle) View.GONE else View.VISIBLE
            btnToolbarBack.setOnClickListener { popBackStack() }
            indicatorView.count = pages.size
            viewPager.adapter = object : PagerAdapter() {
                override fun getCount() = pages.size
                // The page view itself is the key object returned by instantiateItem, so identity
                // comparison is enough.
                override fun isViewFromObject(view: View, item: Any) = view === item
                override fun instantiateItem(container: ViewGroup, position: Int): Any =
                    pages[position](layoutInflater, container).also { container.addView(it) }
                // Removes exactly the view that instantiateItem added for this position.
                override fun destroyItem(container: ViewGroup, position: Int, item: Any) =
                    container.removeView(item as View)
            }
            viewPager.addOnPageChangeListener(object : ViewPager.SimpleOnPageChangeListener() {
                override fun onPageSelected(position: Int) = showPage(position)
            })
            // Sets the indicator and label for the opening page, before any page change is
            // reported.
            showPage(0)
            btnFtueGetStarted.setOnClickListener {
                // With four pages, index 0 to 2 moves one page on, for example 2 to 3. Index 3
                // finishes.
                if (viewPager.currentItem < pages.size - 1) {
                    viewPager.currentItem = viewPager.currentItem + 1
                } else {
                    // Opened from settings, finishing leaves the stored completion flag as it was.
                    if (args.isOnboardingStyle) viewModel.completeFtue()
                    // The screen that sent here (the dashboard, which routes on from the launch
                    // destination, or settings) shows again.
                    findNavController().popBackStack(R.id.graph_ftue, true)
                }
            }
        }
    }

    /**
     * The last index, 3 of four pages, shows the get-started label. Every other page shows next.
     */
    private fun showPage(position: Int) {
        viewBinding.indicatorView.selection = position
        viewBinding.btnFtueGetStarted.setText(
            if (position == pages.size - 1) R.string.ftue_get_started else R.string.ftue_next
        )
    }
}
