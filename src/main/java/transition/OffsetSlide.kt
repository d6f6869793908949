package transition

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.ObjectAnimator
import android.view.View
import android.view.ViewGroup
import androidx.transition.TransitionValues
import androidx.transition.Visibility

/** How far a view slides: [offset] pixels, or the view's own height for no offset. */
open class OffsetCalculator(private val offset: Int) {
    open fun slideDistance(view: View): Float = if (offset > 0) offset.toFloat() else view.height.toFloat()
}

/**
 * Slides views in from above and out upwards by the distance that [slideCalculator] gives.
 */
class OffsetSlide : Visibility() {
    var slideCalculator: OffsetCalculator = NO_OFFSET

    override fun onAppear(sceneRoot: ViewGroup, view: View, start: TransitionValues?, end: TransitionValues?): Animator =
        ObjectAnimator.ofFloat(view, View.TRANSLATION_Y, -slideCalculator.slideDistance(view), 0f)

    override fun onDisappear(sceneRoot: ViewGroup, view: View, start: TransitionValues?, end: TransitionValues?): Animator =
        ObjectAnimator.ofFloat(view, View.TRANSLATION_Y, 0f, -slideCalculator.slideDistance(view)).apply {
            addListener(object : AnimatorListenerAdapter() {
                override fun onAnimationEnd(animation: Animator) {
                    view.translationY = 0f
                }
            })
        }

    companion object {
        @JvmField
        val NO_OFFSET = OffsetCalculator(0)
    }
}
