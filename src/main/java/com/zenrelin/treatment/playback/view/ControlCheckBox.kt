/*
 * Builds a HUD control around an inflated layout: the inner checkable container reports each
 * change to onCheckedChanged, which calls the outside listener, runs a 0.8 to 1 animator feeding
 * two CheckBoxAnimationListener instances, fades the label in and schedules hideLabelRunnable to
 * fade it out 2000 ms later. The companion's static helpers reach the private binding from outside
 * the class.
 */
package com.zenrelin.treatment.playback.view

import android.animation.ValueAnimator
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import com.zenrelin.treatment.databinding.ViewControlCheckBoxBinding
import listeners.OnCheckedChangeListener

/**
 * A HUD control that is checked or not (subtitles, autoplay). A change shows its label
 * (android:text) for a moment and animates its box.
 */
class ControlCheckBox(context: Context, attrs: AttributeSet?) : FrameLayout(context, attrs) {

    private val binding = ViewControlCheckBoxBinding.inflate(LayoutInflater.from(context), this)
    private var listener: ((View, Boolean) -> Unit)? = null
    val hideLabelRunnable = Runnable { setLabelVisible(false, false) }

    init {
        // The TypedArray must be recycled after reading, and getText returns null when
        // android:text is absent, leaving the title empty.
        binding.ccbTxtTitle.text = context.obtainStyledAttributes(attrs, intArrayOf(android.R.attr.text)).run {
            getText(0).also { recycle() }
        }
        // The label starts fully transparent, so it shows only after a check change.
        binding.ccbVgTxtContainer.alpha = 0f
        binding.ccbCheckableContainer.onCheckedChangeListener = OnCheckedChangeListener { _, isChecked ->
            onCheckedChanged(isChecked)
        }
    }

    fun isChecked(): Boolean = binding.ccbCheckableContainer.isChecked

    fun setChecked(checked: Boolean) {
        // Assigning only on a real difference keeps a repeated call from going through the
        // container's setter.
        if (checked != isChecked()) binding.ccbCheckableContainer.isChecked = checked
    }

    fun setOnCheckedChangeListener(listener: (View, Boolean) -> Unit) {
        // Only one listener is kept; a later call replaces the earlier one.
        this.listener = listener
    }

    private fun onCheckedChanged(checked: Boolean) {
        // The listener gets this view as the source, not the inner container, before any animation
        // starts.
        listener?.invoke(this, checked)
        ValueAnimator.ofFloat(0.8f, 1f).apply {
            addUpdateListener(CheckBoxAnimationListener(this@ControlCheckBox, 0))
            addUpdateListener(CheckBoxAnimationListener(this@ControlCheckBox, 1))
            start()
        }
        setLabelVisible(true, false)
        // Removing the pending hide before posting a new one restarts the 2000 ms window, so rapid
        // toggles keep the label visible until 2000 ms after the last one.
        removeCallbacks(hideLabelRunnable)
        postDelayed(hideLabelRunnable, LABEL_MILLIS)
    }

    /** Shows or hides the label, at once or with a fade. */
    fun setLabelVisible(visible: Boolean, immediately: Boolean) {
        val alpha = if (visible) 1f else 0f
        if (immediately) {
            binding.ccbVgTxtContainer.alpha = alpha
        } else {
            // The fade starts from the current alpha, so a fade that is interrupted continues from
            // where it stands.
            ValueAnimator.ofFloat(binding.ccbVgTxtContainer.alpha, alpha).apply {
                addUpdateListener(CheckBoxAnimationListener(this@ControlCheckBox, 2))
                start()
            }
        }
    }

    companion object {
        private const val LABEL_MILLIS = 2000L

        @JvmStatic
        fun bindingOf(checkBox: ControlCheckBox): ViewControlCheckBoxBinding = checkBox.binding

        /** The check springs back to its full size. */
        @JvmStatic
        fun updateCheckAnimation(checkBox: ControlCheckBox, animation: ValueAnimator) {
            // The cast holds only for float animators such as the ones this class starts.
            val scale = animation.animatedValue as Float
            checkBox.binding.ccbCheckboxContainer.scaleX = scale
            checkBox.binding.ccbCheckboxContainer.scaleY = scale
        }

        /** The box comes back to full opacity. */
        @JvmStatic
        fun updateBoxAnimation(checkBox: ControlCheckBox, animation: ValueAnimator) {
            checkBox.binding.ccbCheckableContainer.alpha = animation.animatedValue as Float
        }
    }
}
