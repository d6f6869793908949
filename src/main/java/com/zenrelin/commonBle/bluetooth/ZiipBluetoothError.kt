package com.zenrelin.commonBle.bluetooth

/**
 * A failure on the Bluetooth link: the device can't be found, or stopped answering.
 */
class ZiipBluetoothError(message: String) : Exception(message)
