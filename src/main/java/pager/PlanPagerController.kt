package pager

import android.content.Context
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Lifecycle
import androidx.viewpager2.widget.ViewPager2
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import com.zenrelin.plans.adapter.page.PlanPagerAdapter

/**
 * Sets the plans pager's pages and ties its tabs to them, each tab titled after its page.
 */
class PlanPagerController(
    context: Context,
    fragmentManager: FragmentManager,
    lifecycle: Lifecycle,
    viewPager: ViewPager2,
    tabLayout: TabLayout
) {
    init {
        viewPager.adapter = PlanPagerAdapter(fragmentManager, lifecycle)
        TabLayoutMediator(tabLayout, viewPager) { tab, position ->
            tab.text = context.getString(PlanPagerAdapter.Page.entries[position].titleRes)
        }.attach()
    }
}
