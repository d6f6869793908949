package com.zenrelin.ui.fragments

import android.webkit.WebViewClient

/**
 * Keeps the pages that WebViewFragment opens, and the links followed from them, in its WebView.
 */
class WebViewFragmentClient : WebViewClient()
