package com.zenrelin.ui.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import androidx.core.view.children
import androidx.core.view.isVisible
import com.zenrelin.china.R
import com.zenrelin.ui.databinding.LayoutValidationBinding

/**
 * An input field with its title above it (vlTitle) and a divider and error text below it. The
 * views given in the layout file go between the title and the divider.
 */
class ValidationLayout(context: Context, attrs: AttributeSet?) : LinearLayout(context, attrs) {

    private val viewBinding: LayoutValidationBinding

    init {
        orientation = VERTICAL
        viewBinding = LayoutValidationBinding.inflate(LayoutInflater.from(context), this)
        val array = context.obtainStyledAttributes(attrs, R.styleable.ValidationLayout)
        viewBinding.txtVlTitle.text = array.getText(R.styleable.ValidationLayout_vlTitle)
        viewBinding.txtVlTitle.isVisible = !viewBinding.txtVlTitle.text.isNullOrEmpty()
        array.recycle()
    }

    /**
     * The error shown below the field, which also marks the divider; null or empty hides it.
     */
    var error: CharSequence?
        get() = viewBinding.txtVlError.text
        set(value) {
            viewBinding.txtVlError.text = value
            viewBinding.txtVlError.isVisible = !value.isNullOrEmpty()
            viewBinding.dividerVl.isActivated = !value.isNullOrEmpty()
        }

    /**
     * Whether the error icon shows beside the title.
     */
    var isErrorIconVisible: Boolean = false
        set(value) {
            field = value
            viewBinding.txtVlTitle.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, if (value) R.drawable.ic_validation_error else 0, 0)
        }

    override fun onFinishInflate() {
        super.onFinishInflate()
        val ownViews = setOf(viewBinding.txtVlTitle, viewBinding.vgVlContent, viewBinding.dividerVl, viewBinding.txtVlError)
        children.filter { it !in ownViews }.toList().forEach { child ->
            removeView(child)
            viewBinding.vgVlContent.addView(child)
        }
    }
}
