/*
 * Ties one endless alpha animator to window attachment: it starts when the view is attached and is
 * cancelled when it is detached, so a detached view leaves no animation running.
 */
package com.zenrelin.ui.view

import android.animation.ObjectAnimator
import android.animation.ValueAnimator
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import com.zenrelin.ui.databinding.LayoutZiipShimmerBinding

/**
 * A placeholder block that pulses while content loads.
 */
class ZiipShimmerView(context: Context, attrs: AttributeSet?) : FrameLayout(context, attrs) {

    /**
     * Fades from full to 40% opacity over 800 ms and back, repeating without end.
     */
    private val pulse = ObjectAnimator.ofFloat(this, ALPHA, 1f, 0.4f).apply {
        duration = 800L
        repeatMode = ValueAnimator.REVERSE
        repeatCount = ValueAnimator.INFINITE
    }

    init {
        LayoutZiipShimmerBinding.inflate(LayoutInflater.from(context), this)
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        pulse.start()
    }

    override fun onDetachedFromWindow() {
        pulse.cancel()
        super.onDetachedFromWindow()
    }
}
