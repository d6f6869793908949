// Stand-in for the wearable at the other end of the Bluetooth LE link (the device is not rebuilt
// here, and Robolectric has no radio): it answers the app's Bluetooth provider with its firmware
// version, takes commands, and takes a firmware image in its bootloader; switched off, it answers
// nothing. Tests switch it off and on and set its version.
package wearable

import java.io.ByteArrayOutputStream
import java.io.IOException

object WearableDevice {
    @Volatile
    var switchedOn = true

    @Volatile
    var firmwareVersion = "2.0.3"

    /** Whether the bootloader runs (after the BOOTLOADER command), taking a firmware image. */
    @Volatile
    var bootloader = false
        private set

    private val image = ByteArrayOutputStream()

    private fun answer() {
        if (!switchedOn) throw IOException("No answer from the device")
    }

    fun command(command: String) {
        answer()
        if (command == "BOOTLOADER") {
            bootloader = true
            image.reset()
        }
    }

    fun writeFirmware(chunk: ByteArray) {
        answer()
        if (!bootloader) throw IOException("Bootloader not running")
        image.write(chunk)
    }

    /** Checks the received image's header ("ZIIPFW <version>"), installs it and restarts. */
    fun endFirmware() {
        answer()
        val header = image.toByteArray().takeWhile { it != '\n'.code.toByte() }.toByteArray().decodeToString()
        if (!header.startsWith("ZIIPFW ")) throw IOException("Not a firmware image")
        firmwareVersion = header.removePrefix("ZIIPFW ")
        bootloader = false
    }

    /** Back to a device as shipped: on, version 2.0.3, no bootloader. */
    fun reset() {
        switchedOn = true
        firmwareVersion = "2.0.3"
        bootloader = false
        image.reset()
    }
}
