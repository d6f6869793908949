package com.zenrelin.checkout.common.view

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.core.widget.TextViewCompat
import com.zenrelin.checkout.common.databinding.ViewSummaryBinding
import com.zenrelin.china.R
import res.StyleableAttrs

/**
 * Horizontal row showing a title and a value, each with an optional text appearance.
 */
class SummaryView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet?
) : LinearLayoutCompat(context, attrs) {

    private val viewBinding by lazy { ViewSummaryBinding.bind(this) }

    var title: CharSequence?
        set(value) { viewBinding.txtSvTitle.text = value }
        get() { return viewBinding.txtSvTitle.text }

    var value: CharSequence?
        set(value) { viewBinding.txtSvValue.text = value }
        get() { return viewBinding.txtSvValue.text }

    init {
        inflate(context, R.layout.view_summary, this)
        orientation = HORIZONTAL
        // Indices used: 0 value, 1 title, 2 title text appearance, 3 value text appearance. The
        // array is recycled after the last read.
        context.obtainStyledAttributes(attrs, StyleableAttrs.summary).also {
            if (it.hasValue(1)) title = it.getString(1)
            if (it.hasValue(0)) value = it.getString(0)
            if (it.hasValue(2))
                TextViewCompat.setTextAppearance(viewBinding.txtSvTitle, it.getResourceId(2, 0))
            if (it.hasValue(3))
                TextViewCompat.setTextAppearance(viewBinding.txtSvValue, it.getResourceId(3, 0))
            it.recycle()
        }
    }

}
