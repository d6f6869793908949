/*
 * Robolectric tests for the two device-selection dialogs, shown over a MainActivity that runs on a
 * signed-in Koin graph. show() adds a DialogFragment and drains the main looper so its view
 * exists. One test taps the GX row and confirms, expecting the UserRepository to report GX. The
 * other drives the initial selector's spinner, checks its four entries, confirms OX, and then
 * picks the trailing null entry.
 */
package com.zenrelin.deviceSelector

import android.os.Looper
import android.view.View
import android.widget.Spinner
import com.zenrelin.china.MainActivity
import com.zenrelin.china.R
import com.zenrelin.data.user.model.device.ZiipDevice
import com.zenrelin.testing.AppTestKoin
import com.zenrelin.testing.dashboardModules
import com.zenrelin.testing.signIn
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.qualifier.named
import org.koin.dsl.module
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import user.UserRepository

@RunWith(RobolectricTestRunner::class)
class DeviceSelectorTest {

    // The app's data modules against the stub server, and the dashboard MainActivity starts on.
    private val app = AppTestKoin(
        *dashboardModules,
        module {
            // Overrides the logout callback with a lambda that does nothing, so nothing in the
            // graph triggers a real logout.
            single<() -> Unit>(named("LOGOUT_PREDICATE")) { {} }
        },
    ).apply { signIn() }
    private val koin = app.koin
    /**
     * Declared after app, because field initialisers run in order and the activity needs the
     * signed-in graph when it is set up.
     */
    private val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()

    @After
    fun stop() = app.stop()

    private fun show(dialog: androidx.fragment.app.DialogFragment): View {
        dialog.show(activity.supportFragmentManager, null)
        // The dialog's fragment transaction is posted to the main looper; until it runs,
        // requireView would throw.
        shadowOf(Looper.getMainLooper()).idle()
        return dialog.requireView()
    }

    @Test
    fun choosingADeviceAndConfirmingMakesItCurrent() {
        val view = show(DeviceSelectorDialog())
        // HALO is the preselected device when the dialog opens.
        assertEquals(View.VISIBLE, view.requireViewById<View>(R.id.tvZiipHaloSelected).visibility)

        // Tapping the GX container moves the selected marker from HALO to GX, but the choice is
        // stored only by the confirm button.
        view.requireViewById<View>(R.id.llZiipGxContainer).performClick()
        assertEquals(View.VISIBLE, view.requireViewById<View>(R.id.tvZiipGxSelected).visibility)
        assertEquals(View.GONE, view.requireViewById<View>(R.id.tvZiipHaloSelected).visibility)
        view.requireViewById<View>(R.id.btnConfirmDevice).performClick()

        assertEquals(ZiipDevice.GX, koin.get<UserRepository>().getDevice())
    }

    @Test
    fun initialSelectorListsTheDevicesAndNoneThenRecordsTheChoice() {
        val view = show(InitialDeviceSelectorDialog())
        val spinner = view.requireViewById<Spinner>(R.id.spinnerDeviceSelector)
        val adapter = spinner.adapter as DeviceSpinnerAdapter
        // The adapter holds the three devices followed by a null entry that stands for no device,
        // so count is 4.
        assertEquals(listOf(ZiipDevice.HALO, ZiipDevice.GX, ZiipDevice.OX, null), (0 until adapter.count).map { adapter.getItem(it) })

        // The listener is called directly with position 2, which maps to OX in the list above.
        spinner.onItemSelectedListener!!.onItemSelected(spinner, null, 2, 2)
        view.requireViewById<View>(R.id.btnConfirmDevice).performClick()

        val repository = koin.get<UserRepository>()
        assertEquals(ZiipDevice.OX, repository.getDevice())
        assertTrue(repository.isDeviceRegistered())
        // Position 3 is the null entry, and selecting it clears the adapter's selectedDevice.
        spinner.onItemSelectedListener!!.onItemSelected(spinner, null, 3, 3)
        assertNull(adapter.selectedDevice)
    }
}
