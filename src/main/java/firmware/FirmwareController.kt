package firmware

import com.zenrelin.commonBle.bluetooth.BluetoothProvider
import com.zenrelin.commonBle.bluetooth.ZiipBluetoothError
import com.zenrelin.data.treatment.model.client.TreatmentRepoModel
import logging.AppLog
import java.io.File

/**
 * Reads the device's version and updates its firmware through the Bluetooth provider. An update
 * runs in two starts: the first restarts the device into its bootloader (answered by onCommand),
 * the next sends [firmware] to it, after which the device restarts (onReset).
 */
class FirmwareController(private val bluetoothProvider: BluetoothProvider) {

    /** The downloaded firmware image that an update sends. */
    @Volatile
    var firmware: File? = null

    fun checkVersion(callbacks: BluetoothCallbacks) {
        bluetoothProvider.deviceInfo()
            .subscribe(callbacks::onDeviceInfo) { callbacks.onBluetoothError(it as? ZiipBluetoothError) }
    }

    fun startUpdate(callbacks: BluetoothCallbacks) {
        bluetoothProvider.deviceInfo()
            .flatMapCompletable { info ->
                if (info.bootloader) {
                    bluetoothProvider.sendFirmware(firmware!!.readBytes())
                        .doOnNext { AppLog.debug("Firmware sent: $it%") }
                        .ignoreElements()
                        .doOnComplete(callbacks::onReset)
                } else {
                    bluetoothProvider.sendCommand(BOOTLOADER).doOnComplete { callbacks.onCommand(BOOTLOADER) }
                }
            }
            .subscribe({}, { callbacks.onBluetoothError(it as? ZiipBluetoothError) })
    }

    /** What the device answers; each may come on a background thread. */
    interface BluetoothCallbacks {
        fun onDeviceInfo(deviceInfo: DeviceInfo)

        fun onTreatment(treatment: TreatmentRepoModel)

        fun onCommand(command: String)

        /** [error] is null when the failure was not on the Bluetooth link. */
        fun onBluetoothError(error: ZiipBluetoothError?)

        fun onReset()
    }

    private companion object {
        const val BOOTLOADER = "BOOTLOADER"
    }
}
