package com.zenrelin.treatment.playback.view;

import androidx.transition.TransitionSet;

/**
 * Declares no members; everything it offers is inherited from TransitionSet.
 */
public final class PlaybackSession extends TransitionSet
{
}
