package com.zenrelin.settings

import com.zenrelin.settings.databinding.FragmentManageSubscriptionBinding
import com.zenrelin.ui.ext.viewBindingInflate
import com.zenrelin.ui.fragments.BaseViewBindingFragment

/** Manage subscription: shows its layout; its binding holds no views to act on. */
class ManageSubscriptionFragment : BaseViewBindingFragment<FragmentManageSubscriptionBinding>() {
    override val viewBinding: FragmentManageSubscriptionBinding by viewBindingInflate()
}
