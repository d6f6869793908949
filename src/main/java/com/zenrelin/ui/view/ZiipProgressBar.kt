/*
 * Uses the platform's default progress bar style and is indeterminate from construction, so it
 * spins with no progress value.
 */
package com.zenrelin.ui.view

import android.content.Context
import android.util.AttributeSet
import android.widget.ProgressBar

/**
 * The app's spinning loading indicator.
 */
class ZiipProgressBar(context: Context, attrs: AttributeSet?) : ProgressBar(context, attrs, android.R.attr.progressBarStyle) {
    init {
        isIndeterminate = true
    }
}
