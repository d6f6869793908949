package com.zenrelin.treatment.playback.view

import base.BaseComponent

/**
 * The transition of the HUD's centre controls (play and pause).
 */
class CenterElementsTransition : BaseComponent()
