/*
 * Vertical linear layout with a price and a struck-through price, both taken only from XML
 * attributes at construction. Each text view is hidden when its attribute is missing or empty.
 */
package com.zenrelin.ui.view

import android.content.Context
import android.graphics.Paint
import android.util.AttributeSet
import android.view.View
import android.widget.LinearLayout
import androidx.core.view.isVisible
import com.zenrelin.china.R
import com.zenrelin.ui.databinding.ViewPriceBinding

class PriceView constructor(context: Context?, attrs: AttributeSet?) : LinearLayout(context, attrs) {

    private val viewBinding: ViewPriceBinding by lazy { ViewPriceBinding.bind(this) }

    init {
        View.inflate(this.context, R.layout.view_price, this)
        orientation = VERTICAL

        val array = this.context.obtainStyledAttributes(attrs, R.styleable.PriceView)
        // getString returns null for an unset attribute, which hides the matching view below.
        val price: String? = array.getString(R.styleable.PriceView_pvPrice)
        val strikeThroughPrice: String? = array.getString(R.styleable.PriceView_pvStrikeThroughPrice)
        viewBinding.txtPrice.run {
            setText(price)
            isVisible = !price.isNullOrEmpty()
        }
        viewBinding.txtPriceStrikeThrough.run {
            setText(strikeThroughPrice)
            isVisible = !strikeThroughPrice.isNullOrEmpty()
        }
        array.recycle()

        viewBinding.txtPriceStrikeThrough.run {
            // ORs in the strike-through flag so the paint's other flags stay set.
            paintFlags = paintFlags or Paint.STRIKE_THRU_TEXT_FLAG
        }
    }
}
