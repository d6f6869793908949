/*
 * Shows a page in an embedded WebView under a toolbar title, with the title and URL taken from
 * string arguments. All setup happens in onViewReadyEarly, in this order: back handling, toolbar,
 * dark mode, JavaScript and client, then the page load. System back steps through the WebView's
 * history first and pops the fragment only when no history is left.
 */
package com.zenrelin.ui.fragments

import android.content.res.Configuration
import android.view.View
import androidx.activity.addCallback
import androidx.webkit.WebSettingsCompat
import androidx.webkit.WebViewFeature
import com.zenrelin.china.R
import com.zenrelin.ui.databinding.FragmentWebViewBinding
import com.zenrelin.ui.ext.handleDeepLink
import com.zenrelin.ui.ext.popBackStack
import com.zenrelin.ui.ext.requireStringArgument
import com.zenrelin.ui.ext.setClickListeners
import com.zenrelin.ui.ext.viewBindingInflate

class WebViewFragment : BaseViewBindingFragment<FragmentWebViewBinding>(), View.OnClickListener {
    /**
     * Lazy, so the arguments are read on first use, during view setup.
     */
    private val title by lazy { requireStringArgument("WebViewFragment_Title") }
    private val url by lazy { requireStringArgument("WebViewFragment_URL") }

    override val viewBinding by viewBindingInflate<FragmentWebViewBinding>()

    override fun onViewReadyEarly() {
        with(viewBinding) {
            // Bound to viewLifecycleOwner, so the callback is removed with the view and never
            // touches a destroyed WebView.
            requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner) {
                if (webView.canGoBack()) {
                    webView.goBack()
                } else {
                    this@WebViewFragment.popBackStack()
                }
            }
        }
        setClickListeners(this, viewBinding.btnToolbarBack)
        viewBinding.topBarText.setText(title)
        if (WebViewFeature.isFeatureSupported(WebViewFeature.FORCE_DARK)) {
            // Keeps only the night bits of uiMode, so other mode flags don't affect the match.
            when (resources.configuration.uiMode and Configuration.UI_MODE_NIGHT_MASK) {
                // An undefined night mode is treated as light.
                Configuration.UI_MODE_NIGHT_NO, Configuration.UI_MODE_NIGHT_UNDEFINED ->
                    WebSettingsCompat.setForceDark(viewBinding.webView.settings, WebSettingsCompat.FORCE_DARK_OFF)
                Configuration.UI_MODE_NIGHT_YES -> {
                    WebSettingsCompat.setForceDark(viewBinding.webView.settings, WebSettingsCompat.FORCE_DARK_ON)
                    // Prefers the page's own dark theme over automatic darkening, where supported.
                    if (WebViewFeature.isFeatureSupported(WebViewFeature.FORCE_DARK_STRATEGY)) {
                        WebSettingsCompat.setForceDarkStrategy(
                            viewBinding.webView.settings,
                            WebSettingsCompat.DARK_STRATEGY_PREFER_WEB_THEME_OVER_USER_AGENT_DARKENING,
                        )
                    }
                }
            }
        }
        viewBinding.webView.settings.javaScriptEnabled = true
        viewBinding.webView.webViewClient = WebViewFragmentClient()
        // Loaded last, so the first page already uses the settings and client above.
        viewBinding.webView.loadUrl(url)
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            // Unlike system back, the toolbar button skips web history and calls handleDeepLink.
            R.id.btnToolbarBack -> handleDeepLink()
        }
    }
}
