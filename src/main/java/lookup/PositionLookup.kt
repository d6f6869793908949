package lookup

import com.zenrelin.plans.adapter.page.PlanPagerAdapter

/**
 * Finds the plans pager's page at a position; null past the last page.
 */
object PositionLookup {
    @JvmStatic
    fun findByPosition(pages: PlanPagerAdapter.Page.Companion, position: Int): PlanPagerAdapter.Page? =
        PlanPagerAdapter.Page.entries.getOrNull(position)
}
