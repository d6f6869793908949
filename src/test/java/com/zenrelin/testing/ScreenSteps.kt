package com.zenrelin.testing

import android.app.Activity
import android.os.Looper
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.AbsSpinner
import android.widget.EditText
import androidx.fragment.app.FragmentActivity
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowPopupMenu
import java.time.Duration

/**
 * Drives the app through its own screens, one step after another (split by ';'): `name` taps the
 * shown view (in a dialog that shows, else the screen, or an item of the popup menu that shows)
 * with that id, `name=text` types the text into it or, in a spinner, selects the item of that
 * text (its listener hears of it in the next frames). Each step waits until its view shows and is
 * enabled.
 */
fun Activity.drive(steps: String) {
    for (step in steps.split(';').map { it.trim() }.filter { it.isNotEmpty() }) {
        val name = step.substringBefore('=')
        val id = resources.getIdentifier(name, "id", packageName)
        val deadline = System.currentTimeMillis() + 30_000
        var view: View? = null
        var item: MenuItem? = null
        while (view == null && item == null && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle()
            view = (shownDialogs().map { it.window!!.decorView } + window.decorView).firstNotNullOfOrNull { it.shown(id) }?.takeIf { it.isEnabled }
            item = popupMenu()?.menu?.findItem(id) ?: null.also { if (view == null) Thread.sleep(20) }
        }
        println("== Step: $step")
        if (view == null && item != null) popupMenu()!!.run { shadowOf(this).onMenuItemClickListener.onMenuItemClick(item); dismiss() }
        else {
            checkNotNull(view) { "No enabled view $name shows on ${(this as? FragmentActivity)?.supportFragmentManager?.fragments?.flatMap { it.childFragmentManager.fragments }}" }
            val text = step.substringAfter('=')
            if ('=' in step) (view as? AbsSpinner)?.run { setSelection((0 until count).first { getItemAtPosition(it)?.toString() == text }); settle(200) }
                ?: view.editText()!!.setText(text)
            else view.performClick()
        }
    }
}

/** Runs the main looper with the clock for [millis], so that the screens' posts, frames and animations run. */
fun settle(millis: Int) = repeat(millis / 20) {
    shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20))
    Thread.sleep(20)
}

/** The dialogs that show, the latest first. */
fun shownDialogs() = ShadowDialog.getShownDialogs().filter { it.isShowing }.reversed()

private fun popupMenu() = ShadowPopupMenu.getLatestPopupMenu()?.takeIf { shadowOf(it).isShowing }

private fun View.shown(id: Int): View? = if (id != 0 && this.id == id && isShown) this
    else (this as? ViewGroup)?.let { group -> (0 until group.childCount).firstNotNullOfOrNull { group.getChildAt(it).shown(id) } }

private fun View.editText(): EditText? = this as? EditText
    ?: (this as? ViewGroup)?.let { group -> (0 until group.childCount).firstNotNullOfOrNull { group.getChildAt(it).editText() } }
