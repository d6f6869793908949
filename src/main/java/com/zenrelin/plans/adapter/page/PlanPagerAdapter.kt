/*
 * Backs a ViewPager2 with one fragment per Page: the page count is the number of entries, and each
 * position makes a new fragment for the entry at that index.
 */
package com.zenrelin.plans.adapter.page

import androidx.annotation.StringRes
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Lifecycle
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.zenrelin.china.R
import com.zenrelin.plans.list.PlanListFragment
import com.zenrelin.plans.myplan.MyPlanFragment

/**
 * The pages of the plans screen, one per [Page] in the order of Page.entries.
 */
class PlanPagerAdapter(fragmentManager: FragmentManager, lifecycle: Lifecycle) :
    FragmentStateAdapter(fragmentManager, lifecycle) {

    /**
     * Each entry carries its title's string resource; position 0 is MY_PLAN and 1 is ALL_PLANS.
     */
    enum class Page(@StringRes val titleRes: Int) {
        MY_PLAN(R.string.treatment_plan_my_plan),
        ALL_PLANS(R.string.treatment_plan_all_plans);

        companion object
    }

    override fun getItemCount() = Page.entries.size

    override fun createFragment(position: Int): Fragment = when (Page.entries[position]) {
        Page.MY_PLAN -> MyPlanFragment()
        Page.ALL_PLANS -> PlanListFragment()
    }
}
