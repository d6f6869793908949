package com.zenrelin.ui.ext

import android.os.Bundle
import androidx.core.os.bundleOf

/**
 * Puts a value of any type that a Bundle holds (null, primitives, strings, Parcelable,
 * Serializable, ...) under the key.
 */
fun Bundle.putValue(key: String, value: Any?) {
    putAll(bundleOf(key to value))
}

fun Bundle.putArg(key: String, value: Any?) = putValue(key, value)

/**
 * Extras that replace the shared ones for the given target package (Intent.EXTRA_REPLACEMENT_EXTRAS).
 */
fun Bundle.addTargetExtras(packageName: String, extras: Bundle) {
    putBundle(packageName, extras)
}
