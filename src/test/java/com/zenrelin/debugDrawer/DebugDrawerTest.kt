/*
 * Checks that MainActivity, opened for a signed-in user with the dashboard Koin modules, places a
 * DebugDrawerFragment in the debugDrawer container and keeps the DrawerLayout's end-side drawer
 * locked closed. Each test instance builds its own signed-in graph, and stop tears it down
 * afterwards.
 */
package com.zenrelin.debugDrawer

import androidx.core.view.GravityCompat
import androidx.drawerlayout.widget.DrawerLayout
import com.zenrelin.china.MainActivity
import com.zenrelin.china.R
import com.zenrelin.testing.AppTestKoin
import com.zenrelin.testing.dashboardModules
import com.zenrelin.testing.signIn
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class DebugDrawerTest {

    /**
     * JUnit creates a new instance for each test method, so this initialiser gives every test a
     * fresh, signed-in Koin graph.
     */
    private val app = AppTestKoin(*dashboardModules).apply { signIn() }

    @After
    fun stop() = app.stop()

    @Test
    fun theDrawerPaneHostsTheDebugDrawerWhichLocksItClosed() {
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()

        assertTrue(activity.supportFragmentManager.findFragmentById(R.id.debugDrawer) is DebugDrawerFragment)
        val drawer = activity.requireViewById<DrawerLayout>(R.id.drawerLayout)
        // The drawer sits at the END edge; LOCK_MODE_LOCKED_CLOSED means a swipe cannot open it.
        assertEquals(DrawerLayout.LOCK_MODE_LOCKED_CLOSED, drawer.getDrawerLockMode(GravityCompat.END))
    }
}
