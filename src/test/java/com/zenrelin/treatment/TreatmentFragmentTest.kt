/*
 * Opens MainActivity on the dashboard with a registered user, navigates to the treatment graph for
 * treatment t1, and checks what the treatment screen shows from the stub server's data. Each read
 * waits on the main looper first, because the fragment's view and its loaded content arrive on
 * later frames.
 */
package com.zenrelin.treatment

import android.widget.TableLayout
import android.widget.TableRow
import android.widget.TextView
import androidx.core.os.bundleOf
import androidx.navigation.fragment.NavHostFragment
import androidx.recyclerview.widget.RecyclerView
import com.zenrelin.china.MainActivity
import com.zenrelin.china.R
import com.zenrelin.data.deeplink.impl.deepLinkBuildDependantDataModule
import com.zenrelin.data.deeplink.impl.deepLinkDataModule
import com.zenrelin.data.deeplink.local.impl.deepLinkLocalModule
import com.zenrelin.data.user.impl.UserRepositoryImpl
import com.zenrelin.testing.AppTestKoin
import com.zenrelin.testing.dashboardModules
import com.zenrelin.ui.uiModule
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import user.UserRepository

@RunWith(RobolectricTestRunner::class)
class TreatmentFragmentTest {

    /**
     * The treatment module and the dashboard modules come on top of AppTestKoin's data modules,
     * since MainActivity starts on the dashboard.
     */
    private val app = AppTestKoin(
        uiModule, TreatmentModules.treatmentModule, deepLinkDataModule, deepLinkBuildDependantDataModule, deepLinkLocalModule,
        *dashboardModules,
    )

    @After
    fun stop() = app.stop()

    @Test
    fun aTreatmentOpensWithItsNameLabelsAndRecommendations() {
        app.register("ann@example.com")
        val preferences = (app.koin.get<UserRepository>() as UserRepositoryImpl).localSource.preferences
        // Marks the first-time flow as seen, so that MainActivity does not leave the dashboard
        // before the navigation below.
        preferences.sharedPreferences.edit().putBoolean(preferences.ftueCompletedKey, true).commit()
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        val host = activity.supportFragmentManager.findFragmentById(R.id.navHostFragment) as NavHostFragment
        // The treatment_id argument selects which treatment the screen loads.
        host.navController.navigate(R.id.graph_treatment, bundleOf("treatment_id" to "t1"))
        // The navigated fragment becomes the host's primary navigation fragment. Its view exists
        // only after the next frames run.
        app.awaitMain { host.childFragmentManager.primaryNavigationFragment?.view != null }
        val view = host.childFragmentManager.primaryNavigationFragment!!.requireView()
        val name = view.requireViewById<TextView>(R.id.txtTreatmentDetailName)
        app.awaitMain { name.text.isNotEmpty() }

        assertEquals("Morning Calm", name.text.toString())
        val rows = view.requireViewById<TableLayout>(R.id.tlTreatmentDetailRecommendedUsage)
        // Only TableRow children are read, and each row's cell texts are joined with a space, so
        // the cells "Week 1" and "Every morning" give "Week 1 Every morning".
        val recommendations = (0 until rows.childCount).map { rows.getChildAt(it) }.filterIsInstance<TableRow>()
            .map { row -> (0 until row.childCount).joinToString(" ") { (row.getChildAt(it) as TextView).text } }
        assertEquals(listOf("Week 1 Every morning", "Week 2 Every other morning"), recommendations)
        // The table has three children but only two rows, so one child is not a TableRow and the
        // filter above skips it.
        assertEquals(3, rows.childCount)
        val labels = view.requireViewById<RecyclerView>(R.id.rvTreatmentDetailLabels)
        // The label list fills its children after layout, so the count is polled before reading
        // the first item.
        app.awaitMain { labels.childCount == 1 }
        assertEquals("Relax", labels.getChildAt(0).requireViewById<TextView>(R.id.txtItemTreatmentLabel).text.toString())
    }
}
