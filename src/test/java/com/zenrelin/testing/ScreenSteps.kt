package com.zenrelin.testing

import android.app.Activity
import android.os.Looper
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import androidx.fragment.app.FragmentActivity
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowPopupMenu
import java.time.Duration

/**
 * Drives the app through its own screens, one step after another (split by ';'): `name` taps the
 * shown view (or item of the popup menu that shows) with that id, `name=text` types the text into
 * it. Each step waits until its view shows and is enabled.
 */
fun Activity.drive(steps: String) {
    val root = window.decorView
    for (step in steps.split(';').map { it.trim() }.filter { it.isNotEmpty() }) {
        val name = step.substringBefore('=')
        val id = resources.getIdentifier(name, "id", packageName)
        val deadline = System.currentTimeMillis() + 30_000
        var view: View? = null
        var item: MenuItem? = null
        while (view == null && item == null && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle()
            view = root.shown(id)?.takeIf { it.isEnabled }
            item = popupMenu()?.menu?.findItem(id) ?: null.also { if (view == null) Thread.sleep(20) }
        }
        println("== Step: $step")
        if (view == null && item != null) popupMenu()!!.run { shadowOf(this).onMenuItemClickListener.onMenuItemClick(item); dismiss() }
        else {
            checkNotNull(view) { "No enabled view $name shows on ${(this as? FragmentActivity)?.supportFragmentManager?.fragments?.flatMap { it.childFragmentManager.fragments }}" }
            if ('=' in step) view.editText()!!.setText(step.substringAfter('='))
            else view.performClick()
        }
    }
}

/** Runs the main looper with the clock for [millis], so that the screens' posts, frames and animations run. */
fun settle(millis: Int) = repeat(millis / 20) {
    shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20))
    Thread.sleep(20)
}

private fun popupMenu() = ShadowPopupMenu.getLatestPopupMenu()?.takeIf { shadowOf(it).isShowing }

private fun View.shown(id: Int): View? = if (id != 0 && this.id == id && isShown) this
    else (this as? ViewGroup)?.let { group -> (0 until group.childCount).firstNotNullOfOrNull { group.getChildAt(it).shown(id) } }

private fun View.editText(): EditText? = this as? EditText
    ?: (this as? ViewGroup)?.let { group -> (0 until group.childCount).firstNotNullOfOrNull { group.getChildAt(it).editText() } }
