/*
 * Reads one corner radius from the layout attributes at construction and installs an outline
 * provider that rebuilds a rounded rectangle from the view's current size, so the clipping follows
 * every resize with no extra code.
 */
package com.zenrelin.ui.view

import android.content.Context
import android.graphics.Outline
import android.util.AttributeSet
import android.view.View
import android.view.ViewOutlineProvider
import android.widget.FrameLayout
import com.zenrelin.china.R

/**
 * A FrameLayout whose content is clipped to corners rounded by the rflCornerRadius attribute.
 */
open class RoundedFrameLayout(context: Context, attrs: AttributeSet?) : FrameLayout(context, attrs) {

    private val cornerRadius: Float

    init {
        val array = context.obtainStyledAttributes(attrs, R.styleable.RoundedFrameLayout)
        // A missing attribute gives 0, which leaves the corners square.
        cornerRadius = array.getDimension(R.styleable.RoundedFrameLayout_rflCornerRadius, 0f)
        array.recycle()
        outlineProvider = object : ViewOutlineProvider() {
            override fun getOutline(view: View, outline: Outline) {
                outline.setRoundRect(0, 0, view.width, view.height, cornerRadius)
            }
        }
        clipToOutline = true
    }
}
