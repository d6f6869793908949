/*
 * Sets the app bar's scroll offset, but only when it sits in a CoordinatorLayout with an
 * AppBarLayout.Behavior; otherwise nothing happens.
 */
package com.zenrelin.ui.ext

import androidx.coordinatorlayout.widget.CoordinatorLayout
import com.google.android.material.appbar.AppBarLayout

fun AppBarLayout.setAppBarOffset(offset: Int) {
	val params = this.getLayoutParams()
	if (params != null) {
		val p = params as? CoordinatorLayout.LayoutParams
		if (p != null) {
			val b = p.behavior as? AppBarLayout.Behavior
			if (b != null) {
				b.topAndBottomOffset = offset
			}
		}
	}
}
