/*
 * Ties a ZiipProgressLayout's visibility to an animation. With kind 1, the layout becomes visible
 * when the animation starts; with kind 0, it becomes gone when the animation ends. Other kinds
 * change nothing.
 */
package com.zenrelin.ui.view

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.view.View

class VisibilityAnimatorListener(private val layout: ZiipProgressLayout, private val kind: Int) : AnimatorListenerAdapter() {

    override fun onAnimationStart(animation: Animator) {
        when (kind) {
            1 -> {
                layout.visibility = View.VISIBLE
            }
            else -> super.onAnimationStart(animation)
        }
    }

    override fun onAnimationEnd(animation: Animator) {
        when (kind) {
            0 -> {
                layout.visibility = View.GONE
            }
            else -> super.onAnimationEnd(animation)
        }
    }
}
