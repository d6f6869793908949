/*
 * Sets and then clears the error of ValidationLayout, checking the error text's visibility and
 * content and the divider's activated state that marks the field.
 */
package com.zenrelin.ui.view

import android.view.ContextThemeWrapper
import android.view.View
import android.widget.TextView
import com.zenrelin.china.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class ValidationLayoutTest {

    @Test
    fun errorShowsUnderTheFieldAndMarksTheDividerUntilCleared() {
        val layout = ValidationLayout(ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.AppTheme), null)
        val errorText = layout.requireViewById<TextView>(R.id.txtVlError)
        val divider = layout.requireViewById<View>(R.id.dividerVl)

        layout.error = "Enter a valid email"
        assertEquals(View.VISIBLE, errorText.visibility)
        assertEquals("Enter a valid email", errorText.text.toString())
        // The activated state is what lets a state-list drawable on the divider show the error
        // look.
        assertTrue(divider.isActivated)

        // Clearing with null hides the text as GONE, so it takes no space, and deactivates the
        // divider.
        layout.error = null
        assertEquals(View.GONE, errorText.visibility)
        assertFalse(divider.isActivated)
    }
}
