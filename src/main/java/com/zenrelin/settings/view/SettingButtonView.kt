package com.zenrelin.settings.view

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import androidx.annotation.DrawableRes
import androidx.core.view.isVisible
import com.zenrelin.china.R
import com.zenrelin.settings.SettingsStyleables
import com.zenrelin.settings.databinding.ViewSettingButtonBinding

internal class SettingButtonView(
    context: Context,
    attrs: AttributeSet?
) : FrameLayout(context, attrs) {
    /**
     * Lazy, so bind runs only on first use, after the inflate in init has added the child views.
     */
    private val viewBinding by lazy { ViewSettingButtonBinding.bind(this) }

    init {
        inflate(context, R.layout.view_setting_button, this)

        val a = context.obtainStyledAttributes(
            attrs,
            SettingsStyleables.SettingButtonStyleable
        )

        // Indices into SettingsStyleables.SettingButtonStyleable
        if (a.hasValue(0)) {
            setTitle(a.getString(0))
        }
        if (a.hasValue(1)) {
            // The hasValue guard means the 0 fallback never reaches setImageResource.
            setImageResource(a.getResourceId(1, 0))
        }
        if (a.hasValue(3)) {
            // Attributes that are not set leave the layout's own visibility, so the true fallbacks
            // never apply.
            setDividerVisible(a.getBoolean(3, true))
        }
        if (a.hasValue(2)) {
            setChevronVisible(a.getBoolean(2, true))
        }

        // The TypedArray must be recycled once all values are read.
        a.recycle()
    }

    fun setTitle(title: CharSequence?) {
        viewBinding.txtSbTitle.text = title
    }

    fun getTitle(): CharSequence? {
        return viewBinding.txtSbTitle.text
    }

    fun setChevronVisible(isChevronVisible: Boolean) {
        viewBinding.ivSbChevron.isVisible = isChevronVisible
    }

    fun setDividerVisible(isDividerVisible: Boolean) {
        viewBinding.dividerSb.isVisible = isDividerVisible
    }

    fun setImageResource(@DrawableRes resId: Int) {
        viewBinding.ivSbImage.setImageResource(resId)
    }

}
