// Short (minified) name for ExoPlayer.Builder, kept as the app's code names it: e supplies the track
// selector, r is set once the player is built; u0_2 builds the real player from it.
package com.google.android.exoplayer2;

import android.content.Context;

public final class p_2 {
    public final Context a;
    public n_2 e;
    public boolean r;

    public p_2(Context context) {
        a = context;
    }
}
