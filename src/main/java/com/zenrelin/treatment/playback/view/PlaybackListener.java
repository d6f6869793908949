/*
 * Marker interface that declares no methods, so implementing it adds no behaviour.
 */
package com.zenrelin.treatment.playback.view;

public interface PlaybackListener
{
}
