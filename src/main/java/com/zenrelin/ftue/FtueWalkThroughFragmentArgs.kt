/*
 * Builds the walk-through screen's navigation arguments from a Bundle; isOnboardingStyle is read
 * only when its key exists, so a missing key gives true, the same as the constructor default.
 */
package com.zenrelin.ftue

import android.os.Bundle
import androidx.navigation.NavArgs

data class FtueWalkThroughFragmentArgs(
    val isOnboardingStyle: Boolean = true
) : NavArgs {

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): FtueWalkThroughFragmentArgs {
            bundle.setClassLoader(FtueWalkThroughFragmentArgs::class.java.getClassLoader())
            return FtueWalkThroughFragmentArgs(
                isOnboardingStyle = if (bundle.containsKey("isOnboardingStyle")) bundle.getBoolean("isOnboardingStyle") else true
            )
        }
    }
}
