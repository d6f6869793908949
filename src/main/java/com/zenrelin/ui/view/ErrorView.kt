/*
 * Vertical, centered linear layout that inflates its own title-and-button layout, pads itself on
 * all sides and takes its initial texts from XML attributes. The text properties and their
 * string-resource overloads write straight to the bound children. The button's click listener is
 * also kept in a field so it can be read back.
 */
package com.zenrelin.ui.view

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import android.widget.LinearLayout
import androidx.annotation.StringRes
import androidx.core.view.updatePadding
import com.zenrelin.china.R
import com.zenrelin.ui.databinding.ViewErrorBinding

/**
 * A view to display error messages with a title and a button.
 */
class ErrorView constructor(context: Context?, attrs: AttributeSet?) : LinearLayout(context, attrs) {
    /**
     * Lazy so the binding is made on first use, after init has inflated the children it looks up.
     */
    private val viewBinding: ViewErrorBinding by lazy { ViewErrorBinding.bind(this) }

    private var buttonClickListener: OnClickListener? = null

    init {
        View.inflate(this.context, R.layout.view_error, this)
        gravity = Gravity.CENTER
        orientation = VERTICAL
        resources.getDimensionPixelOffset(R.dimen.default_margin_1_5x).let {
            updatePadding(left = it, top = it, right = it, bottom = it)
        }

        // Unset attributes keep the layout's text.
        val array = this.context.obtainStyledAttributes(attrs, R.styleable.ErrorView)
        if (array.hasValue(R.styleable.ErrorView_evTitleText)) {
            viewBinding.txtErrorTitle.text = array.getString(R.styleable.ErrorView_evTitleText)
        }
        if (array.hasValue(R.styleable.ErrorView_evButtonText)) {
            viewBinding.btnError.text = array.getString(R.styleable.ErrorView_evButtonText)
        }
        array.recycle()
    }

    var titleText: CharSequence
        get() = viewBinding.txtErrorTitle.text
        set(value) {
            viewBinding.txtErrorTitle.text = value
        }

    fun setTitleText(@StringRes text: Int) {
        viewBinding.txtErrorTitle.setText(text)
    }

    var buttonText: CharSequence
        get() = viewBinding.btnError.text
        set(value) {
            viewBinding.btnError.text = value
        }

    fun setButtonText(@StringRes textResource: Int) {
        viewBinding.btnError.setText(textResource)
    }

    /**
     * The getter returns the stored field, not anything read from the button.
     */
    var onButtonClickListener: OnClickListener?
        get() = buttonClickListener
        set(listener) {
            buttonClickListener = listener
            viewBinding.btnError.setOnClickListener(listener)
        }

    /**
     * Wraps the lambda in an OnClickListener and goes through the property so the field and the
     * button stay in step.
     */
    fun setOnButtonClickListener(listener: (View) -> Unit) {
        onButtonClickListener = View.OnClickListener { listener(it) }
    }

}
