package animation

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import com.zenrelin.treatment.databinding.ViewHudBinding
import com.zenrelin.ui.ext.hide

/**
 * Ends the fade of the HUD's next-treatment image: once faded out, the image leaves the layout.
 */
class AutoplayFadeListener(private val visible: Boolean, private val binding: ViewHudBinding) : AnimatorListenerAdapter() {
    override fun onAnimationEnd(animation: Animator) {
        if (!visible) binding.ivHudViewAutoplayImage.hide()
    }
}
