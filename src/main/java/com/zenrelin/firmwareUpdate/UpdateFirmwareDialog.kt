/*
 * Runs a firmware update from a bottom sheet, using the shared FirmwareController as the driver
 * and this dialog as its callback target. Pressing update hides the close button, disables the
 * update button, keeps the screen on and calls startUpdate. Each command callback schedules
 * another startUpdate four seconds later on a main-looper Handler. A Bluetooth error restores the
 * controls and shows an error status, and a reset dismisses the sheet. onDestroyView removes
 * pending handler posts and clears the keep-screen-on flag.
 */
package com.zenrelin.firmwareUpdate

import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import androidx.core.view.isInvisible
import androidx.navigation.fragment.navArgs
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.zenrelin.china.R
import com.zenrelin.commonBle.bluetooth.ZiipBluetoothError
import com.zenrelin.data.treatment.model.client.TreatmentRepoModel
import com.zenrelin.firmwareUpdate.databinding.FragmentUpdateFirmwareBinding
import com.zenrelin.ui.ext.ContainerHolder
import com.zenrelin.ui.ext.ViewBindingDelegate
import com.zenrelin.ui.ext.setClickListenersCompat
import firmware.DeviceInfo
import firmware.FirmwareController
import org.koin.android.ext.android.inject
import kotlin.reflect.full.declaredFunctions

class UpdateFirmwareDialog : BottomSheetDialogFragment(), ContainerHolder, View.OnClickListener,
    FirmwareController.BluetoothCallbacks {
    // Inflates the binding through its static inflate(inflater, parent, attachToParent)
    private val viewBindingDelegate =
        ViewBindingDelegate(
            this,
            FragmentUpdateFirmwareBinding::class
        ) { inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean ->
            FragmentUpdateFirmwareBinding::class.declaredFunctions
                .first { it.name == "inflate" && it.parameters.size == 3 }
                .call(inflater, parent, attachToParent) as FragmentUpdateFirmwareBinding
        }
    private val viewBinding by viewBindingDelegate
    /**
     * Set from onCreateView's container and also writable through ContainerHolder.
     */
    private var containerRef: ViewGroup? = null
    private val args by navArgs<UpdateFirmwareDialogArgs>()
    private val updateRepository by inject<FirmwareController>()
    /**
     * Bound to the main looper, so delayed startUpdate calls run on the UI thread.
     */
    private val handler = Handler(Looper.getMainLooper())

    /**
     * status is a string resource id; isInvisible keeps the indicator's layout space when hidden.
     */
    private fun updateStatus(status: Int, progress: Boolean) {
        viewBinding.tvCurrentActivity.text = resources.getString(status)
        viewBinding.progressIndicator.isInvisible = !progress
    }

    override fun setContainer(container: ViewGroup?) {
        containerRef = container
    }

    override fun getContainer(): ViewGroup? {
        return containerRef
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.btnUpdateFirmware -> {
                // Close stays hidden and update stays disabled while the update runs; only
                // onBluetoothError restores them.
                viewBinding.btnDialogClose.isInvisible = true
                viewBinding.btnUpdateFirmware.isEnabled = false
                // Cleared again in onBluetoothError and onDestroyView.
                activity?.window?.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
                updateStatus(R.string.preparing_device, true)
                updateRepository.startUpdate(this@UpdateFirmwareDialog)
            }
            R.id.btnDialogClose -> {
                dismiss()
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        containerRef = container
        // The view goes into the sheet's dialog, which exists by now; it can't be cancelled while
        // the update runs.
        dialog?.let {
            isCancelable = false
        }
        return viewBinding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewBinding.apply {
            setClickListenersCompat(
                this@UpdateFirmwareDialog,
                btnDialogClose,
                btnUpdateFirmware
            )
            // Starts blank with no progress until the update button is pressed.
            tvCurrentActivity.text = ""
            progressIndicator.isInvisible = true
        }
    }

    override fun onDestroyView() {
        // A null token removes every pending post, so a queued delayed startUpdate cannot run
        // after the view is gone.
        handler.removeCallbacksAndMessages(null)
        activity?.window?.clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
        super.onDestroyView()
    }

    override fun onDeviceInfo(deviceInfo: DeviceInfo) {

    }

    override fun onTreatment(treatment: TreatmentRepoModel) {

    }

    override fun onCommand(command: String) {
        // Every command schedules its own restart 4000 ms later, so several commands queue several
        // startUpdate calls.
        handler.postDelayed({
            // Inside this lambda, this is the dialog, which is passed again as the callback
            // target.
            updateRepository.startUpdate(this)
        }, 4000)

    }

    override fun onBluetoothError(error: ZiipBluetoothError?) {
        activity?.runOnUiThread {
            activity?.window?.clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
            // Views are only updated while the sheet is still showing.
            if (dialog?.isShowing == true) {
                updateStatus(R.string.bluetooth_error, false)
                viewBinding.btnDialogClose.isInvisible = false
                viewBinding.btnUpdateFirmware.isEnabled = true
            }
        }
    }

    override fun onReset() {
        // Dismissing on the UI thread leads to onDestroyView, which clears pending posts and the
        // screen flag.
        activity?.runOnUiThread {
            dismiss()
        }
    }
}
