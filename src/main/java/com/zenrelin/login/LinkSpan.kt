/*
 * A clickable text span whose click either hands its link text to a callback or opens the link in
 * a web view from the settings screen. Each constructor sets type and target together, and onClick
 * casts target back according to type, so the two must match: the callback constructor is only
 * valid with type 0 or 1.
 */
package com.zenrelin.login

import android.content.Context
import android.view.View
import com.zenrelin.china.R
import com.zenrelin.settings.ActionSettingsToWebViewFragment
import com.zenrelin.settings.SettingsFragment
import com.zenrelin.ui.ext.navigateByDirections
import spans.ClickableSpanBase

class LinkSpan : ClickableSpanBase {

    // 0 and 1 hand the link to a callback, anything else opens it in the settings web view
    private val type: Int
    /**
     * Holds either the (String) -> Unit callback or the SettingsFragment; it is typed Any and cast
     * back in onClick.
     */
    private val target: Any
    private val linkText: String

    constructor(
        onLinkClickCallback: (String) -> Unit,
        linkText: String,
        context: Context?,
        type: Int
    ) : super(context!!) {
        this.type = type
        this.target = onLinkClickCallback
        this.linkText = linkText
    }

    /**
     * Always sets type 2, so clicks on this span take the web-view branch.
     */
    constructor(
        fragment: SettingsFragment,
        linkText: String,
        context: Context?
    ) : super(context!!) {
        this.type = 2
        this.target = fragment
        this.linkText = linkText
    }

    @Suppress("UNCHECKED_CAST")
    override fun onClick(widget: View) {
        when (type) {
            0 -> {
                (target as (String) -> Unit).invoke(linkText)
            }
            1 -> {
                (target as (String) -> Unit).invoke(linkText)
            }
            else -> {
                // The page title comes from a string resource looked up through the fragment, and
                // the link text is passed as the address to load.
                val fragment = target as SettingsFragment
                val title = fragment.getString(R.string.icp_webview_title)
                fragment.navigateByDirections(ActionSettingsToWebViewFragment(title, linkText))
            }
        }
    }

}
