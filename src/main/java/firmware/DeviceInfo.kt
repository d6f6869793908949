package firmware

/**
 * What the device reports about itself: its firmware version, and whether its bootloader runs.
 */
data class DeviceInfo(val firmwareVersion: String, val bootloader: Boolean)
