/*
 * Loads the app config, downloads the firmware file it names into the cache directory and gives
 * that file to the shared FirmwareController, then checks on request whether the connected device
 * already runs that version. Config fetch and download run on the IO scheduler, and their results
 * come back on the main thread. Both subscriptions sit in one CompositeDisposable that is cleared
 * when the view is destroyed. The check button asks the controller for device info, and
 * onDeviceInfo compares the device's version with the one parsed from the configured file name. It
 * then shows an up-to-date message or navigates to the update dialog.
 */
package com.zenrelin.firmwareUpdate

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.StringRes
import androidx.appcompat.app.AlertDialog
import androidx.navigation.fragment.findNavController
import com.zenrelin.china.R
import com.zenrelin.commonBle.bluetooth.ZiipBluetoothError
import com.zenrelin.data.config.DataConfigRepository as ConfigRepository
import com.zenrelin.data.treatment.model.client.TreatmentRepoModel
import com.zenrelin.firmwareUpdate.databinding.FragmentCheckFirmwareVersionBinding
import com.zenrelin.ui.ext.ViewBindingDelegate
import com.zenrelin.ui.ext.handleDeepLink
import com.zenrelin.ui.ext.setClickListenersCompat
import com.zenrelin.ui.fragments.BaseViewBindingFragment
import firmware.DeviceInfo
import firmware.FirmwareController
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers
import logging.Logger
import org.koin.android.ext.android.inject
import result.AccountResult.Failure
import result.AccountResult.Loading
import result.AccountResult.Success
import java.io.File
import java.net.URL
import kotlin.reflect.full.declaredFunctions

/**
 * Controller callbacks are moved onto the UI thread with runOnUiThread before they touch views or
 * navigation.
 */
class CheckFirmwareVersionFragment : BaseViewBindingFragment<FragmentCheckFirmwareVersionBinding>(),
    View.OnClickListener, FirmwareController.BluetoothCallbacks {
    // Inflates the binding through its static inflate(inflater, parent, attachToParent)
    private val viewBindingDelegate =
        ViewBindingDelegate(
            this,
            FragmentCheckFirmwareVersionBinding::class
        ) { inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean ->
            FragmentCheckFirmwareVersionBinding::class.declaredFunctions
                .first { it.name == "inflate" && it.parameters.size == 3 }
                .call(inflater, parent, attachToParent) as FragmentCheckFirmwareVersionBinding
        }
    override val viewBinding by viewBindingDelegate
    private val updateRepository by inject<FirmwareController>()
    private val configRepository by inject<ConfigRepository>()
    private var container: ViewGroup? = null

    // Loaded from config
    private var firmwareUrl: URL? = null
    private var firmwareFilename: String? = null
    /**
     * Holds the config and download subscriptions; clearing them in onDestroyView stops late
     * results from touching a destroyed view.
     */
    private val disposables = CompositeDisposable()
    /**
     * Assigned at the start of each downloadFirmware call and reused as the controller's firmware
     * file.
     */
    private lateinit var firmwareFile: File

    private fun startLoading() {
        viewBinding.loading.setLoading(true)
    }

    private fun stopLoading() {
        viewBinding.loading.setLoading(false)
    }

    override fun onDestroyView() {
        disposables.clear()
        super.onDestroyView()
    }

    private fun showMessage(@StringRes message: Int) {
        context?.let {
            val builder = AlertDialog.Builder(it)
            builder.setMessage(it.getText(message))
            builder.setPositiveButton(
                android.R.string.ok,
                null
            ).show()
        }
    }

    /**
     * Downloads the firmware into the cache and hands it to the controller for the update.
     */
    private fun downloadFirmware() {
        // The cache file takes the configured file name, so a second download with the same name
        // overwrites the earlier file.
        firmwareFile = File(requireContext().cacheDir, firmwareFilename!!)
        disposables.add(
            Observable.create<Unit> { emitter ->
                firmwareUrl!!.openStream().use { input -> firmwareFile.outputStream().use { input.copyTo(it) } }
                // The controller gets the file only after the copy finished without throwing; a
                // failed download leaves firmware unassigned by this call.
                updateRepository.firmware = firmwareFile
                // A single Unit signals success so the main-thread handler can stop the spinner.
                emitter.onNext(Unit)
                emitter.onComplete()
            }
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({
                    stopLoading()
                }, {
                    // Exceptions thrown inside Observable.create, such as stream or file errors,
                    // arrive here as onError.
                    Logger.instance.logException(it, "Error downloading firmware")
                    stopLoading()
                    showMessage(R.string.error_fetching_firmware)
                })
        )
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        viewBinding.apply {
            // Both buttons are routed to onClick, which tells them apart by view id.
            setClickListenersCompat(
                this@CheckFirmwareVersionFragment,
                btnToolbarBack,
                btnCheckFirmwareVersion
            )
        }

        // fetchConfig emits Loading, Failure or Success states; the spinner starts on Loading and
        // stops on the other two.
        disposables.add(
            configRepository.fetchConfig()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe {
                    when (it) {
                        is Loading -> startLoading()
                        is Failure -> {
                            Logger.instance.logException(it.error, "Error getting app config")
                            stopLoading()
                            showMessage(R.string.error_fetching_firmware)
                        }
                        is Success -> {
                            stopLoading()
                            // Both file name and URL must be present; if either is missing, no
                            // download starts and firmwareFilename stays null.
                            if (it.value.currentFirmwareFilename == null) {
                                Logger.instance.logMessage("Null firmware filename in app config")
                                showMessage(R.string.error_fetching_firmware)
                            } else if (it.value.currentFirmwareUrl == null) {
                                Logger.instance.logMessage("Null firmware URL in app config")
                                showMessage(R.string.error_fetching_firmware)
                            } else {
                                firmwareFilename = it.value.currentFirmwareFilename
                                // The URL constructor throws on a malformed string; that case is
                                // logged and no download starts.
                                try {
                                    firmwareUrl = URL(it.value.currentFirmwareUrl)
                                    downloadFirmware()
                                } catch (e: Throwable) {
                                    Logger.instance.logException(e, "Error creating firmware URL")
                                    showMessage(R.string.error_fetching_firmware)
                                }
                            }
                        }
                    }
                }
        )
    }

    override fun setContainer(container: ViewGroup?) {
       this.container = container
    }

    override fun getContainer(): ViewGroup? {
        return container
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.btnToolbarBack -> handleDeepLink()
            R.id.btnCheckFirmwareVersion -> {
                // The spinner stays on until onDeviceInfo or onBluetoothError stops it.
                startLoading()
                updateRepository.checkVersion(this@CheckFirmwareVersionFragment)
            }
        }
    }

    override fun onDeviceInfo(deviceInfo: DeviceInfo) {
        // If the fragment has no activity, the result is dropped and nothing is shown.
        activity?.runOnUiThread {
            stopLoading()
            // The firmware's file name ends in its version: ziip_fw_<version>.bin.
            when {
                // Checked first, so the update dialog only opens once a firmware file was handed
                // to the controller; null means the download has not finished or failed.
                updateRepository.firmware == null -> showMessage(R.string.error_fetching_firmware)
                // For the file name "ziip_fw_1.2.3.bin", substringBeforeLast('.') gives
                // "ziip_fw_1.2.3", and substringAfterLast('_') gives "1.2.3", which must equal the
                // device string exactly. A null file name makes the comparison false.
                firmwareFilename?.substringBeforeLast('.')?.substringAfterLast('_') == deviceInfo.firmwareVersion ->
                    showMessage(R.string.firmware_up_to_date)
                else -> findNavController().navigate(R.id.action_checkFirmwareVersionFragment_to_updateFirmwareDialog)
            }
        }
    }

    /**
     * Treatment, command and reset events leave this screen unchanged.
     */
    override fun onTreatment(treatment: TreatmentRepoModel) {

    }

    override fun onCommand(command: String) {

    }

    /**
     * Errors only stop the spinner; no message is shown here.
     */
    override fun onBluetoothError(error: ZiipBluetoothError?) {
        activity?.runOnUiThread {
            stopLoading()
        }
    }

    override fun onReset() {

    }
}
