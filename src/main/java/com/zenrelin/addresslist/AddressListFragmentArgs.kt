/*
 * Rebuilds the address list screen's single required boolean argument from a Bundle.
 */
package com.zenrelin.addresslist

import android.os.Bundle
import androidx.navigation.NavArgs

data class AddressListFragmentArgs(
  val shouldFinishOnDefaultChange: Boolean
) : NavArgs {
  companion object {
    @JvmStatic
    fun fromBundle(bundle: Bundle): AddressListFragmentArgs {
      bundle.setClassLoader(AddressListFragmentArgs::class.java.classLoader)
      val __shouldFinishOnDefaultChange : Boolean
      // getBoolean returns false for a missing key, so without this check an absent argument would
      // silently read as false.
      if (bundle.containsKey("shouldFinishOnDefaultChange")) {
        __shouldFinishOnDefaultChange = bundle.getBoolean("shouldFinishOnDefaultChange")
      } else {
        throw IllegalArgumentException("Required argument \"shouldFinishOnDefaultChange\" is missing and does not have an android:defaultValue")
      }
      return AddressListFragmentArgs(__shouldFinishOnDefaultChange)
    }
  }
}
