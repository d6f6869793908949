/*
 * Checks that the reveal button of PasswordFieldLayout switches its edit text between the hidden
 * and visible password variations and back, and that the typed text survives both switches.
 */
package com.zenrelin.ui.view

import android.text.InputType
import android.view.ContextThemeWrapper
import com.zenrelin.china.R
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class PasswordFieldLayoutTest {

    @Test
    fun revealButtonShowsThenHidesTheText() {
        val context = ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.AppTheme)
        val field = PasswordFieldLayout(context, null)
        val revealButton = field.requireViewById<android.view.View>(R.id.passwordRevealButton)
        // Masking keeps only the variation bits. For example, TYPE_CLASS_TEXT |
        // TYPE_TEXT_VARIATION_PASSWORD is 0x81, and 0x81 & 0xff0 gives 0x80, so class and flag
        // bits never affect the comparison.
        val variation = { field.editText.inputType and InputType.TYPE_MASK_VARIATION }
        field.text = "secret"
        assertEquals(InputType.TYPE_TEXT_VARIATION_PASSWORD, variation())

        revealButton.performClick()
        assertEquals(InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD, variation())

        revealButton.performClick()
        assertEquals(InputType.TYPE_TEXT_VARIATION_PASSWORD, variation())
        // Changing the input type must not clear or alter the text.
        assertEquals("secret", field.text)
    }
}
