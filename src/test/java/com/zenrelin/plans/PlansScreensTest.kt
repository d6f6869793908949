/*
 * Robolectric tests of the plans tab, driven through the real MainActivity. Each test starts the
 * activity, waits for the dashboard inside the nav host, switches the bottom navigation to plans,
 * and then reaches pages and destinations by walking the fragment managers. Koin holds the
 * dashboard, treatment and BLE modules and is signed in as it is built. The plan repository taken
 * from that Koin is read or written directly to set up or check the current plan. WorkManager gets
 * a synchronous delegate in init, which is cleared in stop() before Koin stops. texts(), page()
 * and openPlanDetail() wait for asynchronous loads and turn view trees into text lists for the
 * asserts.
 */
package com.zenrelin.plans

import android.view.View
import android.view.ViewGroup
import android.widget.PopupMenu
import android.widget.TextView
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.work.Configuration
import androidx.work.impl.WorkManagerImpl
import androidx.work.impl.utils.taskexecutor.WorkManagerTaskExecutor
import androidx.navigation.fragment.NavHostFragment
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.appbar.AppBarLayout
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.zenrelin.china.MainActivity
import com.zenrelin.china.R
import com.zenrelin.commonBle.di.bleModule
import com.zenrelin.dashboard.china.DashboardFragment
import com.zenrelin.data.plans.impl.TreatmentPlanRepository
import com.zenrelin.plans.adapter.page.PlanPagerAdapter
import com.zenrelin.plans.detail.PlanDetailFragment
import com.zenrelin.plans.list.PlanListFragment
import com.zenrelin.plans.myplan.MyPlanFragment
import com.zenrelin.testing.AppTestKoin
import com.zenrelin.testing.dashboardModules
import com.zenrelin.testing.settle
import com.zenrelin.testing.signIn
import com.zenrelin.treatment.TreatmentModules
import com.zenrelin.treatment.detail.TreatmentFragment
import com.zenrelin.treatment.playback.PlaybackFragment
import com.zenrelin.ui.view.SegmentProgressBar
import com.zenrelin.ui.view.ToolbarView
import java.time.ZonedDateTime
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowPopupMenu
import result.AccountResult

// A phone-sized screen: on a shorter one the plan detail's header no longer holds its text, and
// its height, computed from the text's place, swings between two values on every layout.
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h640dp")
class PlansScreensTest {

    /**
     * signIn() runs while the field initialises, before any activity is built, so the first screen
     * already starts signed in.
     */
    private val app = AppTestKoin(*dashboardModules, TreatmentModules.treatmentModule, bleModule).apply { signIn() }
    /**
     * Taken from the test's own Koin, so it is the repository the screens use.
     */
    private val plans = app.koin.get<TreatmentPlanRepository>()
    /**
     * Set only by openPlansTab(), so plansTab() and openPlanDetail() may run only after it.
     */
    private lateinit var host: NavHostFragment

    init {
        // Starting a plan schedules its deletion on WorkManager, as the start-up provider that the
        // manifest names sets it up on a device (Robolectric runs no providers).
        val configuration = Configuration.Builder().setExecutor { task -> task.run() }.build()
        // The configured executor runs each task on the calling thread, so work scheduled during a
        // test runs at once.
        WorkManagerImpl.setDelegate(WorkManagerImpl(RuntimeEnvironment.getApplication(), configuration, WorkManagerTaskExecutor(configuration.taskExecutor), true))
    }

    @After
    fun stop() {
        // The delegate is cleared so that a later test does not get this one's WorkManager.
        WorkManagerImpl.setDelegate(null)
        app.stop()
    }

    /** Starts the app on the dashboard and opens its plans tab. */
    private fun openPlansTab(): PlansFragment {
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        host = activity.supportFragmentManager.findFragmentById(R.id.navHostFragment) as NavHostFragment
        // While the activity settles, the primary fragment may be missing or of another type, or
        // its view may be null; the safe cast keeps the condition false instead of throwing.
        app.awaitMain { (host.childFragmentManager.primaryNavigationFragment as? DashboardFragment)?.view != null }
        val dashboard = host.childFragmentManager.primaryNavigationFragment as DashboardFragment
        dashboard.requireView().requireViewById<BottomNavigationView>(R.id.bottomNavigationView).selectedItemId = R.id.plansItem
        return plansTab()
    }

    /** The dashboard's plans tab once it shows. */
    private fun plansTab(): PlansFragment {
        // The lambda looks again on every poll, because the dashboard and its children can change;
        // isVisible keeps a hidden tab instance from being returned.
        val tab = { (host.childFragmentManager.primaryNavigationFragment as? DashboardFragment)?.childFragmentManager?.fragments?.firstOrNull { it is PlansFragment && it.isVisible } as PlansFragment? }
        app.awaitMain { tab() != null }
        return tab()!!
    }

    /**
     * Page fragments without a view are skipped; this returns null when no page of type T has one.
     */
    private inline fun <reified T : Fragment> PlansFragment.page(): T? =
        childFragmentManager.fragments.filterIsInstance<T>().firstOrNull { it.view != null }

    /** The texts that [view] shows. */
    private fun texts(view: View?): List<String> = when {
        // Invisible or gone subtrees add nothing, so hidden placeholders never reach the asserted
        // lists.
        view == null || view.visibility != View.VISIBLE -> emptyList()
        // Blank texts are dropped, so empty labels do not shift the positions of the other texts.
        view is TextView -> listOf(view.text.toString()).filter { it.isNotBlank() }
        // Depth-first in child order; for example, a treatment row yields its name, then its
        // duration, then its intensity.
        view is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }

    @Test
    fun thePlanListShowsTheServersPlansAndStartingOneFromItsDetailMakesItMyPlan() {
        val tab = openPlansTab()
        // Waiting for the second plan's name means both rows have bound before the exact two-name
        // assert below.
        app.awaitMain { "Focus Week" in texts(tab.page<PlanListFragment>()?.view) }
        val list = tab.page<PlanListFragment>()!!.requireView().requireViewById<RecyclerView>(R.id.rvPlans)
        assertEquals(listOf("Better Sleep", "Focus Week"), (0 until list.childCount).map { list.getChildAt(it).requireViewById<TextView>(R.id.txtPlanName).text.toString() })

        // Opens row 0, which the assert above shows is the first of the two plans.
        val detail = openPlanDetail(list)
        val days = detail.requireView().requireViewById<ViewGroup>(R.id.vgPlanDetailTreatments)
        // Day 2 has no treatment and so shows only the rest-day text; Day 3 lists two treatments,
        // each with its name, duration and intensity in turn.
        assertEquals(
            listOf(
                "Day 1", "Night Reset", "20 min", "High intensity", "Day 2", "This is a rest day.",
                "Day 3", "Morning Calm", "10 min", "Low intensity", "Night Reset", "20 min", "High intensity",
            ),
            texts(days),
        )

        detail.requireView().requireViewById<View>(R.id.btnPlanDetailStartPlan).performClick()
        // Starting the plan leaves the detail and returns to the dashboard, and the tab then has
        // to move to the my-plan page.
        app.awaitMain { host.navController.currentDestination?.id == R.id.dashboardFragment }
        // The tab is looked up again rather than reused, because returning to the dashboard may
        // show another instance.
        val myPlan = plansTab()
        app.awaitMain { myPlan.viewBinding.vpPlans.currentItem == PlanPagerAdapter.Page.MY_PLAN.ordinal }
        app.awaitMain { "Better Sleep" in texts(myPlan.page<MyPlanFragment>()?.view) }
        // The repository check confirms the start was stored, not only displayed.
        assertEquals("p1", plans.getCurrentTreatmentPlan()?.id)
    }

    @Test
    fun thePlanDetailWithItsHeaderCollapsedShowsTheFirstDayBelowItsToolbarWhoseBackStillWorks() {
        val tab = openPlansTab()
        app.awaitMain { "Better Sleep" in texts(tab.page<PlanListFragment>()?.view) }
        val view = openPlanDetail(tab.page<PlanListFragment>()!!.requireView().requireViewById(R.id.rvPlans)).requireView()
        val appBar = view.requireViewById<AppBarLayout>(R.id.ablPlanDetail)
        // Collapses without animation; settle(500) then lets the layout passes run before
        // positions are read.
        appBar.setExpanded(false, false)
        settle(500)

        val toolbar = view.requireViewById<ToolbarView>(R.id.toolbarPlanDetail)
        val firstDay = view.requireViewById<ViewGroup>(R.id.vgPlanDetailTreatments).getChildAt(0)
        // Index 1 of the location array is the y coordinate in the window.
        val dayTop = IntArray(2).also { firstDay.getLocationInWindow(it) }[1]
        val toolbarBottom = IntArray(2).also { toolbar.getLocationInWindow(it) }[1] + toolbar.height
        // The first day must start at or below the toolbar's bottom edge and within the top half
        // of the window; the message carries both values for a failure.
        assertTrue("day at $dayTop, toolbar ends at $toolbarBottom", dayTop >= toolbarBottom && dayTop < view.rootView.height / 2)
        // The collapsed app bar stays below the toolbar, which keeps drawing over it.
        assertTrue(toolbar.z >= appBar.z)

        // btnBack is nullable on ToolbarView, so !! fails the test if the toolbar has none.
        toolbar.btnBack!!.performClick()
        app.awaitMain { host.navController.currentDestination?.id == R.id.dashboardFragment }
    }

    /** Opens the first plan of the plan [list] and waits until its days show. */
    private fun openPlanDetail(list: RecyclerView): PlanDetailFragment {
        // findViewHolderForAdapterPosition returns null when row 0 is not laid out, and !! then
        // fails the test.
        list.findViewHolderForAdapterPosition(0)!!.itemView.requireViewById<View>(R.id.btnItemPlan).performClick()
        app.awaitMain { (host.childFragmentManager.primaryNavigationFragment as? PlanDetailFragment)?.view != null }
        val detail = host.childFragmentManager.primaryNavigationFragment as PlanDetailFragment
        // The detail view exists before its days bind, so this second wait is needed before
        // callers read the day rows.
        app.awaitMain { detail.requireView().requireViewById<ViewGroup>(R.id.vgPlanDetailTreatments).childCount > 0 }
        return detail
    }

    @Test
    fun aFinishedSyncRefreshesThePlansTabAndLeavesItsPage() {
        val tab = openPlansTab()
        // The test waits for a first refresh event so there is a value to compare against below.
        app.awaitMain { tab.page<PlanListFragment>() != null && tab.viewModel.refreshEvent.value != null }
        val refresh = tab.viewModel.refreshEvent.value

        // As the player hands on a finished sync.
        host.childFragmentManager.setFragmentResult("KEY_TREATMENT_SYNC_SUCCESS", bundleOf("KEY_TREATMENT_SYNC_SUCCESS" to true))
        // The comparison is by identity, so a new event object counts even if it equals the old
        // one.
        app.awaitMain { tab.viewModel.refreshEvent.value !== refresh }

        // After the refresh the pager is expected back on the all-plans page.
        assertEquals(PlanPagerAdapter.Page.ALL_PLANS.ordinal, tab.viewBinding.vpPlans.currentItem)
    }

    @Test
    fun myPlanShowsTodaysTreatmentsAndLeavingItEmptiesMyPlan() {
        // Loading emissions are filtered out and blockingFirst blocks for the first result, so
        // plan p2 is stored before the activity starts.
        plans.setTreatmentPlan("p2", ZonedDateTime.now()).filter { it !is AccountResult.Loading }.blockingFirst()
        val tab = openPlansTab()
        app.awaitMain { tab.page<MyPlanFragment>()?.viewBinding?.tpvMyPlan?.treatmentPlan != null }
        val myPlan = tab.page<MyPlanFragment>()!!.viewBinding
        // The test expects child 1 while a current plan is shown, and child 3 once the plan is
        // cancelled.
        app.awaitMain { myPlan.vfMyPlan.displayedChild == 1 }
        val today = texts(myPlan.tpvMyPlan.findViewById(R.id.txtCurrentPlanDayTitle)) + texts(myPlan.tpvMyPlan.findViewById(R.id.vgCurrentPlanDayContainer))
        assertEquals(listOf("Day 1", "Deep Focus", "15 min", "Medium intensity"), today)

        myPlan.tpvMyPlan.requireViewById<View>(R.id.btnPlanMoreOptions).performClick()
        // The latest popup is read from the shadow, and calling its listener with the cancel item
        // stands in for picking that item.
        val menu: PopupMenu = ShadowPopupMenu.getLatestPopupMenu()
        shadowOf(menu).onMenuItemClickListener.onMenuItemClick(menu.menu.findItem(R.id.menu_cancel_plan))

        app.awaitMain { myPlan.vfMyPlan.displayedChild == 3 }
        assertNull(plans.getCurrentTreatmentPlan())
    }

    @Test
    fun myPlansTreatmentOfTheDayPlaysWithTheServersSegments() {
        plans.setTreatmentPlan("p2", ZonedDateTime.now()).filter { it !is AccountResult.Loading }.blockingFirst()
        val tab = openPlansTab()
        // Both conditions are checked in one wait, so the action button is pressed only once the
        // plan is bound and its child is showing.
        app.awaitMain { tab.page<MyPlanFragment>()?.viewBinding?.run { tpvMyPlan.treatmentPlan != null && vfMyPlan.displayedChild == 1 } == true }
        tab.page<MyPlanFragment>()!!.viewBinding.btnMyPlanAction.performClick()
        // The lambda is re-evaluated on each poll, because the treatment destination appears only
        // after the tap.
        val start = { (host.childFragmentManager.primaryNavigationFragment as? TreatmentFragment)?.view?.findViewById<View>(R.id.btnTreatmentDetailStartTreatment) }
        app.awaitMain { start()?.isEnabled == true }
        start()!!.performClick()

        app.awaitMain { (host.childFragmentManager.primaryNavigationFragment as? PlaybackFragment)?.view != null }
        val hud = host.childFragmentManager.primaryNavigationFragment!!.requireView().requireViewById<View>(R.id.hvPlaybackHud)
        app.awaitMain { texts(hud.findViewById(R.id.vgHudViewInfoContainer)) == listOf("Deep Focus", "Intro") }
        // The server's treatment is expected to have two segments, and the HUD shows its name with
        // the first one's.
        assertEquals(2, hud.requireViewById<SegmentProgressBar>(R.id.spbHudViewSegments).segmentCount)
    }

    @Test
    fun thePlanListShowsItsEmptyRowWhenTheServerHasNoPlans() {
        // The server's plans, as data.json gave them, emptied.
        val data = app.server.javaClass.getDeclaredField("data").apply { isAccessible = true }.get(app.server) as Map<*, *>
        (data["treatment_plans"] as MutableList<*>).clear()

        // The plans are emptied before the activity starts, so the first fetch already finds none.
        val tab = openPlansTab()

        app.awaitMain { tab.page<PlanListFragment>() != null }
        val list = tab.page<PlanListFragment>()!!.requireView().requireViewById<RecyclerView>(R.id.rvPlans)
        // The whole list must read as the single empty-row message and nothing else.
        app.awaitMain { texts(list) == listOf("No plans are available right now.") }
    }
}
