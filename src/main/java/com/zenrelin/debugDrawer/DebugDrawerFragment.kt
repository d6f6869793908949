package com.zenrelin.debugDrawer

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.Keep
import androidx.drawerlayout.widget.DrawerLayout
import androidx.fragment.app.Fragment
import com.zenrelin.china.R

/**
 * Kept out of code shrinking so the class and its name survive minification.
 */
@Keep
class DebugDrawerFragment : Fragment() {

    /**
     * Depth-first, in child order: a DrawerLayout nested in an earlier child wins over a later
     * sibling. The passed group itself is never tested.
     */
    private fun findDrawerLayout(viewGroup: ViewGroup?): DrawerLayout? {
        // If viewGroup is null, return null
        if (viewGroup == null) {
            return null
        }

        // If this object has any children, check all of them
        viewGroup.childCount.let { childCount ->
            (0 until childCount).forEach { i ->
                // If the child we're currently looking at is a DrawerLayout
                val child = viewGroup.getChildAt(i)
                if (child is DrawerLayout) {
                    // Return the drawer layout
                    return child
                } else if (child is ViewGroup) {
                    // The child is not a DrawerLayout, but at least it is a ViewGroup
                    // so it can contain other children to explore for the right type
                    findDrawerLayout(child)?.let { return it }
                }
            }
        }

        // If we did not find a DrawerLayout at all just return null
        return null
    }

    /**
     * No-op when the fragment has no activity or the content view holds no DrawerLayout.
     */
    private fun lockDrawerLayout() {
        // Find DrawerLayout
        val drawerLayout = findDrawerLayout(activity?.findViewById(android.R.id.content))

        // Lock DrawerLayout in the closed state so it cannot be opened by swiping
        drawerLayout?.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED)
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        super.onCreateView(inflater, container, savedInstanceState)

        return inflater.inflate(R.layout.fragment_debug_drawer, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Runs on every view creation, so the lock is reapplied after recreation.
        lockDrawerLayout()
    }
}
