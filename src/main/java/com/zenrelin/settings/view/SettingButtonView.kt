/*
 * A settings row that inflates its own layout, then applies the title, image, divider and chevron
 * from XML attributes. Afterwards, code can change the same parts through setters that write
 * straight to the bound child views.
 */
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
     * Lazy so that bind runs on first use. In init that first use comes after inflate has added
     * the child views that bind looks up.
     */
    private val viewBinding by lazy { ViewSettingButtonBinding.bind(this) }

    init {
        inflate(context, R.layout.view_setting_button, this)

        val a = context.obtainStyledAttributes(
            attrs,
            SettingsStyleables.SettingButtonStyleable
        )

        // Indices into SettingsStyleables.SettingButtonStyleable
        if (a.hasValue(R.styleable.SettingButtonView_android_title)) {
            setTitle(a.getString(R.styleable.SettingButtonView_android_title))
        }
        if (a.hasValue(R.styleable.SettingButtonView_sbvImage)) {
            setImageResource(a.getResourceId(R.styleable.SettingButtonView_sbvImage, 0))
        }
        if (a.hasValue(R.styleable.SettingButtonView_sbvShowDivider)) {
            setDividerVisible(a.getBoolean(R.styleable.SettingButtonView_sbvShowDivider, true))
        }
        if (a.hasValue(R.styleable.SettingButtonView_sbvShowChevron)) {
            setChevronVisible(a.getBoolean(R.styleable.SettingButtonView_sbvShowChevron, true))
        }

        // The TypedArray goes back to the system here and must not be read after this call.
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
