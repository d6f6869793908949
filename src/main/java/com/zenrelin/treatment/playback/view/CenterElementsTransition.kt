package com.zenrelin.treatment.playback.view

import androidx.transition.TransitionSet

/**
 * The transition of the HUD's centre controls (play and pause).
 */
class CenterElementsTransition : TransitionSet()
