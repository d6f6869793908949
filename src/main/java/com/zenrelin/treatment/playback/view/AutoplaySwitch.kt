package com.zenrelin.treatment.playback.view

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.SwitchCompat

/**
 * The HUD's switch for playing the plan's next treatment when this one ends.
 */
class AutoplaySwitch(context: Context, attrs: AttributeSet?) : SwitchCompat(context, attrs)
