/*
 * Shows the request error dialog from a host fragment and from an activity. It checks the title
 * and button texts for each kind of error, that a button click reaches the host's onDialogAction
 * with the dialog type and button, and that the dialog is then removed. The main looper is idled
 * after showing and after clicking so that pending fragment transactions run before the checks.
 */
package com.zenrelin.ui.dialog

import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.DialogFragment
import com.zenrelin.china.R
import com.zenrelin.ui.dialog.base.BaseDialogFragment
import com.zenrelin.ui.fragments.BaseFragment
import dialogs.DialogButton
import dialogs.DialogButtons
import dialogs.ErrorDialogButtons
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import results.Failure
import java.io.IOException

@RunWith(RobolectricTestRunner::class)
class RequestErrorDialogTest {

    /**
     * Records each dialog callback as a (type, button) pair, in order, so tests can see which
     * button came back.
     */
    class HostFragment : BaseFragment() {
        val actions = mutableListOf<Pair<DialogButtons, DialogButton>>()

        override fun onDialogAction(dialog: DialogFragment, dialogType: DialogButtons, dialogButton: DialogButton, value: Any?) {
            actions += dialogType to dialogButton
        }
    }

    /**
     * Attaches the host with commitNow, shows the dialog for a Failure wrapping the error under
     * tag "error", and idles the looper so the show transaction runs. The dialog is then looked up
     * in the host's child manager, which is where the test expects it.
     */
    private fun showError(error: Throwable): Pair<HostFragment, View> {
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        val host = HostFragment()
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, host).commitNow()
        host.showRequestErrorDialog(Failure(error), "error")
        shadowOf(Looper.getMainLooper()).idle()
        val dialog = host.childFragmentManager.findFragmentByTag("error") as BaseDialogFragment<*, *, *, *>
        return host to dialog.requireView()
    }

    /**
     * requireViewById throws when the id is absent, so a missing view fails the test.
     */
    private fun View.text(id: Int) = requireViewById<TextView>(id).text.toString()

    @Test
    fun networkErrorShowsConnectionLostAndHandsTheRetryButtonBack() {
        // An IOException gives the connection-lost title with Retry above and Cancel below.
        val (host, view) = showError(IOException("offline"))
        assertEquals("Connection lost", view.text(R.id.txtDialogTitle))
        assertEquals("Retry", view.text(R.id.btnDialogTop))
        assertEquals("Cancel", view.text(R.id.btnDialogBottom))

        view.requireViewById<View>(R.id.btnDialogTop).performClick()
        // Idling lets the dismissal commit before the tag lookup below.
        shadowOf(Looper.getMainLooper()).idle()

        assertEquals(1, host.actions.size)
        assertTrue(host.actions[0].first is ErrorDialogButtons)
        assertEquals(DialogButtons.POSITIVE, host.actions[0].second)
        // After the click, the tag no longer resolves to a fragment.
        assertNull(host.childFragmentManager.findFragmentByTag("error"))
    }

    @Test
    fun otherErrorShowsItsMessageUnderTheDefaultTitle() {
        // Any other exception keeps the default title and shows its own message as the
        // description.
        val (host, view) = showError(IllegalStateException("Email already taken"))
        assertEquals("Something went wrong. Please try again.", view.text(R.id.txtDialogTitle))
        assertEquals("Email already taken", view.text(R.id.txtDialogDescription))

        // No idle is needed before the assertion, because the callback has already been recorded
        // when performClick returns.
        view.requireViewById<View>(R.id.btnDialogBottom).performClick()

        // single() also fails if more than one action was recorded.
        assertEquals(DialogButtons.NEGATIVE, host.actions.single().second)
    }

    @Test
    fun aDialogShownByTheActivityItselfClosesOnItsButton() {
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        // Built straight from the factory and shown on the activity's manager, with no host
        // fragment to take the action; the test checks that the button still closes it.
        RequestErrorDialogFactory.create<Any?> { topButtonTextRes = R.string.error_ok }.show(activity.supportFragmentManager, "error")
        shadowOf(Looper.getMainLooper()).idle()
        val dialog = activity.supportFragmentManager.findFragmentByTag("error") as DialogFragment

        dialog.requireView().requireViewById<View>(R.id.btnDialogTop).performClick()
        shadowOf(Looper.getMainLooper()).idle()

        assertNull(activity.supportFragmentManager.findFragmentByTag("error"))
    }
}
