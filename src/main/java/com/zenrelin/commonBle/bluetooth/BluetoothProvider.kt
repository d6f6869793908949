package com.zenrelin.commonBle.bluetooth

import android.Manifest
import android.os.Build

/**
 * The app's link to the wearable over Bluetooth LE.
 */
abstract class BluetoothProvider {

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
