/*
 * Inflates each settings screen's view binding under the app theme. A binding's inflate throws
 * when its layout lacks a view the binding needs, so the test passes when every inflation
 * finishes, with no asserts.
 */
package com.zenrelin.settings

import android.view.ContextThemeWrapper
import android.view.LayoutInflater
import android.widget.FrameLayout
import com.zenrelin.china.R
import com.zenrelin.settings.databinding.DividerBinding
import com.zenrelin.settings.databinding.FragmentAccountSettingsBinding
import com.zenrelin.settings.databinding.ViewSettingButtonBinding
import com.zenrelin.settings.databinding.FragmentAppSettingsBinding
import com.zenrelin.settings.databinding.FragmentEditPasswordBinding
import com.zenrelin.settings.databinding.FragmentManageSubscriptionBinding
import com.zenrelin.settings.databinding.FragmentNewEmailBinding
import com.zenrelin.settings.databinding.FragmentNotificationSettingsBinding
import com.zenrelin.settings.databinding.FragmentVerifyPasswordBinding
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class SettingsLayoutsTest {
    @Test
    fun layoutsHoldTheViewsTheirBindingsLookUp() {
        // Wrapping the application in AppTheme lets themed attributes in the layouts resolve.
        val context = ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.AppTheme)
        val inflater = LayoutInflater.from(context)
        // DividerBinding is inflated attached to its parent; the others below are inflated without
        // attaching.
        DividerBinding.inflate(inflater, FrameLayout(context), true)
        FragmentAppSettingsBinding.inflate(inflater, FrameLayout(context), false)
        FragmentManageSubscriptionBinding.inflate(inflater, FrameLayout(context), false)
        FragmentNotificationSettingsBinding.inflate(inflater, FrameLayout(context), false)
        FragmentVerifyPasswordBinding.inflate(inflater, FrameLayout(context), false)
        FragmentNewEmailBinding.inflate(inflater, FrameLayout(context), false)
        FragmentEditPasswordBinding.inflate(inflater, FrameLayout(context), false)
        FragmentAccountSettingsBinding.inflate(inflater, FrameLayout(context), false)
        // View binding generates this two-argument inflate for a layout whose root is a merge tag;
        // it always attaches to the given parent.
        ViewSettingButtonBinding.inflate(inflater, FrameLayout(context))
    }
}
