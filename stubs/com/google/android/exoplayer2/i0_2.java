// Short (minified) name for ExoPlayer's Player.Listener as SimpleExoPlayer's volume loop calls it:
// t is onVolumeChanged.
package com.google.android.exoplayer2;

public interface i0_2 {
    void t(float volume);
}
