/*
 * Robolectric tests of the firmware-update flow inside MainActivity, backed by the stub ApiServer
 * and the WearableDevice object whose version and power state the tests set. openCheckScreen
 * navigates to the firmware graph and waits until FirmwareController holds the downloaded
 * firmware; updateDialogView waits for the update-dialog destination and returns its view. The
 * first test shows the up-to-date dialog when the versions match and the update dialog when they
 * differ. The second runs an update to completion, then switches the device off and checks the
 * error state. WearableDevice is shared state, so stop resets it.
 */
package com.zenrelin.firmwareUpdate

import android.os.Looper
import android.view.View
import android.view.WindowManager
import android.widget.TextView
import androidx.navigation.fragment.NavHostFragment
import com.zenrelin.china.MainActivity
import com.zenrelin.china.R
import com.zenrelin.commonBle.di.BleDiModule
import com.zenrelin.data.config.DataConfigDiModule
import com.zenrelin.testing.AppTestKoin
import com.zenrelin.testing.dashboardModules
import com.zenrelin.testing.signIn
import com.zenrelin.ui.UiModule
import firmware.FirmwareController
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import stubserver.ApiServer
import wearable.WearableDevice
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class FirmwareUpdateTest {

    /**
     * The UI, BLE and data-config modules are added on top of the dashboard modules the other
     * screen tests use.
     */
    private val app = AppTestKoin(UiModule.uiModule, BleDiModule.module, DataConfigDiModule.module, *dashboardModules).apply { signIn() }
    private val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
    /**
     * Field order matters: the activity must be set up before its NavHostFragment's controller can
     * be read.
     */
    private val navController = (activity.supportFragmentManager.findFragmentById(R.id.navHostFragment) as NavHostFragment).navController

    @After
    fun stop() {
        app.stop()
        // WearableDevice keeps its version and switchedOn values between tests unless it is reset
        // here.
        WearableDevice.reset()
    }

    /** Opens the firmware graph as settings does and waits for the firmware download. */
    private fun openCheckScreen(): View {
        navController.navigate(R.id.firmwareUpdateGraph)
        app.awaitMain { app.koin.get<FirmwareController>().firmware != null }
        // primaryNavigationFragment is the fragment for the current destination, here the firmware
        // check screen.
        return activity.supportFragmentManager.findFragmentById(R.id.navHostFragment)!!
            .childFragmentManager.primaryNavigationFragment!!.requireView()
    }

    private fun updateDialogView(): View {
        app.awaitMain { navController.currentDestination?.id == R.id.updateFirmwareDialog }
        return activity.supportFragmentManager.findFragmentById(R.id.navHostFragment)!!
            .childFragmentManager.fragments.filterIsInstance<UpdateFirmwareDialog>().single().requireView()
    }

    @Test
    fun checkingTheVersionShowsUpToDateOrOffersTheUpdate() {
        val check = openCheckScreen().requireViewById<View>(R.id.btnCheckFirmwareVersion)
        // A device version equal to the server's firmware version must produce the up-to-date
        // message.
        WearableDevice.firmwareVersion = ApiServer.FIRMWARE_VERSION
        check.performClick()
        app.awaitMain { ShadowDialog.getLatestDialog()?.isShowing == true }
        val message = ShadowDialog.getLatestDialog().findViewById<TextView>(android.R.id.message)!!.text
        assertEquals(activity.getString(R.string.firmware_up_to_date), message.toString())
        ShadowDialog.getLatestDialog().dismiss()

        // Any version that differs from the server's leads to the update dialog, and the wait
        // inside updateDialogView serves as the assertion.
        WearableDevice.firmwareVersion = "2.0.3"
        check.performClick()
        updateDialogView()
    }

    @Test
    fun updateDialogRunsToDoneAndShowsTheErrorWhenTheDeviceIsOff() {
        openCheckScreen().requireViewById<View>(R.id.btnCheckFirmwareVersion).performClick()
        val sheet = updateDialogView()
        assertTrue(sheet.isAttachedToWindow)
        sheet.requireViewById<View>(R.id.btnUpdateFirmware).performClick()
        // The device restarts into its bootloader; the dialog starts again 4 s later and sends the firmware.
        app.awaitMain {
            // Each poll advances the main looper's virtual clock by 100 ms, so delayed tasks
            // posted during the update, such as the restart wait, actually come due.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            navController.currentDestination?.id == R.id.checkFirmwareVersionFragment
        }
        // A completed update leaves the device reporting the server's firmware version.
        assertEquals(ApiServer.FIRMWARE_VERSION, WearableDevice.firmwareVersion)

        navController.navigate(R.id.action_checkFirmwareVersionFragment_to_updateFirmwareDialog)
        val dialog = updateDialogView()
        // With the device off, the next update attempt must fail with the Bluetooth error text.
        WearableDevice.switchedOn = false
        dialog.requireViewById<View>(R.id.btnUpdateFirmware).performClick()
        val status = dialog.requireViewById<TextView>(R.id.tvCurrentActivity)
        app.awaitMain { status.text == activity.getString(R.string.bluetooth_error) }
        // The error state hides the progress indicator, shows the close button, re-enables the
        // update button and clears the window's keep-screen-on flag.
        assertEquals(View.INVISIBLE, dialog.requireViewById<View>(R.id.progressIndicator).visibility)
        assertEquals(View.VISIBLE, dialog.requireViewById<View>(R.id.btnDialogClose).visibility)
        assertTrue(dialog.requireViewById<View>(R.id.btnUpdateFirmware).isEnabled)
        assertEquals(0, activity.window.attributes.flags and WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
    }
}
