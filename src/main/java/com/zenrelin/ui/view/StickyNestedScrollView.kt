package com.zenrelin.ui.view

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import androidx.core.widget.NestedScrollView

/**
 * A NestedScrollView whose header rows stay at the top while the rows below them scroll past. A
 * header is a row of the scrolled content for which [onStickyHeaderListener] returns true; the
 * next header pushes the one before it out.
 */
class StickyNestedScrollView(context: Context, attrs: AttributeSet?) : NestedScrollView(context, attrs) {

    var onStickyHeaderListener: ((View) -> Boolean)? = null
        set(value) {
            field = value
            updateStickyHeader()
        }

    override fun onScrollChanged(l: Int, t: Int, oldl: Int, oldt: Int) {
        super.onScrollChanged(l, t, oldl, oldt)
        updateStickyHeader()
    }

    override fun onLayout(changed: Boolean, l: Int, t: Int, r: Int, b: Int) {
        super.onLayout(changed, l, t, r, b)
        updateStickyHeader()
    }

    private fun updateStickyHeader() {
        val content = getChildAt(0) as? ViewGroup ?: return
        val isHeader = onStickyHeaderListener ?: return
        val headers = (0 until content.childCount).map(content::getChildAt).filter(isHeader)
        headers.forEach { it.translationY = 0f }
        val stuck = headers.lastOrNull { it.top <= scrollY } ?: return
        val next = headers.getOrNull(headers.indexOf(stuck) + 1)
        val limit = next?.let { it.top - stuck.height } ?: Int.MAX_VALUE
        stuck.translationY = (minOf(scrollY, limit) - stuck.top).coerceAtLeast(0).toFloat()
        stuck.translationZ = 1f
    }
}
