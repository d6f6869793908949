package com.zenrelin.ui.ext

import android.view.View

/**
 * Passes focus changes on to [originalListener] and runs [onLostFocusAction] when the focus is lost.
 */
class FocusLostListener(
	private val originalListener: View.OnFocusChangeListener?,
	private val onLostFocusAction: () -> Unit
) : View.OnFocusChangeListener {
	override fun onFocusChange(v: View?, hasFocus: Boolean) {
		// The original listener runs first, then the action on loss only.
		originalListener?.onFocusChange(v, hasFocus)
		if (!hasFocus) onLostFocusAction()
	}
}
