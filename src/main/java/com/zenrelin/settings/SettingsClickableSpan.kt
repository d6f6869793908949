/*
 * Makes a span of settings text clickable. A click either opens a web view for patents, terms or
 * privacy, or runs a supplied action. The private constructor stores the click type and a target
 * that is either the settings fragment or a function. onClick picks the branch from the click type
 * and casts the target to match.
 */
package com.zenrelin.settings

import android.content.Context
import android.view.View
import com.zenrelin.china.R
import com.zenrelin.ui.ext.navigateByDirections
import spans.ClickableSpanBase

/**
 * The click type and the target's real type must agree, because onClick casts target based only on
 * clickType.
 */
class SettingsClickableSpan private constructor(context: Context, private val clickType: Int, private val target: Any) : ClickableSpanBase(context) {

    constructor(settingsFragment: SettingsFragment, context: Context, clickType: Int) : this(context, clickType, settingsFragment)

    /**
     * Always uses ACTION, so the target is the lambda and onClick takes the else branch.
     */
    constructor(context: Context, action: () -> Unit) : this(context, ACTION, action)

    @Suppress("UNCHECKED_CAST")
    override fun onClick(widget: View) {
        when (clickType) {
            PATENTS -> {
                val settingsFragment = target as SettingsFragment
                settingsFragment.navigateByDirections(
                        ActionSettingsToWebViewFragment(settingsFragment.getString(R.string.patents), settingsFragment.viewModel.patentsUrl)
                )
            }
            TERMS -> {
                val settingsFragment = target as SettingsFragment
                settingsFragment.navigateByDirections(
                        ActionSettingsToWebViewFragment(settingsFragment.getString(R.string.terms_and_conditions), settingsFragment.viewModel.termsAndConditionsUrl)
                )
            }
            PRIVACY -> {
                val settingsFragment = target as SettingsFragment
                settingsFragment.navigateByDirections(
                        ActionSettingsToWebViewFragment(settingsFragment.getString(R.string.privacy_policy), settingsFragment.viewModel.privacyPolicyUrl)
                )
            }
            else -> {
                // Cancels input events still queued for the view before the action runs.
                widget.cancelPendingInputEvents()
                (target as () -> Unit).invoke()
            }
        }
    }

    companion object {
        const val PATENTS = 0
        const val TERMS = 1
        const val PRIVACY = 2
        const val ACTION = 3
    }
}
