/*
 * Starts MainActivity under Robolectric with a user already signed in. It checks that the nav host
 * settles on DashboardFragment showing TreatmentsFragment, then that choosing the plans tab shows
 * PlansFragment and switches the toolbar title. signIn must run before the activity is built so
 * the first screen sees the session. Navigation and fragment transactions are not finished when
 * setup() returns, so each check on them is first awaited with app.awaitMain.
 */
package com.zenrelin.dashboard.china

import android.view.View
import android.widget.ViewFlipper
import androidx.fragment.app.DialogFragment
import androidx.navigation.fragment.NavHostFragment
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.zenrelin.china.MainActivity
import com.zenrelin.china.R
import com.zenrelin.plans.PlansFragment
import com.zenrelin.testing.AppTestKoin
import com.zenrelin.testing.dashboardModules
import com.zenrelin.testing.signIn
import com.zenrelin.treatments.TreatmentsFragment
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class DashboardFragmentTest {

    private val app = AppTestKoin(*dashboardModules)

    @After
    fun stop() = app.stop()

    @Test
    fun aSignedInUserLandsOnTreatmentsAndThePlansTabShowsThePlans() {
        app.signIn()
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        val host = activity.supportFragmentManager.findFragmentById(R.id.navHostFragment) as NavHostFragment
        app.awaitMain { host.childFragmentManager.primaryNavigationFragment is DashboardFragment }
        val dashboard = host.childFragmentManager.primaryNavigationFragment as DashboardFragment
        // single() throws unless exactly one visible non-dialog child exists, so each use also
        // proves that only one tab's content is showing. Dialogs are left out so an overlay cannot
        // break the count.
        val visible = { dashboard.childFragmentManager.fragments.single { it.isVisible && it !is DialogFragment } }
        app.awaitMain { dashboard.childFragmentManager.fragments.isNotEmpty() }

        assertTrue(visible() is TreatmentsFragment)
        val profile = dashboard.requireView().requireViewById<View>(R.id.btnProfile)
        // A non-zero size shows the profile button was actually laid out, not just inflated.
        assertTrue(profile.width > 0 && profile.height > 0)
        assertEquals(R.id.dashboardFragment, host.navController.currentDestination?.id)

        dashboard.requireView().requireViewById<BottomNavigationView>(R.id.bottomNavigationView).selectedItemId = R.id.plansItem
        app.awaitMain { visible() is PlansFragment }
        // Child 1 of the title flipper is its second title, which the plans tab selects.
        assertEquals(1, dashboard.requireView().requireViewById<ViewFlipper>(R.id.vfToolbarTitle).displayedChild)
    }
}
