/*
 * Shows a back button and a button that opens the app's system settings; both clicks go to this
 * fragment's onClick, which picks the action by view id.
 */
package com.zenrelin.settings

import android.view.View
import com.zenrelin.china.R
import com.zenrelin.settings.databinding.FragmentNotificationSettingsBinding
import com.zenrelin.ui.ext.openAppSettings
import com.zenrelin.ui.ext.popBackStack
import com.zenrelin.ui.ext.setClickListenersCompat
import com.zenrelin.ui.ext.viewBindingInflate
import com.zenrelin.ui.fragments.BaseViewBindingFragment

/** Notification settings: notifications are turned on and off in the system's settings for the app, which its button opens. */
class NotificationSettingsFragment : BaseViewBindingFragment<FragmentNotificationSettingsBinding>(), View.OnClickListener {

    override val viewBinding: FragmentNotificationSettingsBinding by viewBindingInflate()

    override fun onViewReadyEarly() {
        setClickListenersCompat(this, viewBinding.btnToolbarBack, viewBinding.btnNotificationOpenAppSettings)
    }

    override fun onClick(view: View?) {
        // Any other id, or a null view, does nothing.
        when (view?.id) {
            R.id.btnToolbarBack -> popBackStack()
            // openAppSettings and popBackStack are extension calls made on this fragment.
            R.id.btnNotificationOpenAppSettings -> openAppSettings()
        }
    }
}
