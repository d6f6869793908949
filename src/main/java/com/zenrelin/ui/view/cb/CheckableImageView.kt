/*
 * An image view that holds a checked state, exposes it as the checked drawable state and reports
 * changes to a listener. Setting a listener makes clicks toggle the view, unless another click
 * listener already exists. The view also remembers the background colour, alpha and tint it had at
 * construction. The my-prefixed accessors return those remembered values and push new ones to the
 * background drawable or the tint list.
 */
package com.zenrelin.ui.view.cb

import listeners.OnCheckedChangeListener
import com.zenrelin.china.R.styleable as Styleables

import android.content.Context
import android.content.res.ColorStateList
import android.graphics.drawable.ColorDrawable
import android.util.AttributeSet
import android.view.View
import android.widget.Checkable

import androidx.appcompat.widget.AppCompatImageView

import kotlin.math.roundToInt

open class CheckableImageView(context: Context, attrs: AttributeSet) : AppCompatImageView(context, attrs), Checkable, View.OnClickListener {
    private var checked: Boolean = false
    private var tint: Int
    var onCheckedChangeListener: OnCheckedChangeListener? = null
        set(listener) {
            if (field == listener) {
                return
            }
            field = listener
            if (!hasOnClickListeners() && field != null) {
                super.setOnClickListener(this)
            }
        }
    private var backgroundColor: Int
    private var backgroundAlpha: Float

    init {
        val backgroundTintList = backgroundTintList
        // With no background tint list, the remembered tint is 0. A background that is not a
        // ColorDrawable likewise gives a remembered colour of 0.
        tint = backgroundTintList?.defaultColor ?: 0
        backgroundColor = (background as? ColorDrawable)?.color ?: 0
        // Alpha is kept as a float on the 0 to 255 scale; with no background it starts at 255,
        // fully opaque.
        backgroundAlpha = background?.alpha?.toFloat() ?: 255.0f
        val a = context.obtainStyledAttributes(attrs, Styleables.CheckableImageView)
        if (a.hasValue(Styleables.CheckableImageView_android_checked)) {
            isChecked = a.getBoolean(Styleables.CheckableImageView_android_checked, checked)
        }
        a.recycle()
    }

    final override fun drawableStateChanged() {
        super.drawableStateChanged()
        // Redraws whenever the drawable state changes, such as after setChecked refreshes it.
        invalidate()
    }

    var myBackgroundAlpha: Float
        get() = backgroundAlpha
        set(alpha) {
            backgroundAlpha = alpha
            // Rounded to the drawable's integer alpha, so 127.6 becomes 128, while the unrounded
            // float is what the getter returns.
            background?.alpha = backgroundAlpha.roundToInt()
        }

    fun getMyBackgroundColor(): Int {
        return backgroundColor
    }

    fun setMyBackgroundColor(myBackgroundColor: Int) {
        backgroundColor = myBackgroundColor
        (background as? ColorDrawable)?.color = myBackgroundColor
    }

    fun getMyTint(): Int {
        return tint
    }

    fun setMyTint(myTint: Int) {
        tint = myTint
        backgroundTintList = ColorStateList.valueOf(myTint)
    }

    final override fun isChecked(): Boolean {
        return checked
    }

    final override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        refreshDrawableState()
        jumpDrawablesToCurrentState()
    }

    final override fun onClick(view: View) {
        toggle()
    }

    final override fun onCreateDrawableState(extraSpace: Int): IntArray {
        val drawableState = super.onCreateDrawableState(extraSpace + 1)
        if (checked) {
            mergeDrawableStates(drawableState, CHECKED_STATE_SET)
        }
        return drawableState
    }

    override fun setChecked(check: Boolean) {
        if (check != checked) {
            // Only a real change is reported to the listener, but the drawable state is refreshed
            // on every call.
            checked = check
            onCheckedChangeListener?.onCheckedChanged(this, check)
        }
        refreshDrawableState()
    }

    final override fun toggle() {
        isChecked = !checked
    }

    fun setOnCheckedChangeListener(listener: (View, Boolean) -> Unit) {
        // Lets callers pass a Kotlin lambda. Assigning through the property setter also installs
        // the click toggling when no click listener exists yet.
        onCheckedChangeListener = OnCheckedChangeListener(listener)
    }

    companion object {
        val CHECKED_STATE_SET: IntArray = intArrayOf(android.R.attr.state_checked)
    }

}
