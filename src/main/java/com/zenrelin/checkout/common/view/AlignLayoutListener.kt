package com.zenrelin.checkout.common.view

import android.view.View

/**
 * Realigns the descriptions of a section button's align group each time the button is laid out.
 */
class AlignLayoutListener : View.OnLayoutChangeListener {
    override fun onLayoutChange(
        view: View, left: Int, top: Int, right: Int, bottom: Int,
        oldLeft: Int, oldTop: Int, oldRight: Int, oldBottom: Int
    ) = SectionButtonView.alignGroupTitleWidths(view)
}
