// Short (minified) name for ExoPlayer's MediaItem.SubtitleConfiguration.Builder, kept as the app's
// code names it: e is the uri, d the mime type; the constructor's arguments are not used.
package com.android.volley.toolbox;

import android.net.Uri;

public final class g_2 {
    public Uri e;
    public String d;

    public g_2(byte unused, int unusedKind) {
    }
}
