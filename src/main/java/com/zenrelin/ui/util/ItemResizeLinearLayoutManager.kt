/*
 * Layout manager that passes every layout params object it creates through resizeParams, which can
 * overwrite an item's width and height with a fraction of the list's inner size (its own size
 * minus padding). All three generateLayoutParams overloads funnel into that one method. Attaching
 * to a window forces a new layout pass on both the manager and the RecyclerView.
 */
package com.zenrelin.ui.util

import android.content.Context
import android.util.AttributeSet
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import kotlin.math.roundToInt

class ItemResizeLinearLayoutManager(
    context: Context?, attrs: AttributeSet?, defStyleAttr: Int, defStyleRes: Int,
) : LinearLayoutManager(context, attrs, defStyleAttr, defStyleRes) {

    private var applyWidth = false
    private var applyHeight = false
    private var resolvedWidth = 0
    private val widthFraction = 1.0f
    private val heightFraction = 1.0f

    override fun generateDefaultLayoutParams(): RecyclerView.LayoutParams {
        // apply runs resizeParams on the freshly built params and still returns those same params.
        return super.generateDefaultLayoutParams().apply(this::resizeParams)
    }

    override fun generateLayoutParams(lp: ViewGroup.LayoutParams?): RecyclerView.LayoutParams {
        return super.generateLayoutParams(lp).apply(this::resizeParams)
    }

    override fun onAttachedToWindow(recyclerView: RecyclerView?) {
        super.onAttachedToWindow(recyclerView)
        requestLayout()
        recyclerView?.requestLayout()
    }

    /**
     * For a fraction other than 1, a width of 1080 with 24 px start and end padding and a fraction
     * of 0.5 gives (1080 - 48) * 0.5 = 516. lp is only written when the matching flag is set.
     */
    fun resizeParams(lp: RecyclerView.LayoutParams) {
        resolvedWidth = if (widthFraction == 1.0f) {
            applyHeight = false
            width - paddingStart - paddingEnd
        } else {
            applyWidth = true
            (width - paddingStart - paddingEnd).times(widthFraction).roundToInt()
        }
        val height = if (heightFraction == 1.0f) {
            applyHeight = false
            this.height - paddingTop - paddingBottom
        } else {
            applyHeight = true
            (this.height - paddingTop - paddingBottom).times(heightFraction).roundToInt()
        }
        if (applyWidth) lp.width = resolvedWidth
        if (applyHeight) lp.height = height
    }

    override fun generateLayoutParams(c: Context?, attrs: AttributeSet?): RecyclerView.LayoutParams {
        return super.generateLayoutParams(c, attrs).apply(this::resizeParams)
    }
}
