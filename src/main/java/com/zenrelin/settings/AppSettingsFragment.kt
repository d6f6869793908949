package com.zenrelin.settings

import com.zenrelin.settings.databinding.FragmentAppSettingsBinding
import com.zenrelin.ui.ext.viewBindingInflate
import com.zenrelin.ui.fragments.BaseViewBindingFragment

/** App settings: shows its layout; its binding holds no views to act on. */
class AppSettingsFragment : BaseViewBindingFragment<FragmentAppSettingsBinding>() {
    override val viewBinding: FragmentAppSettingsBinding by viewBindingInflate()
}
