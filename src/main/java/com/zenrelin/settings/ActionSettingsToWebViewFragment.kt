/*
 * Describes the navigation step from the settings screen to a web view screen. getArguments packs
 * the title and URL into a Bundle, and getActionId names the navigation action that consumes it.
 * equals and hashCode both depend only on the two strings, so two instances with the same title
 * and URL compare equal.
 */
package com.zenrelin.settings

import android.os.Bundle
import androidx.navigation.NavDirections
import com.zenrelin.china.R

class ActionSettingsToWebViewFragment(
    val webViewTitle: String,
    val webViewUrl: String
) : NavDirections {
    override fun getArguments(): Bundle {
        val result = Bundle()
        // These key strings are what the destination must read back; renaming one here without
        // matching it there leaves that value missing.
        result.putString("WebViewFragment_Title", this.webViewTitle)
        result.putString("WebViewFragment_URL", this.webViewUrl)
        return result
    }

    override fun getActionId(): Int = R.id.action_settingsFragment_to_webViewFragment

    override fun toString(): String {
        var result = "ActionSettingsFragmentToWebViewFragment("
        result += "WebViewFragmentTitle=" + this.webViewTitle
        result += ", WebViewFragmentURL=" + this.webViewUrl
        result += ")"
        return result
    }

    override fun hashCode(): Int {
        var result: Int = this.webViewTitle.hashCode()
        // Standard 31-multiplier mix, so swapping title and URL generally yields a different hash.
        result = 31 * result + this.webViewUrl.hashCode()
        return result
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        } else if (other is ActionSettingsToWebViewFragment) {
            if (this.webViewTitle != other.webViewTitle) {
                return false
            }
            if (this.webViewUrl != other.webViewUrl) {
                return false
            }
            return true
        } else {
            return false
        }
    }
}
