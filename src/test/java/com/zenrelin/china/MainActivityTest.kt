/*
 * Checks MainActivity under Robolectric with the dashboard modules and a signed-in user. The
 * layout must hold a drawer and a nav host that starts on the dashboard. A back press must close
 * an open drawer without finishing the activity. A night system setting must still leave the
 * default night mode set to off. The tear-down puts night mode back to following the system,
 * because the default night mode is process-wide and would otherwise carry into later tests.
 */
package com.zenrelin.china

import android.os.Looper
import androidx.appcompat.app.AppCompatDelegate
import androidx.core.view.GravityCompat
import androidx.drawerlayout.widget.DrawerLayout
import androidx.navigation.fragment.NavHostFragment
import com.zenrelin.testing.AppTestKoin
import com.zenrelin.testing.dashboardModules
import com.zenrelin.testing.signIn
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class MainActivityTest {

    // The graph starts on the dashboard, which takes its view model and tabs from the app's Koin
    // and stays there for a signed-in user who has seen the FTUE.
    private val app = AppTestKoin(*dashboardModules).apply { signIn() }

    @After
    fun resetNightMode() {
        AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_FOLLOW_SYSTEM)
        app.stop()
    }

    @Test
    fun startsWithDrawerAndNavHostOnTheGraphStart() {
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()

        assertTrue(activity.findViewById<android.view.View>(R.id.drawerLayout) is DrawerLayout)
        val host = activity.supportFragmentManager.findFragmentById(R.id.navHostFragment) as NavHostFragment
        assertEquals(R.id.dashboardFragment, host.navController.currentDestination?.id)
    }

    @Test
    fun backPressClosesTheOpenDrawerFirstAndKeepsTheActivity() {
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        val drawer = activity.requireViewById<DrawerLayout>(R.id.drawerLayout)
        // Passing false opens the drawer at once, without animation, so it is already open when
        // checked.
        drawer.openDrawer(GravityCompat.END, false)
        assertTrue(drawer.isDrawerOpen(GravityCompat.END))

        activity.onBackPressed()
        // The drawer slides shut frame by frame; run its frames until it settles.
        repeat(60) {
            // Sixty steps of 16 ms give the drawer about a second of frames; computeScroll moves
            // its settling on at each step.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16))
            drawer.computeScroll()
        }

        assertFalse(drawer.isDrawerOpen(GravityCompat.END))
        // The drawer took the back press, so the activity does not finish.
        assertFalse(activity.isFinishing)
    }

    @Test
    @Config(qualifiers = "night")
    fun systemNightModeKeepsTheAppInItsLightTheme() {
        // Setting up the activity is all this needs; the check reads the process-wide default
        // night mode that the activity leaves behind.
        Robolectric.buildActivity(MainActivity::class.java).setup()

        assertEquals(AppCompatDelegate.MODE_NIGHT_NO, AppCompatDelegate.getDefaultNightMode())
    }
}
