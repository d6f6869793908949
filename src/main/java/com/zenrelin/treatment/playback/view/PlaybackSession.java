package com.zenrelin.treatment.playback.view;

import base.BaseComponent;

/**
 * Declares no members; everything it offers is inherited from BaseComponent.
 */
public final class PlaybackSession extends BaseComponent
{
}
