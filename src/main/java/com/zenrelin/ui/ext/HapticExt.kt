package com.zenrelin.ui.ext

import android.content.Context
import android.os.Build
import android.os.VibrationEffect
import android.os.Vibrator
import android.view.HapticFeedbackConstants
import android.view.View
import androidx.core.content.ContextCompat

/**
 * The kinds of haptic feedback the screens give, with the view feedback and the vibration that
 * stand for each.
 */
enum class HapticFeedbackType(val feedbackConstant: Int, val vibrationMs: Long) {
    SELECTION(HapticFeedbackConstants.CLOCK_TICK, 10L),
    IMPACT(HapticFeedbackConstants.VIRTUAL_KEY, 20L),
    SUCCESS(HapticFeedbackConstants.CONFIRM, 30L),
    ERROR(HapticFeedbackConstants.REJECT, 60L),
}

fun View.performHaptic(type: HapticFeedbackType) {
    performHapticFeedback(type.feedbackConstant)
}

fun performHapticFeedback(view: View, type: HapticFeedbackType) = view.performHaptic(type)

/**
 * Vibrates the device for the feedback, where it has a vibrator.
 */
fun Context.vibrateHaptic(type: HapticFeedbackType) {
    val vibrator = ContextCompat.getSystemService(this, Vibrator::class.java) ?: return
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
        vibrator.vibrate(VibrationEffect.createOneShot(type.vibrationMs, VibrationEffect.DEFAULT_AMPLITUDE))
    } else {
        @Suppress("DEPRECATION")
        vibrator.vibrate(type.vibrationMs)
    }
}

fun Context.performHapticFeedback(type: HapticFeedbackType) = vibrateHaptic(type)
