// Short (minified) name for MediaItem.SubtitleConfiguration, kept as the app's code names it: made
// from its builder (com.android.volley.toolbox.g_2).
package com.google.android.exoplayer2;

public final class P_2 {
    public final MediaItem.SubtitleConfiguration a;

    public P_2(com.android.volley.toolbox.g_2 builder) {
        a = new MediaItem.SubtitleConfiguration.Builder(builder.e).setMimeType(builder.d).build();
    }
}
