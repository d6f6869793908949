/*
 * Inflates its bar layout once into itself; setTreatmentIntensity activates every bar whose level
 * the value reaches, so 2 lights the low and medium bars, and picks the matching label.
 */
package com.zenrelin.ui.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import com.zenrelin.china.R
import com.zenrelin.ui.databinding.ViewTreatmentIntensityBinding

/**
 * A treatment's intensity: three bars, lit up to the level (1 low, 2 medium, 3 high), and its name.
 */
class TreatmentIntensityView(context: Context, attrs: AttributeSet?) : FrameLayout(context, attrs) {

    private val viewBinding = ViewTreatmentIntensityBinding.inflate(LayoutInflater.from(context), this)

    fun setTreatmentIntensity(intensity: Int) = with(viewBinding) {
        lowIndicatorBar.isActivated = intensity >= 1
        mediumIndicatorBar.isActivated = intensity >= 2
        highIndicatorBar.isActivated = intensity >= 3
        // Values outside 1 to 3 clear the label; 0 or less also leaves all bars off, while 4 or
        // more lights all three.
        intensityLabel.text = when (intensity) {
            1 -> context.getString(R.string.treatment_intensity_low)
            2 -> context.getString(R.string.treatment_intensity_medium)
            3 -> context.getString(R.string.treatment_intensity_high)
            else -> null
        }
    }
}
