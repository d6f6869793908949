package com.zenrelin.debugDrawer

import androidx.core.view.GravityCompat
import androidx.drawerlayout.widget.DrawerLayout
import com.zenrelin.china.MainActivity
import com.zenrelin.china.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class DebugDrawerTest {

    @Test
    fun theDrawerPaneHostsTheDebugDrawerWhichLocksItClosed() {
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()

        assertTrue(activity.supportFragmentManager.findFragmentById(R.id.debugDrawer) is DebugDrawerFragment)
        val drawer = activity.requireViewById<DrawerLayout>(R.id.drawerLayout)
        assertEquals(DrawerLayout.LOCK_MODE_LOCKED_CLOSED, drawer.getDrawerLockMode(GravityCompat.END))
    }
}
