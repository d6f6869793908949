/*
 * Routes a view click to one of three actions chosen by kind, casting target to the type that
 * action needs. Kind 0 changes the playback overlay through the fragment's view model, kind 1
 * dismisses a dialog, and any other kind flips password visibility. A target of the wrong type
 * throws ClassCastException only when the click happens.
 */
package com.zenrelin.treatment.playback

import android.text.method.PasswordTransformationMethod
import android.view.View
import com.zenrelin.ui.dialog.simple.SimpleDialogFragment
import com.zenrelin.ui.databinding.PasswordFieldLayoutBinding

class ClickHandler(val kind: Int, val target: Any?) : View.OnClickListener {
    override fun onClick(v: View) {
        when (kind) {
            0 -> (target as PlaybackFragment).viewModel.run {
                val overlayMode = uiState.overlayMode
                // Taps are ignored while the autoplay countdown is shown
                if (overlayMode != PlaybackViewModel.OverlayMode.AUTOPLAY_COUNTDOWN) {
                    // While the HUD is showing, a tap stops autoplay and goes straight to
                    // IMMERSIVE instead of calling toggleHud.
                    if (overlayMode == PlaybackViewModel.OverlayMode.HUD) {
                        stopAutoplay()
                        updateState(uiState.copy(overlayMode = PlaybackViewModel.OverlayMode.IMMERSIVE))
                    } else {
                        toggleHud()
                    }
                }
            }
            1 -> (target as SimpleDialogFragment<*, *, *, *, *>).dismiss()
            else -> (target as PasswordFieldLayoutBinding).run {
                // The caret position is saved before the transformation method is swapped and
                // restored afterwards, so the cursor stays where it was.
                val selectionStart = passwordEditText.selectionStart
                // isActivated on the button acts as the reveal flag: activated means plain text
                // with a null transformation, and not activated means masked.
                if (passwordRevealButton.isActivated) {
                    passwordRevealButton.isActivated = false
                    passwordEditText.transformationMethod = PasswordTransformationMethod()
                } else {
                    passwordRevealButton.isActivated = true
                    passwordEditText.transformationMethod = null
                }
                passwordEditText.setSelection(selectionStart)
            }
        }
    }
}
