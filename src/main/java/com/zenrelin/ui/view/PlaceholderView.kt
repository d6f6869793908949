/*
 * Vertical, centered linear layout showing an optional image, title, description and button,
 * inflated from its own layout. Every setter hides its child view when the new content is null or
 * empty and shows it otherwise, so only the parts that have been given appear. The init block sits
 * after the property declarations and the lazy viewBinding, so those are initialized before init
 * sets them from XML attributes. The button listener is kept in a field for the getter.
 */
package com.zenrelin.ui.view

import android.content.Context
import android.content.res.ColorStateList
import android.graphics.drawable.Drawable
import android.os.Build
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import android.widget.LinearLayout
import androidx.annotation.ColorInt
import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.core.view.isVisible
import com.zenrelin.china.R
import com.zenrelin.ui.databinding.ViewPlaceholderBinding

/**
 * A view to display placeholder images with a title, description and a button.
 */
class PlaceholderView constructor(context: Context?, attrs: AttributeSet?) : LinearLayout(context, attrs) {
    private val viewBinding: ViewPlaceholderBinding by lazy { ViewPlaceholderBinding.bind(this) }

    /**
     * Kept because the onButtonClickListener getter returns it; the button itself is never asked
     * for its listener.
     */
    private var buttonClickListener: OnClickListener? = null


    /**
     * A single-color state list tints the image the same in every state.
     */
    fun setImageTintColor(@ColorInt color: Int) {
        imageTintList = ColorStateList.valueOf(color)
    }

    fun setImageTintColorRes(@ColorRes colorResId: Int) {
        // API 23 and later resolve the color against the current theme; older versions use the
        // theme-less overload.
        val color = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            resources.getColor(colorResId, context.theme)
        } else {
            resources.getColor(colorResId)
        }
        setImageTintColor(color)
    }

    var imageDrawable: Drawable?
        get() = viewBinding.ivPlaceholderView.drawable
        set(drawable) = viewBinding.ivPlaceholderView.run {
            setImageDrawable(drawable)
            isVisible = drawable != null
        }

    fun setImageDrawable(@DrawableRes drawable: Int) = viewBinding.ivPlaceholderView.run {
        setImageResource(drawable)
        // Visibility follows the drawable the image view ends up with after loading the resource,
        // read back through imageDrawable.
        isVisible = imageDrawable != null
    }

    var imageTintList: ColorStateList?
        get() = viewBinding.ivPlaceholderView.imageTintList
        set(colorStateList) {
            viewBinding.ivPlaceholderView.imageTintList = colorStateList
        }

    var titleText: CharSequence?
        get() = viewBinding.txtPlaceholderViewTitle.text
        set(text) = viewBinding.txtPlaceholderViewTitle.run {
            this.text = text
            // Null and empty text both hide the title.
            isVisible = !text.isNullOrEmpty()
        }

    fun setTitleText(@StringRes textResource: Int) = viewBinding.txtPlaceholderViewTitle.run {
        setText(textResource)
        // Reads back through titleText, so the resolved string decides visibility.
        isVisible = !titleText.isNullOrEmpty()
    }

    var descriptionText: CharSequence?
        get() = viewBinding.txtPlaceholderViewDescription.text
        set(text) = viewBinding.txtPlaceholderViewDescription.run {
            this.text = text
            isVisible = !text.isNullOrEmpty()
        }

    fun setDescriptionText(@StringRes textResource: Int) = viewBinding.txtPlaceholderViewDescription.run {
        setText(textResource)
        isVisible = !descriptionText.isNullOrEmpty()
    }

    var buttonText: CharSequence?
        get() = viewBinding.btnPlaceholderView.text
        set(text) {
            viewBinding.btnPlaceholderView.run {
                this.text = text
                isVisible = !text.isNullOrEmpty()
            }
        }

    fun setButtonText(@StringRes textResource: Int) = viewBinding.btnPlaceholderView.run {
        setText(textResource)
        isVisible = !buttonText.isNullOrEmpty()
    }

    var onButtonClickListener: OnClickListener?
        get() = buttonClickListener
        set(listener) {
            buttonClickListener = listener
            viewBinding.btnPlaceholderView.setOnClickListener(listener)
        }

    fun setOnButtonClickListener(listener: (View) -> Unit) {
        // Goes through onButtonClickListener so the stored field and the button get the same
        // listener.
        onButtonClickListener = View.OnClickListener { listener(it) }
    }

    init {
        View.inflate(this.context, R.layout.view_placeholder, this)
        gravity = Gravity.CENTER
        orientation = VERTICAL

        val array = this.context.obtainStyledAttributes(attrs, R.styleable.PlaceholderView)
        // Each part is only set when its attribute is present, so unset attributes leave the
        // inflated layout's content and visibility as they are.
        if (array.hasValue(R.styleable.PlaceholderView_pvImage)) {
            imageDrawable = array.getDrawable(R.styleable.PlaceholderView_pvImage)
        }
        if (array.hasValue(R.styleable.PlaceholderView_pvImageTint)) {
            imageTintList = array.getColorStateList(R.styleable.PlaceholderView_pvImageTint)
        }
        if (array.hasValue(R.styleable.PlaceholderView_pvTitleText)) {
            titleText = array.getString(R.styleable.PlaceholderView_pvTitleText)
        }
        if (array.hasValue(R.styleable.PlaceholderView_pvDescriptionText)) {
            descriptionText = array.getString(R.styleable.PlaceholderView_pvDescriptionText)
        }
        if (array.hasValue(R.styleable.PlaceholderView_pvButtonText)) {
            buttonText = array.getString(R.styleable.PlaceholderView_pvButtonText)
        }
        array.recycle()
    }
}
