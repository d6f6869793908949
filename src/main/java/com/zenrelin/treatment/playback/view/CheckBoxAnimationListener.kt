/*
 * Forwards each animator frame to a ControlCheckBox, with mode choosing what moves: 0 the check, 1
 * the box, 2 the text container's alpha, and any other value the text container's width.
 */
package com.zenrelin.treatment.playback.view

import android.animation.ValueAnimator
import android.view.ViewGroup
import androidx.core.view.updateLayoutParams

/**
 * The listeners of check transition. Use [mode] to discriminate where the [ValueAnimator.onAnimationUpdate] called.
 */
class CheckBoxAnimationListener(
    val checkBox: ControlCheckBox,
    val mode: Int,
) : ValueAnimator.AnimatorUpdateListener {

    override fun onAnimationUpdate(animation: ValueAnimator) {
        when (mode) {
            0 -> ControlCheckBox.updateCheckAnimation(checkBox, animation)
            1 -> ControlCheckBox.updateBoxAnimation(checkBox, animation)
            2 -> {
                // The animator must produce Float values, since both this branch and the width
                // branch cast animatedValue to Float.
                ControlCheckBox.bindingOf(checkBox).ccbVgTxtContainer.alpha = animation.animatedValue as Float
            }
            else -> {
                ControlCheckBox.bindingOf(checkBox).ccbVgTxtContainer.updateLayoutParams<ViewGroup.LayoutParams> {
                    // The Float is truncated to whole pixels, so 120.9 gives a width of 120.
                    width = (animation.animatedValue as Float).toInt()
                }
            }
        }
    }
}
