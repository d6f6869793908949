/*
 * Checks that each click flips CheckableImageView's checked state and reports the new state to the
 * listener; starting unchecked, two clicks give true and then false.
 */
package com.zenrelin.ui.view.cb

import android.view.View
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class CheckableImageViewTest {

    @Test
    fun clickTogglesAndTellsTheListenerThroughTaggedWrapper() {
        // An empty attribute set, not null, is passed to the XML constructor.
        val view = CheckableImageView(RuntimeEnvironment.getApplication(), Robolectric.buildAttributeSet().build())
        val seen = mutableListOf<Boolean>()
        view.setOnCheckedChangeListener { _: View, checked: Boolean -> seen += checked }

        view.performClick()
        view.performClick()

        assertEquals(listOf(true, false), seen)
    }
}
