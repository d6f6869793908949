package com.zenrelin.ui.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import com.zenrelin.ui.databinding.ZiipProgressLayoutBinding

/**
 * A loading overlay with a spinner in its middle; it takes the touches of the views under it.
 */
class ZiipProgressLayout(context: Context, attrs: AttributeSet?) : FrameLayout(context, attrs) {

    init {
        ZiipProgressLayoutBinding.inflate(LayoutInflater.from(context), this)
        isClickable = true
        isFocusable = true
    }

    /**
     * Fades the overlay in while loading and out when done.
     */
    fun setLoading(loading: Boolean) {
        animate().cancel()
        animate()
            .alpha(if (loading) 1f else 0f)
            .setDuration(resources.getInteger(android.R.integer.config_shortAnimTime).toLong())
            .setListener(VisibilityAnimatorListener(this, if (loading) 1 else 0))
    }
}
