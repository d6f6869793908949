package com.zenrelin.firmwareUpdate

import android.os.Bundle
import androidx.navigation.NavArgs

/**
 * The update dialog's arguments: none, the firmware is the one the controller holds.
 */
class UpdateFirmwareDialogArgs : NavArgs {

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): UpdateFirmwareDialogArgs = UpdateFirmwareDialogArgs()
    }
}
