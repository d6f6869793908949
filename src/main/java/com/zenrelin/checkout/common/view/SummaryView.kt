/*
 * A horizontal title and value row that inflates its layout in init and then applies optional XML
 * attributes for the two texts and their text appearances. An attribute that is absent leaves that
 * child as the layout defines it.
 */
package com.zenrelin.checkout.common.view

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.core.widget.TextViewCompat
import com.zenrelin.checkout.common.databinding.ViewSummaryBinding
import com.zenrelin.china.R
import res.StyleableAttrs

class SummaryView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet?
) : LinearLayoutCompat(context, attrs) {

    /**
     * Read only after the inflate in init, so the children exist when the binding is made.
     */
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
        context.obtainStyledAttributes(attrs, StyleableAttrs.summary).also {
            if (it.hasValue(R.styleable.SummaryView_svTitle)) title = it.getString(R.styleable.SummaryView_svTitle)
            if (it.hasValue(R.styleable.SummaryView_android_value)) value = it.getString(R.styleable.SummaryView_android_value)
            if (it.hasValue(R.styleable.SummaryView_svTitleTextAppearance))
                // The appearance is applied after the text is set, and only when the attribute is
                // present, so the resource 0 default is not used.
                TextViewCompat.setTextAppearance(viewBinding.txtSvTitle, it.getResourceId(R.styleable.SummaryView_svTitleTextAppearance, 0))
            if (it.hasValue(R.styleable.SummaryView_svValueTextAppearance))
                TextViewCompat.setTextAppearance(viewBinding.txtSvValue, it.getResourceId(R.styleable.SummaryView_svValueTextAppearance, 0))
            // The attribute array is recycled inside also, after every read.
            it.recycle()
        }
    }

}
