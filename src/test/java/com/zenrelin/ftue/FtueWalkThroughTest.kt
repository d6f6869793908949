/*
 * Walks through the first-time-use pager in MainActivity on a signed-in graph, with background
 * work forced onto the calling thread. The test navigates to graph_ftue, advances the pages with
 * the single button, and on the last page expects the label Get started. One more click must store
 * the completion flag in the user preferences and move the navigation to the dashboard.
 */
package com.zenrelin.ftue

import android.os.Looper
import android.widget.TextView
import androidx.navigation.fragment.NavHostFragment
import androidx.viewpager.widget.ViewPager
import com.zenrelin.china.MainActivity
import com.zenrelin.china.R
import com.zenrelin.data.user.impl.UserRepositoryImpl
import io.reactivex.schedulers.Schedulers
import com.zenrelin.testing.AppTestKoin
import com.zenrelin.testing.dashboardModules
import com.zenrelin.testing.signIn
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.qualifier.named
import org.koin.dsl.module
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import user.UserRepository

@RunWith(RobolectricTestRunner::class)
class FtueWalkThroughTest {

    // The app's data modules against the stub server, and the dashboard MainActivity starts on.
    private val app = AppTestKoin(
        FtueKoinModule.ftueModule, *dashboardModules,
        module {
            // trampoline() runs queued work on the calling thread, so the preference write is done
            // without waiting on another thread.
            single(named("SCHEDULER_WORK")) { Schedulers.trampoline() }
            single<() -> Unit>(named("LOGOUT_PREDICATE")) { {} }
        },
    ).apply { signIn() }
    private val koin = app.koin

    @After
    fun stop() = app.stop()

    @Test
    fun pagesAdvanceThenTheLastOneMarksTheWalkThroughDoneAndLeavesIt() {
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        val host = activity.supportFragmentManager.findFragmentById(R.id.navHostFragment) as NavHostFragment
        host.navController.navigate(R.id.graph_ftue)
        // Draining the looper lets the navigation transaction create the walk-through fragment and
        // lay out its view.
        shadowOf(Looper.getMainLooper()).idle()
        val view = host.childFragmentManager.primaryNavigationFragment!!.requireView()
        val button = view.requireViewById<TextView>(R.id.btnFtueGetStarted)
        // The pages get the room above the indicator and Next.
        assertTrue(view.requireViewById<ViewPager>(R.id.viewPager).height > 0)

        // Three clicks move the pager from page 0 to page 3, the last page, where the button's
        // label changes.
        repeat(3) { button.performClick() }
        assertEquals(3, view.requireViewById<ViewPager>(R.id.viewPager).currentItem)
        assertEquals("Get started", button.text.toString())

        button.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        // Reading the flag this way casts to UserRepositoryImpl and fails if the graph binds
        // another UserRepository.
        val preferences = (koin.get<UserRepository>() as UserRepositoryImpl).localSource.preferences
        assertTrue(preferences.sharedPreferences.getBoolean(preferences.ftueCompletedKey, false))
        assertEquals(R.id.dashboardFragment, host.navController.currentDestination?.id)
    }
}
