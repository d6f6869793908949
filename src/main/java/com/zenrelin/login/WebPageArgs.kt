package com.zenrelin.login

import android.os.Bundle
import androidx.navigation.NavDirections
import com.zenrelin.china.R

/** Navigation from sign-up to the web view, with the title and URL of the page it shows. */
class WebPageArgs(private val title: String, private val url: String) : NavDirections {
    override fun getActionId(): Int = R.id.action_signUpFragment_to_webViewFragment

    override fun getArguments(): Bundle = Bundle().apply {
        putString("WebViewFragment_Title", title)
        putString("WebViewFragment_URL", url)
    }
}
