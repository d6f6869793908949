/*
 * Small view, window and LiveData helpers: combining and testing bit flags, attaching listeners to
 * many views, building mediators that recompute on every source change, picking a readable status
 * bar color on older APIs, and interpolating.
 */
@file:JvmName("UiUtilsKt")

package com.zenrelin.ui.ext

import android.graphics.Color
import android.os.Build
import android.view.View
import android.view.Window
import android.view.WindowManager
import android.widget.EditText
import androidx.core.graphics.ColorUtils
import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData

/**
 * ORs all flags into one mask, starting from 0, so orFlags(1, 4) is 5 and no arguments give 0.
 */
@Suppress("NOTHING_TO_INLINE")
inline fun orFlags(vararg flags: Int): Int = flags.fold(0) { acc, i -> acc or i }

/**
 * True when every bit of [flagsMask] is set in [flags].
 */
@Suppress("NOTHING_TO_INLINE")
inline fun hasFlags(flags: Int, flagsMask: Int): Boolean = flags or flagsMask == flags

/**
 * Wraps the current listener rather than replacing it, so the earlier listener still sees every
 * change, and calling this twice runs both actions.
 */
inline fun EditText.setFocusLostListener(noinline onLostFocusAction: () -> Unit) {
	onFocusChangeListener = FocusLostListener(onFocusChangeListener, onLostFocusAction)
}

/**
 * Each source gets its own new observer, so a source listed twice makes addSource throw
 * IllegalArgumentException.
 */
inline fun <T> mediatorLiveData(
	sources: Array<out LiveData<*>>,
	crossinline onChanged: (MediatorLiveData<T>) -> Unit
): MediatorLiveData<T> {
	return MediatorLiveData<T>().also{ med ->
		sources.forEach { med.addSource(it) { onChanged(med) } }
		// The extra direct call gives the mediator a value before any source emits.
		onChanged(med)
	}

}
/**
 * Builds a CombinedFlagLiveData over the sources and passes true as the third argument.
 */
inline fun combinedFlags(
	vararg sources: LiveData<*>,
	noinline predicate: (Boolean?, Array<out LiveData<*>>) -> Boolean
) = CombinedFlagLiveData(sources, predicate, true)

/**
 * Shares one listener across all views, and an empty views list attaches nothing.
 */
inline fun setClickListeners(cl: View.OnClickListener, vararg views: View) {
	for (view in views) {
		view.setOnClickListener(cl)
	}
}

inline fun setLongClickListeners(ll: View.OnLongClickListener, vararg views: View) {
	for (view in views) {
		view.setOnLongClickListener(ll)
	}
}

inline fun setClickListenersCompat(cl: View.OnClickListener, vararg views: View) {
	for (view in views) {
		// Each view gets its own result of Hb.l_2 built around the same listener.
		view.setOnClickListener(Hb.l_2(cl))
	}
}

inline fun Window.setStatusBarColorCompat(color: Int) {
	// The status bar color only takes effect when translucent status is cleared and the window
	// draws system bar backgrounds.
	clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)
	addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
	// Below API 23 a visible color with too little contrast against white becomes half-transparent black
	statusBarColor = if(Build.VERSION.SDK_INT < Build.VERSION_CODES.M && Color.alpha(color) != 0) {
		// Opaque black has a contrast of 21 against white and is kept, while a fully transparent
		// color skips this check.
		val contrast = ColorUtils.calculateContrast(color, Color.WHITE)
		if(contrast < 10.0) {
			ColorUtils.setAlphaComponent(Color.BLACK, 127)
		} else {
			color
		}
	} else {
		color
	}
}

fun lerpFloat(start: Float, stop: Float, fraction: Float): Float = u4.b_2.g(fraction, 0.0f, 1.0f) * (stop - start) + start
/**
 * Unlike lerpFloat, this takes fraction first, and it returns a Float even though start and stop
 * are Ints.
 */
fun lerpInt(fraction: Float, start: Int, stop: Int): Float  = u4.b_2.g(fraction, 0.0f, 1.0f) * (stop - start) + start
