// Short (minified) name for MediaItem: a is fromUri.
package com.google.android.exoplayer2;

import android.net.Uri;

public final class Q_2 {
    private Q_2() {
    }

    public static MediaItem a(Uri uri) {
        return MediaItem.fromUri(uri);
    }
}
