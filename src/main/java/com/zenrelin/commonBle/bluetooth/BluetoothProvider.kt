package com.zenrelin.commonBle.bluetooth

import android.Manifest
import android.os.Build
import firmware.DeviceInfo
import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.Single

/**
 * The app's link to the wearable over Bluetooth LE. Calls fail with [ZiipBluetoothError] when the
 * device can't be reached.
 */
abstract class BluetoothProvider {

    /** Reads the device's firmware version and whether its bootloader is running. */
    abstract fun deviceInfo(): Single<DeviceInfo>

    abstract fun sendCommand(command: String): Completable

    /** Writes a firmware image to the device in its bootloader, giving the percent sent. */
    abstract fun sendFirmware(firmware: ByteArray): Observable<Int>

    companion object {
        /** The runtime permissions that finding and connecting to the device need. */
        @JvmStatic
        fun bluetoothPermissions(): Array<String> =
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                arrayOf(Manifest.permission.BLUETOOTH_SCAN, Manifest.permission.BLUETOOTH_CONNECT)
            } else {
                arrayOf(Manifest.permission.ACCESS_FINE_LOCATION)
            }
    }
}
